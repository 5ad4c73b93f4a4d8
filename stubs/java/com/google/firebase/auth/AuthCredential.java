// Stand-in for Firebase Auth's AuthCredential (not served): a credential of a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {
}
