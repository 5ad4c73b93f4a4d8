/*
 * onCreate sets up the toolbar and, when a network is available, starts PrivacyTask on the details
 * URL. The task hides the WebView behind the progress bar while fetching. It then shows the
 * WebView again and either toasts No Data or fills it with the policy text wrapped in a styled
 * HTML page.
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

import com.velbemex.appfree2021.R;

import app.network.NetworkClient;
import app.model2.ApiConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the privacy policy fetched from ApiConfig.detailsUrl inside a WebView. Without a network
 * the request is never made.
 */
public class PrivacyFile extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;
    public String privacyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // The title goes onto the support action bar only after setSupportActionBar has installed
        // this toolbar as that bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Privacy Police");

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        if (NetworkClient.isNetworkAvailable(this)) {
            new PrivacyTask().execute(new String[]{ApiConfig.detailsUrl});
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item whose id is not android.R.id.home goes to the superclass; that id acts as back.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @SuppressLint({"StaticFieldLeak"})
    public class PrivacyTask extends AsyncTask {
        public PrivacyTask() {


        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The String[] handed to execute arrives as the varargs array itself, which is why
            // this cast holds.
            return NetworkClient.fetchUrl(((String[]) objects)[0]);
        }


        @Override
        public void onPostExecute(Object obj) {
            String response = (String) obj;
            super.onPostExecute(response);
            // The progress bar is hidden and the WebView shown before any check. On an empty or
            // unparseable reply the WebView therefore appears blank alongside the No Data toast.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (response == null || response.length() == 0) {
                Toast.makeText(PrivacyFile.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("GTEMPAT");
                // Each element overwrites privacyText, so only the last app_privacy_policy in
                // GTEMPAT is shown; with two elements, the second one wins.
                for (int i = 0; i < jsonArray.length(); i++) {
                    privacyText = jsonArray.getJSONObject(i).getString("app_privacy_policy");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(PrivacyFile.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\">");
            // With an empty array, privacyText stays null and append writes the text "null" into
            // the page.
            sb.append(privacyText);
            sb.append("</body></html>");
            // privacyText is appended without escaping, so any markup it holds is rendered as
            // HTML. It is loaded with a null base URL and UTF-8 encoding.
            webView.loadDataWithBaseURL(null, sb.toString(), "text/html;charset=UTF-8", "utf-8", null);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
