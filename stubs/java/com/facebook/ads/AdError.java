// Stand-in for Facebook Audience Network's AdError (not served): an error code and its message.
package com.facebook.ads;

public class AdError {
    /**
     * These public fields stand in for the library's getErrorCode() and getErrorMessage(), which
     * this stub does not have.
     */
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
