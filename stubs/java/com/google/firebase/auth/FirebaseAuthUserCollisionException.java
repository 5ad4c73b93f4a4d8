// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (not served): the account already
// exists under another credential; b = the credential to link (obfuscated field).
package com.google.firebase.auth;

/**
 * Firebase's version is a checked FirebaseAuthException; this one is unchecked.
 */
public class FirebaseAuthUserCollisionException extends RuntimeException {
    public final AuthCredential b;

    public FirebaseAuthUserCollisionException(String message, AuthCredential credential) {
        super(message);
        this.b = credential;
    }
}
