/*
 * Checks that DMCAFile and PrivacyFile fetch their text from the test backend and show it in their
 * WebView through loadDataWithBaseURL. When the backend cannot be reached, each screen shows a "No
 * Data" toast and loads nothing. The no-answer test points the HTTP proxy at a closed port and
 * restores the old port afterwards.
 */
package com.velbemex.appfree2021.actdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static String page(WebView webView) throws Exception {
        ShadowWebView web = shadowOf(webView);
        // The page is fetched asynchronously, so the test waits until loadDataWithBaseURL has been
        // called before reading its data.
        Backend.await(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dmcaAndPrivacyPagesShowTheirTexts() throws Exception {
        String dmca = page(Robolectric.buildActivity(DMCAFile.class).setup().get().webView);
        assertTrue(dmca, dmca.contains("<h3>DMCA</h3><p>All films listed here are links to third-party hosts."));
        String privacy = page(Robolectric.buildActivity(PrivacyFile.class).setup().get().webView);
        assertTrue(privacy, privacy.contains("<h3>Privacy Policy</h3><p>The app sends your device id"));
    }

    @Test
    public void noDataWhenTheBackendGivesNoAnswer() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Takes a free port and closes it again when the block ends, so nothing listens there and
        // every request through the proxy is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            WebView dmca = Robolectric.buildActivity(DMCAFile.class).setup().get().webView;
            // One toast per screen, so the count must reach 1 after DMCA and 2 after privacy.
            Backend.await(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("No Data", ShadowToast.getTextOfLatestToast());
            WebView privacy = Robolectric.buildActivity(PrivacyFile.class).setup().get().webView;
            Backend.await(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("No Data", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(dmca).getLastLoadDataWithBaseURL());
            assertNull(shadowOf(privacy).getLastLoadDataWithBaseURL());
        } finally {
            // Restores the proxy port so that later tests reach the backend again.
            System.setProperty("http.proxyPort", port);
        }
    }
}
