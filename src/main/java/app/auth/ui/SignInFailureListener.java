/*
 * Handles a failed sign-in task: a user-collision exception has its field b passed to the view
 * model's method a, and any other exception is wrapped and set on the view model's field c.
 */
package app.auth.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import f.e.a.a.o.a.e_2;

public class SignInFailureListener implements OnFailureListener {
    public final AuthViewModel viewModel;

    public SignInFailureListener(AuthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        if (exception instanceof FirebaseAuthUserCollisionException) {
            this.viewModel.a(((FirebaseAuthUserCollisionException) exception).b);
            return;
        }
        this.viewModel.c.setValue(e_2.a(exception));
    }
}
