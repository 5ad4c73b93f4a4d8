package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.SplashScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (stubs/run-app.sh), not a test: surefire runs it only when asked (-Dtest=RunApp). It starts the
 * backend stand-in, points the JVM's HTTP proxy at it, and runs the app from its launcher under Robolectric until
 * MainActivity shows its home tab, printing each activity it reaches with the texts on screen and saving a PNG of
 * each screen under target/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp {

    @BeforeClass
    public static void startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Test
    public void run() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int n = 1; activity != null; n++) {
            Intent next = null;
            String texts = "";
            int same = 0;
            boolean home = activity instanceof MainActivity;
            // Advances the main looper (and the clock) while background work runs, until the next activity starts or,
            // on MainActivity, until its rows are filled and the screen stops changing (30 s at most).
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                String now = texts(activity.getWindow().getDecorView(), new StringBuilder()).toString();
                same = now.equals(texts) ? same + 1 : 0;
                texts = now;
                if (!home && (next = app.getNextStartedActivity()) != null) break;
                if (home && same >= 10 && filled(activity.getWindow().getDecorView())) break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) texts += "[dialog]" + texts(dialog.getWindow().getDecorView(), new StringBuilder());
            System.out.println("== " + n + ": " + activity.getClass().getName() + "\n" + texts);
            save(activity.getWindow().getDecorView(), new File("target", "screen-" + n + "-" + activity.getClass().getSimpleName() + ".png"));
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static StringBuilder texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("  ").append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static boolean filled(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (filled(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    static void save(View v, File file) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
