/*
 * Under Robolectric and against the local test backend, taps the first film tile in the
 * request-all list and follows it through the ad screen to DetailMovies. The first test gives
 * AdvertiseShow the same intent under each ad provider. In each case it must finish itself and
 * forward every extra except "Embed" to DetailMovies, with the values unchanged. The second test
 * checks how ApiConfig.counter and DashboardFragment.spareCounter decide whether a tap skips the
 * ad screen. These static fields outlive a test, so restore resets them after each one.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.velbemex.appfree2021.R;

import java.util.TreeSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.dashboard.DashboardFragment;
import app.model2.ApiConfig;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseShowTest {

    /**
     * Records the activities started by the app so that each tap's intent can be read back.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void restore() {
        // These statics are shared with the app and across tests; a leftover count would change
        // which screen the next tap opens.
        SplashScreen.adsStatus = "";
        DashboardFragment.spareCounter = 0;
        ApiConfig.counter = 0;
    }

    private Intent tap(View tile) {
        // Clears earlier starts so that the result is the intent from this click, or null if the
        // click started nothing.
        app.clearNextStartedActivities();
        tile.performClick();
        return app.getNextStartedActivity();
    }

    @Test
    public void tileTapThroughAdScreenReachesDetailsWithSameExtrasForEachProvider() throws Exception {
        View tile = RequestTest.requestAll().movieList.getChildAt(0).findViewById(R.id.rootLayout);
        Intent toAd = tap(tile);
        assertEquals(AdvertiseShow.class.getName(), toAd.getComponent().getClassName());
        Bundle sent = toAd.getExtras();
        // The details intent must carry every other extra of the ad intent, with the same value,
        // but not "Embed".
        sent.remove("Embed");
        for (String provider : new String[]{"admob", "fb", "startapp"}) {
            SplashScreen.adsStatus = provider;
            AdvertiseShow ad = Robolectric.buildActivity(AdvertiseShow.class, toAd).setup().get();
            // Runs the work AdvertiseShow posts to the main looper, which is where it starts
            // DetailMovies.
            shadowOf(Looper.getMainLooper()).idle();
            Intent details = app.getNextStartedActivity();
            assertEquals(provider, DetailMovies.class.getName(), details.getComponent().getClassName());
            assertTrue(provider, ad.isFinishing());
            assertEquals(provider, new TreeSet<>(sent.keySet()), new TreeSet<>(details.getExtras().keySet()));
            for (String key : sent.keySet()) {
                assertEquals(provider + " " + key, sent.getString(key), details.getStringExtra(key));
            }
        }
    }

    @Test
    public void adScreenCounterRule() throws Exception {
        View tile = RequestTest.requestAll().movieList.getChildAt(0).findViewById(R.id.rootLayout);
        // As the app leaves spareCounter, every tap goes through the ad screen.
        for (int i = 0; i < 2; i++) {
            assertEquals(AdvertiseShow.class.getName(), tap(tile).getComponent().getClassName());
            // With spareCounter at 0, the counter never moves off 0.
            assertEquals(0, ApiConfig.counter);
        }
        // With a spare count of 2: two direct opens, then the ad screen, which starts the count again.
        DashboardFragment.spareCounter = 2;
        Class<?>[] expected = {DetailMovies.class, DetailMovies.class, AdvertiseShow.class, DetailMovies.class};
        // The counter after each tap: 1 and 2 for the two direct opens; then it has reached the
        // spare count of 2, so the tap goes to the ad screen and the counter drops to 0; then 1
        // again.
        int[] counts = {1, 2, 0, 1};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("tap " + i, expected[i].getName(), tap(tile).getComponent().getClassName());
            assertEquals("tap " + i, counts[i], ApiConfig.counter);
        }
    }
}
