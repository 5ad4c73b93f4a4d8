/*
 * Covers the request screens. RequestAll, reached from the More tab of the main screen, lists the
 * requested films from the backend, passes a search query on to SearchMovies and opens Request.
 * Request does nothing on empty text, shows a connection toast when offline, and when online sends
 * the text and finishes, after which the film appears in the list. requestAll builds on
 * StartupTest.main, so the list is reached the way a user reaches it. The backend is started once
 * for the whole class.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.velbemex.appfree2021.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.DetailsBean;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Used to read the intents that activities start, taken one at a time and in order.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** RequestAll opened from the More tab, once its list has arrived. */
    static RequestAll requestAll() throws Exception {
        MainActivity main = StartupTest.main();
        // Taps the request entry in the settings fragment's view, then builds whatever activity
        // that tap started.
        main.settingFragment.getView().findViewById(R.id.request).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RequestAll list = Robolectric.buildActivity(RequestAll.class, intent).setup().get();
        // The list arrives on a background thread, so this waits for the adapter; the idle that
        // follows lays out rows so the child count can be compared.
        Backend.await(() -> list.adapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static List<String> titles(RequestAll list) {
        List<String> titles = new ArrayList<>();
        for (DetailsBean bean : list.itemArray) {
            titles.add(bean.title);
        }
        return titles;
    }

    @Test
    public void requestedFilmsListedSearchAndSendButtonOpenTheirScreens() throws Exception {
        RequestAll list = requestAll();
        List<String> titles = titles(list);
        // The title list is the failure message, so a miss shows what was actually listed.
        assertTrue(titles.toString(), titles.contains("Hollow Pines") && titles.contains("Star Cartographers"));
        // The Iron Horizon, the film the other tests play, must not appear among the requests.
        assertFalse(titles.contains("The Iron Horizon"));
        // Each item must have its own laid-out row.
        assertEquals(titles.size(), list.movieList.getChildCount());

        // Submitting (second argument true) must start SearchMovies with the query as its "search"
        // extra.
        list.searchView.setQuery("Pines", true);
        Intent search = app.getNextStartedActivity();
        assertEquals(SearchMovies.class.getName(), search.getComponent().getClassName());
        assertEquals("Pines", search.getStringExtra("search"));
        list.btnsendreq.performClick();
        assertEquals(Request.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendIgnoresEmptyTextNeedsNetworkAndIsStoredByTheBackend() throws Exception {
        // Built without an intent, as the list's send button starts it.
        Request request = Robolectric.buildActivity(Request.class).setup().get();
        request.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With empty text the tap does nothing visible: no dialog and no toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());

        ConnectivityManager cm = (ConnectivityManager) request.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online state can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        request.edtText.setText("Please add Paper Lanterns");
        // A null active network makes the send take the offline path: the conne_msg1 toast and no
        // dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        request.btnSend.performClick();
        assertEquals(request.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).setActiveNetworkInfo(online);
        request.btnSend.performClick();
        // The activity finishes only after the backend has answered, so this waits on isFinishing.
        Backend.await(request::isFinishing);
        assertEquals("Request has been sent successfully...", ShadowToast.getTextOfLatestToast());
        // The dialog shown during sending must be dismissed by the time the screen finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The stand-in stored it: the requested film now shows in the requests list.
        assertTrue(titles(requestAll()).contains("Paper Lanterns"));
    }
}
