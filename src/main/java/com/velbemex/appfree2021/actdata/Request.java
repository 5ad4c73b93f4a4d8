/*
 * Lets the user type a request and sends it as a query string to the request URL, together with
 * this device's ANDROID_ID and the package name. SendRequestTask shows a blocking Loading dialog
 * during the fetch. It finishes the activity once the reply parses as a JSON object.
 */
package com.velbemex.appfree2021.actdata;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velbemex.appfree2021.R;

import app.network.NetworkClient;
import app.model2.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Request extends AppCompatActivity {
    public EditText edtText;
    public Button btnSend;
    /**
     * These fields are static, so every instance shares them, and each onCreate overwrites them.
     */
    public static String deviceId ="";
    public static String packageName ="";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        setTitle("Send Request");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        packageName = getPackageName();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        this.edtText = findViewById(R.id.edt_text);
        this.btnSend = findViewById(R.id.button);
        this.btnSend.setOnClickListener(view -> {
            String requestText = this.edtText.getText().toString();
            // Empty text does nothing, not even a toast. Non-empty text is sent only when a
            // network is available; otherwise the conne_msg1 toast appears.
            if (!requestText.isEmpty()) {
                if (NetworkClient.isNetworkAvailable(getApplicationContext())) {
                    // Only the request text goes through Uri.encode, so spaces and ampersands in
                    // it cannot split the query; Add A&B becomes Add%20A%26B.
                    new SendRequestTask().execute(new String[]{ApiConfig.requestUrl + "&iddevice=" + deviceId + "&pack=" + packageName + "&textrequest=" + Uri.encode(requestText)});
                    return;
                }

                Toast.makeText(this, R.string.conne_msg1, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public class SendRequestTask extends AsyncTask {
        public ProgressDialog progressDialog;

        public SendRequestTask() {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return NetworkClient.fetchUrl(((String[]) objects)[0]);
        }


        @Override
        public void onPostExecute(Object obj) {
            String response = (String) obj;
            super.onPostExecute(response);
            // The dialog is dismissed before the reply is checked, so it never stays up after the
            // fetch returns.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (response == null || response.length() == 0) {
                Toast.makeText(Request.this, "No Data Result", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Any reply that parses as a JSON object counts as success. A parse failure only
                // prints the stack trace and leaves the screen open with no message.
                new JSONObject(response);
                Toast.makeText(Request.this, "Request has been sent successfully...", Toast.LENGTH_SHORT).show();
                Request.this.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(Request.this);
            this.progressDialog.setMessage("Loading...");
            // The dialog is not cancelable, so the user cannot dismiss it before the task
            // completes.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
