// Stand-in for FirebaseUI Auth's sign-in view model (obfuscated f.e.a.a.r.e_2; not served).
// a(response, result) publishes a success with the response; a(credential) publishes a user
// collision (a failure carrying the credential to link).
package f.e.a.a.r;

import android.app.Application;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

public class e_2 extends b {
    public e_2(Application application) {
        super(application);
    }

    public void a(IdpResponse response, AuthResult result) {
        c.setValue(f.e.a.a.o.a.e_2.b(response));
    }

    public void a(AuthCredential credential) {
        c.setValue(f.e.a.a.o.a.e_2.<IdpResponse>a(
                new FirebaseAuthUserCollisionException("The account exists under another credential.", credential)));
    }
}
