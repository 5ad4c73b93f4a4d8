package com.velbemex.appfree2021.actdata;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Privacy Police");

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if (NetworkClient.isNetworkAvailable(this)) {
            new PrivacyTask().execute(new String[]{ApiConfig.detailsUrl});
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item whose id is not 16908332 goes to the superclass; that id acts as back.
        if (menuItem.getItemId() != 16908332) {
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
            return NetworkClient.fetchUrl(((String[]) objects)[0]);
        }


        @Override
        public void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            // Runs before the empty check, so the spinner is hidden on every outcome.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (str == null || str.length() == 0) {
                Toast.makeText(PrivacyFile.this, "No Data", 1).show();
                return;
            }
            try {
                JSONArray jSONArray = new JSONObject(str).getJSONArray("GTEMPAT");
                // Each element overwrites privacyText, so the last array entry wins.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    privacyText = jSONObject.getString("app_privacy_policy");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(PrivacyFile.this, "No Data", 1).show();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\">");
            // With an empty array, privacyText stays null and append writes the text "null" into
            // the page.
            sb.append(privacyText);
            sb.append("</body></html>");
            String sb2 = sb.toString();
            webView.loadDataWithBaseURL(null, sb2, "text/html;charset=UTF-8", "utf-8", null);
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
