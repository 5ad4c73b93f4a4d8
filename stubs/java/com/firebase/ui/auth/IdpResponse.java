// Stand-in for FirebaseUI Auth's IdpResponse (not served): an identity provider's sign-in response.
package com.firebase.ui.auth;

/**
 * Empty here, whereas FirebaseUI's IdpResponse exposes the sign-in result, for example through
 * getError() and getProviderType().
 */
public class IdpResponse {
}
