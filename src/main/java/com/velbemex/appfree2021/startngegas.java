/*
 * Runs once at process start. It configures f3, reads the device's ANDROID_ID and marks emulator
 * builds inactive. If a network is available, it chains two background tasks: an IP lookup that
 * fills isp, ipAddress, country and region, then a device report to ApiConfig.apiUrl whose
 * response sets activeStatus. The static fields are process-wide state that starts as empty
 * strings and stays that way if any step in the chain is skipped or fails.
 */
package com.velbemex.appfree2021;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import app.model2.ApiConfig;

import app.network.NetworkClient;
import f.i.f3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class startngegas extends Application {

    public static String ipAddress = "";
    public static String country = "";
    public static String region = "";

    public static String activeStatus = "";
    public static String androidId = "";

    public static String isp = "";
    public static String packageName = "";

    @Override
    public void onCreate() {
        super.onCreate();

        f3.j_3 = f3.u.VERBOSE;
        f3.i = f3.u.NONE;
        f3.e(this);
        f3.d("YOUR_APP_ID");

        // Settings.Secure's "android_id" key gives a per-device identifier, which is later sent in
        // the device report.
        startngegas.androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        // Emulator builds are always marked inactive
        if (Build.PRODUCT.matches(".*_?sdk_?.*")){
            activeStatus = "nonaktif";
        }

        packageName = getPackageName();
        if (NetworkClient.isNetworkAvailable(getApplicationContext())) {
            // The device report runs only from this task's onPostExecute, so without a network
            // neither request is made.
            new IpLookupTask().execute("http://www.ip-api.com/json");
        }
    }

    public class IpLookupTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            return NetworkClient.fetchUrl(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null or empty response ends the chain, so DeviceStatusTask never runs and
            // activeStatus keeps whatever onCreate left.
            if (result != null && result.length() != 0) {

                try {

                    JSONObject GTEMPAT = new JSONObject(result);
                    // getString throws when a key is missing, which jumps to the catch and skips
                    // the report. Fields assigned before the failing key keep their new values, so
                    // a missing country still leaves isp and ipAddress set. All four are read from
                    // the statics when the report URL is built, and each value passes through
                    // Uri.encode.
                    isp = GTEMPAT.getString("isp");
                    ipAddress = GTEMPAT.getString("query");
                    country = GTEMPAT.getString("country");
                    region = GTEMPAT.getString("regionName");

                    // Report the device and look up its active status
                    new DeviceStatusTask().execute(
                            ApiConfig.apiUrl + "getdevice=" + Uri.encode(startngegas.androidId)+
                                    "&packagename=" + Uri.encode(startngegas.packageName)+
                                    "&ipadress=" + Uri.encode(startngegas.ipAddress)+
                                    "&isp=" + Uri.encode(startngegas.isp)+
                                    "&country=" + Uri.encode(startngegas.country)+
                                    "&region=" + Uri.encode(startngegas.region));

                } catch (JSONException e) {
                    // After a parse failure no device report is sent.
                    e.printStackTrace();
                }

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DeviceStatusTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            return NetworkClient.fetchUrl(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null && result.length() != 0) {

                try {
                    JSONObject GTEMPAT = new JSONObject(result);
                    JSONArray GTEMPATS = GTEMPAT.getJSONArray("GTEMPAT");

                    // Each entry overwrites activeStatus, so with several entries the last one
                    // decides.
                    for (int i = 0; i < GTEMPATS.length(); i++) {
                        JSONObject c = GTEMPATS.getJSONObject(i);
                        // The emulator check is repeated here so a server response cannot replace
                        // the nonaktif value already set for emulator builds.
                        if (Build.PRODUCT.matches(".*_?sdk_?.*")){
                            activeStatus = "nonaktif";
                        } else {
                            // The server's statusaktif string is stored as is, with no check
                            // against known values.
                            activeStatus = c.getString("statusaktif");
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
