/*
 * Under Robolectric, observes model.c forever and collects each emitted e_2 in a list, so the
 * three listener calls can be checked by index in call order. A success listener must pass its own
 * IdpResponse through with no exception. A user-collision failure must keep its exception and the
 * very credential it was built with, and any other failure must pass the same exception object
 * with no value.
 */
package app.auth.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import f.e.a.a.o.a.e_2;

@RunWith(RobolectricTestRunner.class)
public class SignInListenersTest {

    @Test
    public void listenersDeliverSuccessCollisionAndErrorToTheViewModel() {
        AuthViewModel model = new AuthViewModel(RuntimeEnvironment.getApplication());
        List<e_2<IdpResponse>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so emissions arrive without any activity
        // running.
        model.c.observeForever(seen::add);

        IdpResponse response = new IdpResponse();
        new SignInSuccessListener(model, response).onSuccess(new AuthResult() { });
        assertSame(response, seen.get(0).value);
        assertNull(seen.get(0).exception);

        AuthCredential credential = new AuthCredential();
        new SignInFailureListener(model).onFailure(new FirebaseAuthUserCollisionException("exists", credential));
        assertTrue(seen.get(1).exception instanceof FirebaseAuthUserCollisionException);
        // assertSame checks the credential object itself survives, not an equal copy.
        assertSame(credential, ((FirebaseAuthUserCollisionException) seen.get(1).exception).b);

        IllegalStateException other = new IllegalStateException("network");
        new SignInFailureListener(model).onFailure(other);
        // A failure that is not a collision must still carry no response.
        assertSame(other, seen.get(2).exception);
        assertNull(seen.get(2).value);
    }
}
