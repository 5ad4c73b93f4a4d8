/*
 * Shows a fading splash image, downloads app-wide settings into public static fields, and then
 * opens MainActivity, optionally after an interstitial ad. When the network is available, onCreate
 * starts two independent steps: a 3-second delayed Runnable and LoadConfigTask. The Runnable
 * chooses between loadIklan and refreshAccessAndOpen from splashAds. It sees whatever the task has
 * stored by then, a value left by an earlier load in the same process, or the initial empty
 * string. The ad listeners are given this activity. Without a network only a toast appears and
 * MainActivity is not opened from here.
 */
package com.velbemex.appfree2021.actdata;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.startngegas;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.player.SplashAdListener;
import app.player.SplashInterstitialListener;
import app.model2.ApiConfig;
import app.database.AccessDbHelper;
import app.network.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    // LAYOUT
    public ImageView splashImage;
    // URL
    public static String apiUrl = "";
    // INTERSTITIAL
    public InterstitialAd admobInterstitial;
    /**
     * Created only in loadIklan, when adsStatus is anything other than "admob".
     */
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    // PROVIDER ADS
    public static String adsStatus = "";
    // DATABASE
    public AccessDbHelper db;
    // MESSAGE DIALOG
    public static String messageTitle = "";
    /**
     * Filled from the "isipesan" key by LoadConfigTask.
     */
    public static String messageBody = "";
    public static String packageName = "";
    public static String positiveButton = "";
    // FRONT PAGE
    public static String updateFront = "";
    /**
     * Written into the statusplay column of aksesdata by refreshAccessAndOpen.
     */
    public static String playStatus = "";
    public static String bannerFront = "";
    public static String tokenBox = "";
    public static String updateFrontText = "";
    public static String frontLogo = "";
    // MESSAGE
    public static String messageStatus = "";
    /**
     * Filled from "imagemessage"; this class sets it but does not read it.
     */
    public static String messageImage = "";
    public static String messageText = "";
    public static String messageLink = "";
    public static String messageLogo = "";
    public static String messageButton = "";

    // AD UNIT IDS
    public static String bannerAdId = "";
    /**
     * Filled from "inter_admob" or "inter_fb", depending on adsStatus. loadIklan passes it to the
     * matching interstitial.
     */
    public static String interstitialAdId = "";
    /**
     * Compared with "ada" once the splash delay ends; any other value, including the initial empty
     * string, opens MainActivity without a splash ad.
     */
    public static String splashAds = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // SET FULL SCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // DATABASE
        db = new AccessDbHelper(getApplicationContext());
        // VAR API
        apiUrl = ApiConfig.settingsUrl;
        // FACEBOOK AD SETTINGS
        AudienceNetworkAds.initialize(this);
        // SPLASH IMAGE
        splashImage = findViewById(R.id.image);
        // SPLASH ANIMASI
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        splashImage.startAnimation(fadeInAnimation);
        // adsStatus is read before this run's LoadConfigTask has started, so it holds a value from
        // an earlier load in the same process, or the empty string on first start, which skips
        // this init.
        if (adsStatus.equals("startapp")) {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        }
        if (NetworkClient.isNetworkAvailable(SplashScreen.this)) {
        // The 3000 ms delay runs alongside the config download started below. If the download is
        // still running when it ends, splashAds still holds its earlier value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // KONDISI IKLAN SPLASH
                if (splashAds.equals("ada")) {
                    loadIklan();
                } else {
                    refreshAccessAndOpen(SplashScreen.this);
                }
            }
        }, 3000);
        } else {
            // Neither the delayed step nor the config task runs in this case, so the splash stays
            // on screen.
            Toast.makeText(SplashScreen.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
        if (NetworkClient.isNetworkAvailable(SplashScreen.this)) {
            // The task only updates the static fields; it does not navigate, so opening
            // MainActivity is left to the delayed Runnable.
            new LoadConfigTask().execute(apiUrl);
        }
    }

    // KONDISI IKLAN SPLASH
    private void loadIklan() {
        // Every other adsStatus value, including "startapp" and the empty string, takes the
        // Facebook branch.
        if (adsStatus.equals("admob")) {
            admobInterstitial = new InterstitialAd(this);
            // interstitialAdId holds the "inter_admob" value only when the config set adsStatus to
            // "admob".
            admobInterstitial.setAdUnitId(interstitialAdId);
            AdRequest adRequest = new AdRequest.Builder().build();
            admobInterstitial.loadAd(adRequest);
            admobInterstitial.setAdListener(new SplashAdListener(this));
        } else {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialAdId);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            SplashInterstitialListener interstitialAdListener = new SplashInterstitialListener(this);
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    /**
     * Replaces the contents of aksesdata with one row, id 1, holding playStatus and
     * startngegas.activeStatus. It then opens MainActivity without finishing the splash.
     */
    public static void refreshAccessAndOpen(SplashScreen mainActivity) {
        SQLiteDatabase db = mainActivity.db.getWritableDatabase();
        // Removes all rows first, so the insert below cannot clash with an existing row with id 1.
        db.execSQL("DELETE FROM  aksesdata ");
        db.close();
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("statusplay", playStatus);
        // startngegas.activeStatus is read at call time, together with the playStatus value from
        // the latest config load.
        values.put("statusakses", startngegas.activeStatus);
        mainActivity.db.getWritableDatabase().insert("aksesdata", null, values);
        mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
    }

    // ASYNC TASK LOAD SETTINGS
    @SuppressLint("StaticFieldLeak")
    public class LoadConfigTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() { super.onPreExecute(); }

        @Override
        public String doInBackground(String... strings) {
            // Runs off the UI thread; a null or empty result leaves every static field unchanged.
            return NetworkClient.fetchUrl(strings[0]);
        }

        @Override
        public void onPostExecute(String result) {
            if (result != null && result.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Keys are read in order, and a missing key throws. Fields set before it keep
                    // their new values, while later ones keep their old values. Without
                    // "tokenbox", for example, adsStatus through bannerFront change, but splashAds
                    // and the ad ids do not.
                    adsStatus = mainJson.getString("ads_status");
                    messageTitle = mainJson.getString("judulpesan");
                    messageBody = mainJson.getString("isipesan");
                    packageName = mainJson.getString("paketname");
                    positiveButton = mainJson.getString("positivebut");
                    updateFront = mainJson.getString("updatedepan");
                    playStatus = mainJson.getString("playstatus");
                    bannerFront = mainJson.getString("bannerdepan");
                    tokenBox = mainJson.getString("tokenbox");
                    splashAds = mainJson.getString("splashads");
                    updateFrontText = mainJson.getString("textupdatedepan");
                    frontLogo = mainJson.getString("logodepan");
                    messageStatus = mainJson.getString("messagestatus");
                    messageImage = mainJson.getString("imagemessage");
                    messageText = mainJson.getString("teksmessage");
                    messageLink = mainJson.getString("linkmessage");
                    messageLogo = mainJson.getString("logomessage");
                    messageButton = mainJson.getString("buttonmessage");

                    // Only the selected network's pair of keys is read, so a missing key from the
                    // other pair does not throw.
                    if (adsStatus.equals("admob")) {
                        bannerAdId = mainJson.getString("banner_admob");
                        interstitialAdId = mainJson.getString("inter_admob");
                    } else {
                        bannerAdId = mainJson.getString("banner_fb");
                        interstitialAdId = mainJson.getString("inter_fb");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
