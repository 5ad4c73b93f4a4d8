/*
 * Shows a DMCA text screen inside the privacy layout. When a network is available, a background
 * task fetches ApiConfig.detailsUrl and takes app_description from the GTEMPAT array. It wraps
 * that text in a styled HTML page and loads it into the WebView. With no network, nothing is
 * fetched and the screen shows only what the layout already holds.
 */
package com.velbemex.appfree2021.actdata;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.model2.ApiConfig;

import com.velbemex.appfree2021.R;

import app.network.NetworkClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DMCAFile extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DMCA");

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        if (NetworkClient.isNetworkAvailable(this)){

            // No task is started without a network, so the progress bar is never switched on and
            // the WebView receives no content.
            new DMCAFile.LoadDescriptionTask().execute(ApiConfig.detailsUrl);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadDescriptionTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... params) {
            return NetworkClient.fetchUrl(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            // On a null or empty response the WebView is still made visible, but it stays empty
            // behind the toast.
            if (result == null || result.length() == 0) {
                Toast.makeText(DMCAFile.this, "No Data", Toast.LENGTH_LONG).show();
            } else {

                try {
                    JSONObject GTEMPAT = new JSONObject(result);
                    JSONArray GTEMPATS = GTEMPAT.getJSONArray("GTEMPAT");

                    // Each entry overwrites description, so the last entry wins. With two entries,
                    // the second one's text is shown. An empty array leaves description null,
                    // which string concatenation below turns into the text null.
                    for (int i = 0; i < GTEMPATS.length(); i++) {
                        JSONObject entry = GTEMPATS.getJSONObject(i);
                        description = entry.getString("app_description");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(DMCAFile.this, "No Data", Toast.LENGTH_LONG).show();
                    // Returning here skips loading the WebView after a parse failure.
                    return;
                }

                // The description is inserted into the body as raw HTML, so any markup it contains
                // is rendered by the WebView rather than shown as text.
                String text = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\">";

                text = text + description + "</body></html>";

                // A null base URL and a UTF-8 encoding are used, so the page is decoded as UTF-8
                // whatever the server sent.
                webView.loadDataWithBaseURL(null, text, "text/html;charset=UTF-8", "utf-8", null);

            }
        }
    }
}
