/*
 * Drives the splash screen through a Facebook interstitial: the ad is shown as soon as it loads,
 * and both a load error and the ad's dismissal call refreshAccessAndOpen, so the screen moves on
 * whether or not an ad appears. Clicks, display and impressions are ignored.
 */
package app.player;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.velbemex.appfree2021.actdata.SplashScreen;

public class SplashInterstitialListener implements InterstitialAdListener {
    public final SplashScreen splashScreen;

    public SplashInterstitialListener(SplashScreen splashScreen){
        this.splashScreen = splashScreen;
    }

    // Ad loaded callback
    @Override
    public void onAdLoaded(Ad ad) {
        // Showing from this callback means the ad has finished loading before show runs.
        splashScreen.facebookInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        SplashScreen.refreshAccessAndOpen(splashScreen);
    }

    // Ad clicked callback
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        SplashScreen.refreshAccessAndOpen(splashScreen);
    }

    // Ad impression logged callback
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
