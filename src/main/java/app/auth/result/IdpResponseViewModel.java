/*
 * Keeps an IdpResponse in a public field and passes the Application to its generic parent.
 */
package app.auth.result;

import android.app.Application;

import com.firebase.ui.auth.IdpResponse;

import f.e.a.a.r.a;

public class IdpResponseViewModel extends a<IdpResponse> {
    public IdpResponse idpResponse;

    public IdpResponseViewModel(Application application) {
        super(application);
    }
}
