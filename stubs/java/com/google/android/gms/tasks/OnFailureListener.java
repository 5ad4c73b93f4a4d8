// Stand-in for Play services' task OnFailureListener (not served).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
