/*
 * Routes the splash screen's ad callbacks: a load failure and the callback m both call
 * refreshAccessAndOpen, while the callback t calls a on the screen's admobInterstitial.
 */
package app.player;

import com.velbemex.appfree2021.actdata.SplashScreen;
import com.google.android.gms.ads.AdListener;

public class SplashAdListener extends AdListener {
    public final SplashScreen splashScreen;

    public SplashAdListener(SplashScreen splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        SplashScreen.refreshAccessAndOpen(splashScreen);
    }

    @Override
    public void m() {
        SplashScreen.refreshAccessAndOpen(splashScreen);
    }

    @Override
    public void t() {
        splashScreen.admobInterstitial.a();
    }
}
