// Stand-in for FirebaseUI Auth's view-model base (obfuscated f.e.a.a.r.a; not served).
package f.e.a.a.r;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a<T> extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
