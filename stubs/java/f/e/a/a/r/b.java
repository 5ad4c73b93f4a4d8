// Stand-in for FirebaseUI Auth's operable view model (obfuscated f.e.a.a.r.b; not served):
// c = the LiveData its sign-in results are published through.
package f.e.a.a.r;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.IdpResponse;

public class b extends a<IdpResponse> {
    public final MutableLiveData<f.e.a.a.o.a.e_2<IdpResponse>> c = new MutableLiveData<>();

    public b(Application application) {
        super(application);
    }
}
