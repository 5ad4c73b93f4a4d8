/*
 * Covers app start. The startngegas application reports the device and fills its static
 * activeStatus and country fields. SplashScreen loads settings into static fields, stores an
 * access row in AccessDbHelper and then opens MainActivity. With splash ads on, each provider sets
 * up its interstitial; offline, only a toast appears. settle, splashToMain and main are also used
 * by other tests to reach MainActivity as a user would. Statics and backend settings outlive a
 * test, so restoreSettings resets them after each one.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.velbemex.appfree2021.startngegas;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.database.AccessDbHelper;
import backend.BackendServer;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void restoreSettings() {
        // Static, so it outlives the test: the next test's own app start sets it again.
        startngegas.activeStatus = "";
        // Setting each value to null drops the override, so later tests see the backend's defaults
        // again.
        for (String key : new String[]{"ads_status", "splashads", "updatedepan"}) {
            BackendServer.setSetting(key, null);
        }
    }

    /** Runs the main looper without moving the clock until the condition holds (background work arrives). */
    static void settle(Callable<Boolean> condition) throws Exception {
        // At most 750 rounds with a 20 ms sleep each, about 15 s; idle() runs only tasks already
        // due and never advances the clock.
        for (int i = 0; i < 750 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never became true fails here.
        assertEquals(true, condition.call());
    }

    /** The splash as the launcher starts it: the settings arrive, then its timer opens the next screen. */
    static Intent splashToMain(SplashScreen[] splashOut) throws Exception {
        // Cleared first, so the wait below sees the value this splash loads and not one left from
        // an earlier run.
        SplashScreen.splashAds = "";
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        if (splashOut != null) {
            splashOut[0] = splash;
        }
        settle(() -> !SplashScreen.splashAds.isEmpty());
        Intent[] next = new Intent[1];
        // The intent is stored through an array because a lambda can only capture effectively
        // final locals; await advances the clock, which lets the splash timer fire.
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** MainActivity reached from the launcher, as the user sees it. */
    static MainActivity main() throws Exception {
        // Waits for the application's own device report first, since the splash and the main
        // screen read what it sets.
        settle(() -> !startngegas.activeStatus.isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashToMain(null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void startReportsDeviceAndSplashStoresAccessRowThenOpensMain() throws Exception {
        // The application's own start reported the device; the stand-in's table lists it by default as active.
        startngegas.activeStatus = "";
        settle(() -> !startngegas.activeStatus.isEmpty());
        assertEquals("aktif", startngegas.activeStatus);
        assertEquals("Localland", startngegas.country);

        splashToMain(null);
        AccessDbHelper db = new AccessDbHelper(RuntimeEnvironment.getApplication());
        // After the splash, the stored row must hold "ada" as its play status and "aktif" as its
        // access status.
        assertEquals("ada", db.getStatusPlay());
        assertEquals("aktif", db.getStatusAccess());

        // A device the table marks inactive is stored inactive: access stays gated.
        startngegas app = (startngegas) RuntimeEnvironment.getApplication();
        // A different android_id makes the re-run of onCreate report a different device, which the
        // backend answers with "nonaktif".
        Settings.Secure.putString(app.getContentResolver(), "android_id", "0000000000000bad");
        startngegas.activeStatus = "";
        app.onCreate();
        settle(() -> !startngegas.activeStatus.isEmpty());
        assertEquals("nonaktif", startngegas.activeStatus);
        splashToMain(null);
        assertEquals("nonaktif", db.getStatusAccess());
    }

    @Test
    public void splashReachesMainWithSplashAdsOfEachProvider() throws Exception {
        BackendServer.setSetting("splashads", "ada");
        // Each provider is tried in turn with splash ads switched on.
        for (String provider : new String[]{"admob", "fb", "startapp"}) {
            BackendServer.setSetting("ads_status", provider);
            SplashScreen[] splash = new SplashScreen[1];
            splashToMain(splash);
            assertEquals(provider, SplashScreen.adsStatus);
            // The ad stand-ins answer no fill, and the splash moves on from the provider's failure callback.
            assertEquals(provider.equals("admob"), splash[0].admobInterstitial != null);
            assertEquals(!provider.equals("admob"), splash[0].facebookInterstitial != null);
        }
    }

    @Test
    public void offlineSplashOnlyShowsToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Ten seconds of virtual time is more than the splash waits before opening the next
        // screen, so a missing started activity shows that it never opens one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
