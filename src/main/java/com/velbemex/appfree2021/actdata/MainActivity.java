/*
 * Runs the app's main screen, where a bottom navigation bar switches among four tab fragments. All
 * four are added once and then hidden or shown, so each keeps its views between tabs. onCreate
 * reads two stored statuses into static fields and starts an initialization call in the ads
 * library. It then requests consent information and loads the consent form when the callback
 * allows, and shows a blocking update dialog when the splash screen's flag is "ada". Pressing back
 * does not leave directly: it opens a rating dialog whose buttons finish the activity or send the
 * user to the store listing.
 */
package com.velbemex.appfree2021.actdata;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbemex.appfree2021.R;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzzd;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzaw;
import com.google.android.gms.internal.consent_sdk.zzax;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzcd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.network.NetworkClient;
import app.dashboard.DashboardFragment;
import app.dashboard.FavoriteFragment;
import app.dashboard.MoreFragment;
import app.dashboard.SearchFragment;
import app.database.AccessDbHelper;

public class MainActivity extends AppCompatActivity {

    /**
     * Static and assigned in onCreate from getSupportFragmentManager, so it is null before any
     * instance is created and afterwards holds the manager of the most recently created instance;
     * the navigation listener depends on it.
     */
    public static FragmentManager fragmentManager;

    public static BottomNavigationView bottomNav;

    /**
     * Both are filled in onCreate from AccessDbHelper (access status and play status) and are
     * static, so every instance overwrites them and they hold the values read last.
     */
    public static String status_access;
    public static String status_gdpr;
    public AccessDbHelper prefs;

    // Initialize all fragments here
    public final DashboardFragment homeFragment = new DashboardFragment();
    /**
     * The navigation listener shows and hides these same instances, so each tab id maps to exactly
     * one fragment object for the life of the activity.
     */
    public final SearchFragment searchFragment = new SearchFragment();
    public final FavoriteFragment listFragment = new FavoriteFragment();
    public final MoreFragment settingFragment = new MoreFragment();

    // current fragment
    public Fragment currentFragment = homeFragment;

    public Dialog updateDialog;
    public Dialog ratingDialog;
    /**
     * Assigned in onCreate and read inside loadConsentForm's success listener, so loadConsentForm
     * must not run before onCreate has set it.
     */
    public ConsentInformation consentInformation;

