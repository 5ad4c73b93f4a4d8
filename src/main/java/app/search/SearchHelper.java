/*
 * Sets up link resolution for a context and offers a case-insensitive regex test. Constructing it
 * initialises the shared context store with the application context and then registers resolvers
 * and extractors.
 */
package app.search;

import android.content.Context;

import androidx.annotation.NonNull;

import app.resolver.setup.ContextStore;
import app.resolver.setup.ExtractorRegistry;
import app.resolver.setup.ResolverRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHelper {

    public Context context;

    public ResultListener listener;

    public interface ResultListener {
        void onTaskCompleted(java.util.ArrayList<app.media.core.data.resolver.model.VideoSource> sources, boolean multiple);

        void onError();
    }

    public SearchHelper(@NonNull Context context) {
        this.context = context;

        // This runs on every construction, so each new instance repeats the initialisation and
        // both registrations.
        ContextStore.init(this.context.getApplicationContext());
        ResolverRegistry.register();
        ExtractorRegistry.register();
    }

    /**
     * Compiles the pattern on each call and uses find, so the result is true when any part of test
     * matches; pat "abc" with test "xxABCyy" returns true.
     */
    public final boolean matches(String pat, String test) {
        Pattern pattern = Pattern.compile(pat, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(test);
        return matcher.find();
    }
}
