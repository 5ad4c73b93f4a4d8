// Stand-in for UMP's FormError (not served): an error code and its message.
package com.google.android.ump;

public class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
