// Stand-in for ExoPlayer 2.11's DefaultHttpDataSourceFactory (not served): the user agent and the request properties
// (a = headers, a.a(name, value) = set) that HTTP reads of a stream would send; this stand-in reads nothing.
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;

public final class DefaultHttpDataSourceFactory {
    public final String userAgent;
    public final RequestProperties a = new RequestProperties();

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        // The listener is dropped; ExoPlayer's reports transfers to it.
        this.userAgent = userAgent;
    }

    public static final class RequestProperties extends HashMap<String, String> {
        public void a(String name, String value) {
            put(name, value);
        }
    }
}
