/*
 * Passes the Application to its parent; the annotation restricts use to the same library group.
 */
package app.auth.ui;

import android.app.Application;

import androidx.annotation.RestrictTo;

import f.e.a.a.r.e_2;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AuthViewModel extends e_2 {
    public AuthViewModel(Application application) {
        super(application);
    }
}
