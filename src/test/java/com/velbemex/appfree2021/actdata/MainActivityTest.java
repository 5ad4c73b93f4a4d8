/*
 * Checks MainActivity as StartupTest.main returns it after startup. Each bottom-navigation tab
 * shows only its own fragment, and no consent dialog appears. When the backend setting
 * "updatedepan" is "ada", an update dialog is shown. A recreated activity holds exactly four tab
 * views. Back opens a rating dialog whose result depends on the stars given. The More tab opens
 * the store page, its screens and the share options. The setting is cleared after each test so
 * that later tests start without the update dialog.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velbemex.appfree2021.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The package id used in the store links and the share text.
     */
    private static final String PKG = "com.velbemex.appfree2021";
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void restoreSettings() {
        BackendServer.setSetting("updatedepan", null);
    }

    @Test
    public void bottomNavigationShowsEachTabsFragmentWithoutConsentForm() throws Exception {
        MainActivity main = StartupTest.main();
        assertTrue(main.homeFragment.isVisible());
        // No consent form or other dialog is shown at startup.
        assertNull(ShadowDialog.getLatestDialog());
        BottomNavigationView nav = main.findViewById(R.id.navigationbot);
        int[] tabs = {R.id.navigation_search, R.id.navigation_list, R.id.navigation_setting, R.id.navigation_dashboard};
        Fragment[] fragments = {main.searchFragment, main.listFragment, main.settingFragment, main.homeFragment};
        for (int i = 0; i < tabs.length; i++) {
            // Each tab in turn, ending on home, must show its own fragment and hide the other
            // three.
            nav.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < fragments.length; j++) {
                assertEquals("tab " + i + ", fragment " + j, i == j, fragments[j].isVisible());
            }
        }
    }

    @Test
    public void updateDialogWhenSettingsAskForIt() throws Exception {
        BackendServer.setSetting("updatedepan", "ada");
        MainActivity main = StartupTest.main();
        Dialog dialog = main.updateDialog;
        assertTrue(dialog.isShowing());
        assertEquals("A new version is available", ((TextView) dialog.findViewById(R.id.judul)).getText().toString());
        app.clearNextStartedActivities();
        // The "later" button opens the app's Play Store page over https.
        dialog.findViewById(R.id.button_later).performClick();
        Intent store = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, store.getDataString());
        // Back on the update dialog finishes the activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedActivityHoldsOnlyItsOwnTabs() throws Exception {
        Screens.access(false);
        // After recreate the container holds exactly four children, so restoring does not add a
        // second set of tab fragments next to the restored ones.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        assertEquals(4, container.getChildCount());
        assertTrue(main.homeFragment.isVisible());
    }

    private static void rate(Dialog dialog, float stars) {
        RatingBar bar = dialog.findViewById(R.id.AppCompatRatingBar_dialog_rating_app);
        // Calls the listener directly with fromUser true, as a touch on the bar would.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void backShowsRatingDialogHighRatingOpensStoreLowRatingAsksFeedback() throws Exception {
        MainActivity main = StartupTest.main();
        app.clearNextStartedActivities();
        main.onBackPressed();
        Dialog dialog = main.ratingDialog;
        assertTrue(dialog.isShowing());
        rate(dialog, 4);
        assertEquals("market://details?id=" + PKG, app.getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = main.ratingDialog;
        // Three stars start nothing. The rate layout gives way to the feedback layout, and sending
        // feedback shows a thank-you toast and finishes the activity.
        rate(dialog, 3);
        assertNull(app.getNextStartedActivity());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_layout_feedback).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linear_layout_rate).getVisibility());
        dialog.findViewById(R.id.buttun_send_feedback).performClick();
        assertEquals("Thank you for submit your review", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreTabLinks() throws Exception {
        MainActivity main = StartupTest.main();
        ((BottomNavigationView) main.findViewById(R.id.navigationbot)).setSelectedItemId(R.id.navigation_setting);
        shadowOf(Looper.getMainLooper()).idle();
        View more = main.settingFragment.getView();
        app.clearNextStartedActivities();

        more.findViewById(R.id.rate).performClick();
        Intent rate = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The More tab's rate link uses http, unlike the https link in the update dialog.
        assertEquals("http://play.google.com/store/apps/details?id=" + PKG, rate.getDataString());
        int[] links = {R.id.request, R.id.dmca, R.id.privacy};
        Class<?>[] screens = {RequestAll.class, DMCAFile.class, PrivacyFile.class};
        for (int i = 0; i < links.length; i++) {
            // Request, DMCA and privacy each open their own screen.
            more.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
        // The share text is the share_msg string with the package id appended.
        String shareText = main.getString(R.string.share_msg) + PKG;
        more.findViewById(R.id.more).performClick();
        Intent share = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        more.findViewById(R.id.wa).performClick();
        Intent whatsapp = app.getNextStartedActivity();
        // The WhatsApp option targets the com.whatsapp package and sends the same text.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(shareText, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }
}
