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

/**
 * Sends free-text requests tagged with the device id and package name.
 */
public class Request extends AppCompatActivity {
    public EditText edtText;
    public Button btnSend;
    public static String deviceId ="";
    public static String packageName ="";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        setTitle("Send Request");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Static fields, overwritten on every onCreate, so all instances share the latest values.
        packageName = getPackageName();
        deviceId = Settings.Secure.getString(getContentResolver(), "android_id");

        this.edtText = (EditText) findViewById(R.id.edt_text);
        this.btnSend = (Button) findViewById(R.id.button);
        this.btnSend.setOnClickListener(view -> {
            String str = this.edtText.getText().toString();
            // Empty text is ignored without a message; offline shows conne_msg1 instead.
            if (!str.isEmpty()) {
                if (NetworkClient.isNetworkAvailable(getApplicationContext())) {
                    // Only the typed text is URI-encoded; the device id and package name are
                    // appended as they are.
                    new SendRequestTask().execute(new String[]{ApiConfig.requestUrl + "&iddevice=" + deviceId + "&pack=" + packageName + "&textrequest=" + Uri.encode(str)});
                    return;
                }

                Toast.makeText(this, R.string.conne_msg1, 0).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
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
            String str = (String) obj;
            super.onPostExecute(str);
            ProgressDialog progressDialog2 = this.progressDialog;
            // Dismissed before the result is checked, so the non-cancelable dialog never stays up.
            if (progressDialog2 != null && progressDialog2.isShowing()) {
                this.progressDialog.dismiss();
            }
            if (str == null || str.length() == 0) {
                Toast.makeText(Request.this, "No Data Result", 0).show();
                return;
            }
            // Success means only that the reply parses as a JSON object. On a parse error there is
            // no toast and the screen stays open.
            try {
                new JSONObject(str);
                Toast.makeText(Request.this, "Request has been sent successfully...", 0).show();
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
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
