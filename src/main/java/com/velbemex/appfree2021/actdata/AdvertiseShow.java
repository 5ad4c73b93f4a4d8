/*
 * Sits between a movie list and the detail screen. It copies the movie's string extras from the
 * launching intent into fields, tries to show an interstitial from the network named by
 * SplashScreen.adsStatus, then forwards the same extras to DetailMovies and finishes itself. With
 * "admob" or "fb" the forward happens inside ad listener callbacks, so this screen stays up until
 * the ad network reports back. Any other value calls StartApp's showAd and forwards at once. Each
 * forwarding block rebuilds the intent from the fields, so its extra keys must match the ones
 * DetailMovies reads.
 */
package com.velbemex.appfree2021.actdata;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.velbemex.appfree2021.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzzd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class AdvertiseShow extends AppCompatActivity {

    /**
     * Created only on the "admob" path and stays null on the others.
     */
    public InterstitialAd admobInterstitial;
    /**
     * Created only on the "fb" path and shown from onAdLoaded.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * The movie fields below are set once in onCreate and read later by the ad callbacks to
     * rebuild the detail intent. Any of them is null when the caller left out that extra, and is
     * passed on unchanged.
     */
    public String movieId;
    public String title;
    public String image;
    public String url;
    public String subtitle;
    public String imdbRating;
    public String rated;
    public String runtime;
    public String trailer;
    public String description;
    public String quality;
    public String year;
    public String genre;
    public String director;
    public String writer;
    public String actors;
    public String country;
    public String embedUrl;
    public String download;
    public String catId;
    public String listSubtitle;
    public String imageTmdb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);

        // Every extra is copied before any ad is requested, because the listener callbacks can
        // fire at any later time and read these fields.
        Intent mIntent = getIntent();
        movieId = mIntent.getStringExtra("Id");
        title = mIntent.getStringExtra("Title");
        image = mIntent.getStringExtra("Image");
        url = mIntent.getStringExtra("URL");
        subtitle = mIntent.getStringExtra("Subtitle");
        trailer = mIntent.getStringExtra("Trailer");
        description = mIntent.getStringExtra("Description");
        embedUrl = mIntent.getStringExtra("EmbedURL");
        imdbRating = mIntent.getStringExtra("IMDBRating");
        rated = mIntent.getStringExtra("Rated");
        runtime = mIntent.getStringExtra("Runtime");
        quality = mIntent.getStringExtra("Quality");
        year = mIntent.getStringExtra("Year");
        genre = mIntent.getStringExtra("Genre");
        download = mIntent.getStringExtra("Download");
        catId = mIntent.getStringExtra("Cat_Id");
        director = mIntent.getStringExtra("Director");
        writer = mIntent.getStringExtra("Writer");
        writer = mIntent.getStringExtra("Writer");
        actors = mIntent.getStringExtra("Actors");
        country = mIntent.getStringExtra("Country");
        imageTmdb = mIntent.getStringExtra("ImageTMDB");
        listSubtitle = mIntent.getStringExtra("ListSubtitle");

        // SplashScreen.adsStatus must be non-null here, since equals is called on it. Only the
        // exact values "admob" and "fb" pick a network, and anything else, including an empty
        // string, falls to the StartApp branch.
        if (SplashScreen.adsStatus.equals("admob")){

            zzzd.c().a(AdvertiseShow.this,
                    "", null);

            // The ad unit id is shared with the Facebook path below, so
            // SplashScreen.interstitialAdId has to hold an id valid for whichever network
            // adsStatus selects.
            admobInterstitial = new InterstitialAd(AdvertiseShow.this);
            admobInterstitial.setAdUnitId(SplashScreen.interstitialAdId);
            AdRequest adRequest = new AdRequest.Builder().build();
            admobInterstitial.loadAd(adRequest);

            // Three overrides, onAdFailedToLoad, m and s, each build the same DetailMovies intent
            // and finish. t only calls a() on the interstitial, and x does nothing.
            admobInterstitial.setAdListener(new AdListener() {

                @Override
                public void t() {
                    admobInterstitial.a();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
                    detailIntent.putExtra("Id", movieId);
                    detailIntent.putExtra("Title", title);
                    detailIntent.putExtra("Image", image);
                    detailIntent.putExtra("URL", url);
                    detailIntent.putExtra("Subtitle", subtitle);
                    detailIntent.putExtra("IMDBRating", imdbRating);
                    detailIntent.putExtra("Rated", rated);
                    detailIntent.putExtra("Runtime", runtime);
                    detailIntent.putExtra("Trailer", trailer);
                    detailIntent.putExtra("Description", description);
                    detailIntent.putExtra("Quality", quality);
                    detailIntent.putExtra("Year", year);
                    detailIntent.putExtra("Genre", genre);
                    detailIntent.putExtra("Director", director);
                    detailIntent.putExtra("ImageTMDB", imageTmdb);
                    detailIntent.putExtra("Writer", writer);
                    detailIntent.putExtra("Actors", actors);
                    detailIntent.putExtra("EmbedURL", embedUrl);
                    detailIntent.putExtra("Download", download);
                    detailIntent.putExtra("Country", country);
                    detailIntent.putExtra("Cat_Id", catId);
                    detailIntent.putExtra("ListSubtitle", listSubtitle);
                    startActivity(detailIntent);
                    // finish removes this ad screen, so leaving the detail screen does not return
                    // to it.
                    finish();
                }

                @Override
                public void m() {
                    Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
                    detailIntent.putExtra("Id", movieId);
                    detailIntent.putExtra("Title", title);
                    detailIntent.putExtra("Image", image);
                    detailIntent.putExtra("URL", url);
                    detailIntent.putExtra("Subtitle", subtitle);
                    detailIntent.putExtra("IMDBRating", imdbRating);
                    detailIntent.putExtra("Rated", rated);
                    detailIntent.putExtra("Runtime", runtime);
                    detailIntent.putExtra("Trailer", trailer);
                    detailIntent.putExtra("Description", description);
                    detailIntent.putExtra("Quality", quality);
                    detailIntent.putExtra("ImageTMDB", imageTmdb);
                    detailIntent.putExtra("Year", year);
                    detailIntent.putExtra("Genre", genre);
                    detailIntent.putExtra("Director", director);
                    detailIntent.putExtra("EmbedURL", embedUrl);
                    detailIntent.putExtra("Writer", writer);
                    detailIntent.putExtra("Actors", actors);
                    detailIntent.putExtra("Download", download);
                    detailIntent.putExtra("Country", country);
                    detailIntent.putExtra("Cat_Id", catId);
                    detailIntent.putExtra("ListSubtitle", listSubtitle);
                    startActivity(detailIntent);
                    finish();
                }

                @Override
                public void s() {
                    Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
                    detailIntent.putExtra("Id", movieId);
                    detailIntent.putExtra("Title", title);
                    detailIntent.putExtra("Image", image);
                    detailIntent.putExtra("URL", url);
                    detailIntent.putExtra("Subtitle", subtitle);
                    detailIntent.putExtra("IMDBRating", imdbRating);
                    detailIntent.putExtra("Rated", rated);
                    detailIntent.putExtra("Runtime", runtime);
                    detailIntent.putExtra("Trailer", trailer);
                    detailIntent.putExtra("Description", description);
                    detailIntent.putExtra("Quality", quality);
                    detailIntent.putExtra("Year", year);
                    detailIntent.putExtra("Genre", genre);
                    detailIntent.putExtra("Director", director);
                    detailIntent.putExtra("ImageTMDB", imageTmdb);
                    detailIntent.putExtra("Writer", writer);
                    detailIntent.putExtra("Actors", actors);
                    detailIntent.putExtra("Country", country);
                    detailIntent.putExtra("EmbedURL", embedUrl);
                    detailIntent.putExtra("Download", download);
                    detailIntent.putExtra("Cat_Id", catId);
                    detailIntent.putExtra("ListSubtitle", listSubtitle);
                    startActivity(detailIntent);
                    finish();

                }

                @Override
                public void x() {

                }


            });

        } else if (SplashScreen.adsStatus.equals("fb")) {

            // The Facebook interstitial gets the application context and the same ad unit id as
            // the AdMob path.
            facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), SplashScreen.interstitialAdId);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
                    detailIntent.putExtra("Id", movieId);
                    detailIntent.putExtra("Title", title);
                    detailIntent.putExtra("Image", image);
                    detailIntent.putExtra("URL", url);
                    detailIntent.putExtra("Subtitle", subtitle);
                    detailIntent.putExtra("IMDBRating", imdbRating);
                    detailIntent.putExtra("Rated", rated);
                    detailIntent.putExtra("Runtime", runtime);
                    detailIntent.putExtra("Trailer", trailer);
                    detailIntent.putExtra("Description", description);
                    detailIntent.putExtra("EmbedURL", embedUrl);
                    detailIntent.putExtra("Quality", quality);
                    detailIntent.putExtra("Year", year);
                    detailIntent.putExtra("Genre", genre);
                    detailIntent.putExtra("ImageTMDB", imageTmdb);
                    detailIntent.putExtra("Director", director);
                    detailIntent.putExtra("Writer", writer);
                    detailIntent.putExtra("Actors", actors);
                    detailIntent.putExtra("Country", country);
                    detailIntent.putExtra("Download", download);
                    detailIntent.putExtra("Cat_Id", catId);
                    detailIntent.putExtra("ListSubtitle", listSubtitle);
                    startActivity(detailIntent);
                    finish();

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
                    detailIntent.putExtra("Id", movieId);
                    detailIntent.putExtra("Title", title);
                    detailIntent.putExtra("Image", image);
                    detailIntent.putExtra("URL", url);
                    detailIntent.putExtra("Subtitle", subtitle);
                    detailIntent.putExtra("IMDBRating", imdbRating);
                    detailIntent.putExtra("Rated", rated);
                    detailIntent.putExtra("Runtime", runtime);
                    detailIntent.putExtra("Trailer", trailer);
                    detailIntent.putExtra("Description", description);
                    detailIntent.putExtra("EmbedURL", embedUrl);
                    detailIntent.putExtra("Quality", quality);
                    detailIntent.putExtra("Year", year);
                    detailIntent.putExtra("Genre", genre);
                    detailIntent.putExtra("ImageTMDB", imageTmdb);
                    detailIntent.putExtra("Director", director);
                    detailIntent.putExtra("Writer", writer);
                    detailIntent.putExtra("Actors", actors);
                    detailIntent.putExtra("Country", country);
                    detailIntent.putExtra("Download", download);
                    detailIntent.putExtra("Cat_Id", catId);
                    detailIntent.putExtra("ListSubtitle", listSubtitle);
                    startActivity(detailIntent);
                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown as soon as it loads, so no separate show step is needed
                    // elsewhere.
                    facebookInterstitial.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            // The listener is attached through the load config, so onAdLoaded and onError reach it
            // for this load.
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());

        } else {

            // Consent is recorded with the current time in milliseconds before any StartApp ad is
            // requested.
            StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
            // The detail intent below starts right after showAd, without waiting for any ad
            // callback, so this branch never waits on the network.
            StartAppAd.showAd(this);
            Intent detailIntent = new Intent(getApplicationContext(), DetailMovies.class);
            detailIntent.putExtra("Id", movieId);
            detailIntent.putExtra("Title", title);
            detailIntent.putExtra("Image", image);
            detailIntent.putExtra("URL", url);
            detailIntent.putExtra("Subtitle", subtitle);
            detailIntent.putExtra("IMDBRating", imdbRating);
            detailIntent.putExtra("Rated", rated);
            detailIntent.putExtra("Runtime", runtime);
            detailIntent.putExtra("Trailer", trailer);
            detailIntent.putExtra("Description", description);
            detailIntent.putExtra("EmbedURL", embedUrl);
            detailIntent.putExtra("Quality", quality);
            detailIntent.putExtra("Year", year);
            detailIntent.putExtra("Genre", genre);
            detailIntent.putExtra("ImageTMDB", imageTmdb);
            detailIntent.putExtra("Director", director);
            detailIntent.putExtra("Writer", writer);
            detailIntent.putExtra("Actors", actors);
            detailIntent.putExtra("Country", country);
            detailIntent.putExtra("Download", download);
            detailIntent.putExtra("Cat_Id", catId);
            detailIntent.putExtra("ListSubtitle", listSubtitle);
            startActivity(detailIntent);
            finish();

        }
    }
}