    /**
     * Builds the consent form, loads its HTML into a web view and hands it a success and a failure
     * listener. On a successful load the form is shown only while consentInformation reports
     * REQUIRED. After the user dismisses it, the method calls itself again, so the form reappears
     * for as long as the status stays REQUIRED. Load failures reach an empty listener, so nothing
     * is shown or retried.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener =
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void a(ConsentForm consentForm) {
                        if (consentInformation.a() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.a(MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void a(@Nullable FormError loadAndShowError) {
                                            loadConsentForm();
                                        }
                                    });
                        }
                    }
                };

        UserMessagingPlatform.OnConsentFormLoadFailureListener onConsentFormLoadFailureListener =
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void a(FormError loadError) {

                    }
                };

        // Build the consent form and load it into its web view
        zzaz formFactory = zzc.a(this).f.i();
        zzcd.a();
        zzbb formData = formFactory.b.get();
        // With no form data the failure listener is called directly with an error and no web view
        // is set up.
        if (formData == null) {
            onConsentFormLoadFailureListener.a(new zzk(3, "No available form can be built.").a());
        } else {
            zzat form = formFactory.a.i().a(formData).i().i();
            zzbe formWebView = form.e.i();
            form.g = formWebView;
            // The web view gets a transparent background and JavaScript before any HTML is loaded
            // into it.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new zzbf(formWebView, null));
            // The listener pair is stored on the form before loadDataWithBaseURL runs, so the
            // outcome of the load has listeners to reach.
            form.i.set(new zzax(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener, null));
            WebView webView = form.g;
            zzbb formContent = form.d;
            webView.loadDataWithBaseURL(formContent.a, formContent.b, "text/html", "UTF-8", null);
            zzcd.a.postDelayed(new zzaw(form), 10000L);
        }
    }

    /**
     * Each selection hides whichever fragment is current, shows the chosen one in the same
     * transaction and records it as current. For example, from Search, tapping Dashboard hides
     * searchFragment, shows homeFragment and sets currentFragment to homeFragment. Returning true
     * for every id keeps the tapped item marked as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.navigation_dashboard:
                            fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                            currentFragment = homeFragment;
                            break;

                        case R.id.navigation_search:
                            fragmentManager.beginTransaction().hide(currentFragment).show(searchFragment).commit();
                            currentFragment = searchFragment;
                            break;

                        case R.id.navigation_list:
                            fragmentManager.beginTransaction().hide(currentFragment).show(listFragment).commit();
                            currentFragment = listFragment;
                            break;

                        case R.id.navigation_setting:
                            fragmentManager.beginTransaction().hide(currentFragment).show(settingFragment).commit();
                            currentFragment = settingFragment;
                            break;
                    }

                    return true;
                }
            };

    /**
     * Shows a non-cancelable, centered dialog whose text comes from SplashScreen.updateFrontText.
     * Its one button opens the store page built from SplashScreen.packageName and leaves the
     * dialog open. Only the back key dismisses the dialog, and it also finishes the activity.
     */
    private void showDialogUpdateApp() {
        updateDialog = new Dialog(this, R.style.Theme_Dialog);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setCancelable(true);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        wlp.gravity = Gravity.CENTER;
        // Clearing the dim flag keeps the screen behind the dialog from being darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.d_update);

        TextView textView = updateDialog.findViewById(R.id.judul);
        Button updateButton = updateDialog.findViewById(R.id.button_later);

        textView.setText(SplashScreen.updateFrontText);
        updateButton.setText("UPDATE");

        updateButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + SplashScreen.packageName))));

        // Returning true consumes every key, so back is the only key with an effect, and it closes
        // the activity as well as the dialog.
        updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                updateDialog.dismiss();
                finish();
            }
            return true;
        });
        updateDialog.show();
    }


    /**
     * Replaces the default back behaviour: super is never called, so the activity closes only
     * through this dialog. Each press builds a new dialog anchored to the bottom of the screen.
     * Its rating bar sends the user either to the store or to a feedback section.
     */
    @Override
    public void onBackPressed() {

        ratingDialog = new Dialog(this, R.style.Theme_Dialog);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setCancelable(true);
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = ratingDialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        ratingDialog.setCancelable(false);
        ratingDialog.setContentView(R.layout.d_rating_app);

        AppCompatRatingBar ratingbar = ratingDialog.findViewById(R.id.AppCompatRatingBar_dialog_rating_app);

        LinearLayout linear_feed = ratingDialog.findViewById(R.id.linear_layout_feedback);
        LinearLayout linear_rate = ratingDialog.findViewById(R.id.linear_layout_rate);

        ImageView closeButton = ratingDialog.findViewById(R.id.closeout);

        Button button_send_feedback = ratingDialog.findViewById(R.id.buttun_send_feedback);
        Button button_later = ratingDialog.findViewById(R.id.button_later);
        Button button_never = ratingDialog.findViewById(R.id.button_never);
        Button button_cancel = ratingDialog.findViewById(R.id.button_cancel);

        // Never, later and cancel all dismiss the dialog and finish the activity; the close image
        // below only dismisses, leaving the activity open.
        button_never.setOnClickListener(v -> {
            ratingDialog.dismiss();
            finish();
        });

        closeButton.setOnClickListener(v -> ratingDialog.dismiss());

        button_later.setOnClickListener(v -> {
            ratingDialog.dismiss();
            finish();
        });

        button_cancel.setOnClickListener(v -> {
            ratingDialog.dismiss();
            finish();
        });

        // Sending feedback shows a toast and finishes the activity; nothing entered in the
        // feedback layout is read here.
        button_send_feedback.setOnClickListener(v -> {
            Toast.makeText(this, "Thank you for submit your review", Toast.LENGTH_SHORT).show();
            finish();

        });

        // fromUser is true only for user changes, so programmatic updates are ignored. Ratings of 4 or 5
        // open the store; 3 or lower switch to the feedback form.
        ratingbar.setOnRatingBarChangeListener((ratingBar, rate, fromUser) -> {
            if (fromUser) {
                // When user select a rating
                if (rate > 3) {

                    final String appPackageName = getApplication().getPackageName();
                    // Tries the market: scheme first, and if no installed activity handles it,
                    // falls back to the web store URL.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    // Dismiss dialog
                    ratingDialog.dismiss();

                } else {
                    // Hide rating layout and display the feedback form
                    linear_feed.setVisibility(View.VISIBLE);
                    // A rating of 3 or lower swaps the rating section for the feedback section
                    // inside the same dialog, so the dialog stays open.
                    linear_rate.setVisibility(View.GONE);

                }
            }

        });

        // As with the update dialog, every key is consumed, and back dismisses the dialog and
        // finishes the activity.
        ratingDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ratingDialog.dismiss();
                finish();
            }
            return true;
        });

        ratingDialog.show();
    }

    /**
     * The order matters here. The layout is set before bottomNav is looked up. The navigation
     * listener is attached before fragmentManager is assigned, which is harmless only because no
     * tab can be tapped until onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs are the fragments added below, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        prefs = new AccessDbHelper(getApplicationContext());
        // These reads run on every creation and overwrite the static fields shared with other
        // classes.
        status_access = prefs.getStatusAccess();
        status_gdpr = prefs.getStatusPlay();

        bottomNav = findViewById(R.id.navigationbot);

        zzzd.c().a(this, null, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // GDPR SECTION

        // Debug geography and test device for consent testing
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.c = 2;
        debugSettingsBuilder.a.add("YOUR_TEST_DEVICE_HASHED_ID");
        ConsentDebugSettings debugSettings = debugSettingsBuilder.a();

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.c = debugSettings;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder, null);

        // Get an instance of the Consent manager
        consentInformation = zzc.a(this).m.i();

        // Requests a consent information update with the parameters above. On success, the form is
        // loaded only if consentInformation.b() returns true; errors reach an empty callback and
        // are ignored.
        consentInformation.a(this, params, () -> {
            if (consentInformation.b()) {
                loadConsentForm();
            }
        }, error -> {

        });


        // Only the exact string "ada" shows the update dialog, and every other value falls
        // through. SplashScreen.updateFront must be non-null, since a switch on a null String
        // throws NullPointerException.
        switch (SplashScreen.updateFront) {
            case "ada":
                showDialogUpdateApp();
                break;
            default:
                break;
        }

        bottomNav.setOnNavigationItemSelectedListener(navListener);

        // init Fragment
        fragmentManager = getSupportFragmentManager();

        // The fragments are added only when a network is available; otherwise the container stays
        // empty. The settings, list and search fragments are added and hidden first, and the
        // dashboard is added last without hiding. This leaves the dashboard visible, matching
        // currentFragment's initial value.
        if (NetworkClient.isNetworkAvailable(this)) {
            fragmentManager.beginTransaction().add(R.id.fragment_container, settingFragment).hide(settingFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, listFragment).hide(listFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, searchFragment).hide(searchFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, homeFragment).commit();
        }

    }

}
