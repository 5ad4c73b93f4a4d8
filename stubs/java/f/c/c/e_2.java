// Stand-in for Fast Android Networking's ANRequest (obfuscated f.c.c.e_2; not served), with its GET builder e_3
// (URL, headers a(name, value) / i, OkHttpClient n, user agent o) and POST builder f_2 (adds the form fields j).
// a(listener) performs the request for real through OkHttp 3 on OkHttp's background threads and answers the
// listener on the main thread: the body text, or onError for a failed request or a non-2xx status.
package f.c.c;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class e_2<T> {

    public interface StringRequestListener {
        void onResponse(String response);

        /**
         * Fast Android Networking hands onError an ANError that carries the status code and the
         * error body; here it is any Exception, and for a non-2xx status only "HTTP " and the code
         * survive, with the body dropped.
         */
        void onError(Exception error);
    }

    public static class e_3<T> {
        final String url;
        public HashMap<String, List<String>> i = new HashMap<>();
        public OkHttpClient n;
        public String o;

        public e_3(String url) {
            this.url = url;
        }

        public e_3<T> a(String name, String value) {
            List<String> values = i.get(name);
            if (values == null) {
                values = new ArrayList<>();
                i.put(name, values);
            }
            values.add(value);
            return this;
        }
    }

    public static class f_2<T> extends e_3<T> {
        public HashMap<String, String> j = new HashMap<>();

        public f_2(String url) {
            super(url);
        }
    }

    private static OkHttpClient defaultClient;
    private final e_3<?> builder;

    public e_2(e_3<?> builder) {
        this.builder = builder;
    }

    public void a(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder();
        try {
            request.url(builder.url);
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(e));
            return;
        }
        for (Map.Entry<String, List<String>> header : builder.i.entrySet()) {
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        if (builder.o != null) {
            request.header("User-Agent", builder.o);
        }
        if (builder instanceof f_2) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : ((f_2<?>) builder).j.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            request.post(form.build());
        }
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (response.isSuccessful()) {
                        main.post(() -> listener.onResponse(text));
                    } else {
                        main.post(() -> listener.onError(new IOException("HTTP " + response.code())));
                    }
                } catch (IOException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        });
    }

    private OkHttpClient client() {
        if (builder.n != null) {
            return builder.n;
        }
        synchronized (e_2.class) {
            if (defaultClient == null) {
                // Plain OkHttp defaults apply here, with 10 s timeouts, while Fast Android
                // Networking's default client waits 60 s to connect, read and write.
                defaultClient = new OkHttpClient();
            }
            return defaultClient;
        }
    }
}
