/*
 * Forwards a successful sign-in to the view model's method a along with the IdpResponse given at
 * construction, so each listener serves exactly one response.
 */
package app.auth.ui;

import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class SignInSuccessListener implements OnSuccessListener<AuthResult> {
    public final AuthViewModel viewModel;
    public final IdpResponse response;

    public SignInSuccessListener(AuthViewModel viewModel, IdpResponse response) {
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public void onSuccess(AuthResult authResult) {
        this.viewModel.a(this.response, authResult);
    }
}
