/*
 * Builds the home screen: a vertical scroll of horizontal movie rows, a row of categories, two
 * promo panels filled from static SplashScreen values, and headers that open list, genre, request
 * and policy screens. onCreateView looks up every view and creates empty lists. If NetworkClient
 * reports a connection, it starts a ChannelLoadTask on ApiConfig.homeUrl, then configures each
 * RecyclerView and wires the click listeners. The task fetches the response text off the main
 * thread, then on the main thread parses one JSON object into per-row DetailsBean lists and a
 * ConfigBean category list, and calls populateAdapters. populateAdapters attaches a new adapter to
 * each row that has items and hides the header of each empty row. Seven static cid fields keep the
 * last "cid" seen in seven of the genre arrays, and they outlive the fragment.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.DMCAFile;
import com.velbemex.appfree2021.actdata.FeaturedMovies;
import com.velbemex.appfree2021.actdata.GenreMovies;
import com.velbemex.appfree2021.actdata.LatestMovies;
import com.velbemex.appfree2021.actdata.MainActivity;
import com.velbemex.appfree2021.actdata.MostWatch;
import com.velbemex.appfree2021.actdata.PrivacyFile;
import com.velbemex.appfree2021.actdata.RequestAll;
import com.velbemex.appfree2021.actdata.SplashScreen;

import app.network.NetworkClient;
import app.adapter.CategoryAdapter;
import app.adapter.FavoriteAdapter;
import app.model.ConfigBean;
import app.model.DetailsBean;
import app.model.SpacingItemDecoration;
import app.model2.ApiConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its state in public fields. The list fields are the rows' data model: ChannelLoadTask only
 * appends to them, populateAdapters only reads them, and onCreateView replaces them with empty
 * lists. So each new view starts from nothing, while the static fields carry over from earlier
 * loads and earlier instances.
 */
public class DashboardFragment extends Fragment {
    /**
     * Root of the home content. The close-settings handler makes it VISIBLE again after the
     * settings panel is dismissed.
     */
    public CoordinatorLayout coordinatorLayout;
    /**
     * closeSettingsButton, moreButton and whatsappButton are click targets wired in onCreateView.
     * appIconImage and messageImage are filled by Glide from the message fields of SplashScreen.
     */
    public ImageView coverImage, messageImage, appIconImage, closeSettingsButton, moreButton, whatsappButton;
    /**
     * Shows SplashScreen.messageText inside messageAppLayout. It is set whether or not that panel
     * is made visible.
     */
    public TextView messageAppText;
    /**
     * installAppButton opens the store details page for SplashScreen.packageName, and
     * gotoAppButton opens SplashScreen.messageLink. Both take their labels from SplashScreen
     * fields, read once when the view is created.
     */
    public Button installAppButton, gotoAppButton;
    /**
     * One horizontal row per list field, each given the same layout flags and the shared spacing
     * decoration in onCreateView. Every row except genreRecycler shows DetailsBean items through
     * FavoriteAdapter; genreRecycler shows the categories list through CategoryAdapter.
     */
    public RecyclerView latestRecycler, popularRecycler, marvelRecycler, dcRecycler, featuredRecycler, actionRecycler, adventureRecycler, animationRecycler, biographyRecycler, crimeRecycler, familyRecycler, fantasyRecycler, historyRecycler, musicalRecycler, mysteryRecycler, romanceRecycler, sportRecycler, thrillerRecycler, warRecycler, westernRecycler, sciFiRecycler, horrorRecycler, dramaRecycler, comedyRecycler, documentaryRecycler, genreRecycler;
    /**
     * Section headers. populateAdapters switches each movie header between VISIBLE and GONE by
     * whether its list has items, and most headers also open a full list when tapped. The code
     * here only ever switches updateAppLayout and messageAppLayout on, when the matching
     * SplashScreen flag equals "ada".
     */
    public RelativeLayout newReleaseLayout, mostWatchLayout, recommendedLayout, marvelLayout, dcLayout, actionLayout, adventureLayout, animationLayout, biographyLayout, crimeLayout, familyLayout, fantasyLayout, historyLayout, musicalLayout, mysteryLayout, romanceLayout, sportLayout, thrillerLayout, warLayout, westernLayout, sciFiLayout, horrorThrillerLayout, dramaRomanceLayout, comedyCrimeLayout, documentaryLayout, updateAppLayout, messageFrontLayout, messageAppLayout;
    public ImageView  updatePicture;
    /**
     * pesanUpdateText carries SplashScreen.updateFrontText, set once in onCreateView.
     */
    public TextView psnText, linkText, pesanUpdateText;
    public Button updateButton, dismissButton;
    /**
     * Filled by Glide from SplashScreen.frontLogo, with the launcher icon shown while the image
     * loads.
     */
    public ImageView appIcon;
    /**
     * Shown by onPreExecute when a load starts and hidden by onPostExecute when it ends, whatever
     * the result.
     */
    public ProgressBar progressBar;
    /**
     * Hidden for the length of a load. It is shown again when the result arrives and hidden once
     * more if that result is null or empty.
     */
    public NestedScrollView scrollView;
    /**
     * notFoundLayout appears only for a null or empty response. settingLayout is the panel the
     * close button hides. rateLayout, dmcaLayout, privacyLayout and requestLayout are tappable
     * rows wired in onCreateView.
     */
    public LinearLayout notFoundLayout, settingLayout, allGenreLayout, rateLayout, termsLayout, dmcaLayout, privacyLayout, requestLayout;
    public RelativeLayout updateLayout;
    /**
     * Per-row data, filled in the order the JSON sections are parsed. Each list is created empty
     * in onCreateView and never cleared, so a load appends to the lists of the view it was started
     * from.
     */
    public ArrayList<DetailsBean> latestChannels, popularChannels, marvelChannels, dcChannels, featuredChannels, actionChannels, adventureChannels, animationChannels, biographyChannels, crimeChannels, familyChannels, fantasyChannels, historyChannels, musicalChannels, mysteryChannels, romanceChannels, sportChannels, thrillerChannels, warChannels, westernChannels, sciFiChannels, horrorChannels, dramaChannels, comedyChannels, documentaryChannels;
    /**
     * Built from the "categorylist" array. Each entry keeps its cid, category_name and
     * category_image, in the array's order.
     */
    public ArrayList<ConfigBean> categories;
    /**
     * Each populateAdapters call builds new adapters for the rows that have items. A row whose
     * list is empty gets no new adapter.
     */
    public FavoriteAdapter latestAdapter, popularAdapter, featuredAdapter, actionAdapter, adventureAdapter, animationAdapter, biographyAdapter, crimeAdapter, familyAdapter, fantasyAdapter, documentaryAdapter, historyAdapter, musicalAdapter, mysteryAdapter, romanceAdapter, sportAdapter, thrillerAdapter, warAdapter, westernAdapter, sciFiAdapter, horrorAdapter, dramaAdapter, comedyAdapter;
    /**
     * Replaced on every populateAdapters call, including when categories is empty.
     */
    public CategoryAdapter categoryAdapter;
    /**
     * Stays null when there was no connection at onCreateView, which is why onDestroyView checks
     * it before cancelling.
     */
    public ChannelLoadTask loadTask;
    /**
     * Static, so all instances of this fragment share it and it outlives the view. It holds the
     * "cid" of the last object in the "action" array of the latest load. An empty array leaves the
     * value from an earlier load, or null if there was none.
     */
    public static String actionCid;
    /**
     * Same rule as actionCid, applied to the "animation" array.
     */
    public static String animationCid;
    /**
     * Same rule as actionCid, applied to the "sci-fi" array.
     */
    public static String scifiCid;
    /**
     * Same rule as actionCid, applied to the "adventure" array.
     */
    public static String adventureCid;
    /**
     * Same rule as actionCid, applied to the "drama" array.
     */
    public static String dramaCid;
    /**
     * Same rule as actionCid, applied to the "comedy" array.
     */
    public static String comedyCid;
    /**
     * Same rule as actionCid, applied to the "horror" array.
     */
    public static String horrorCid;
    public Button recommendedButton, actionButton, adventureButton, animationButton, sciFiButton, horrorThrillerButton, dramaRomanceButton, comedyCrimeButton;
    public static int spareCounter;

    /**
     * Inflates the topmenu resource into the menu the host passes in. Android calls this only for
     * a fragment that has asked for an options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.topmenu, menu);
    }

    /**
     * Builds the view in one pass: look up views, create empty lists, fill the promo panels, start
     * the load if online, configure the rows, then wire the clicks. Starting the load before the
     * rows are configured works because onPostExecute is posted to the main thread. It can only
     * run after this method has returned, and by then every row has its layout manager.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and its container adds it.
        // Inflating it already attached would give the returned view a parent, and the fragment's
        // own attach would then fail.
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The listeners and ChannelLoadTask read these fields later. Every lookup therefore
        // finishes inside this method, before any of them can run.
        closeSettingsButton = rootView.findViewById(R.id.btncloseset);
        settingLayout = rootView.findViewById(R.id.laysetting);
        coordinatorLayout = rootView.findViewById(R.id.layall);
        coverImage = rootView.findViewById(R.id.image_view_activity_movie_cover);
        messageImage = rootView.findViewById(R.id.messageimage);
        appIconImage = rootView.findViewById(R.id.iconapp);
        messageAppText = rootView.findViewById(R.id.pesanupdateapp);
        gotoAppButton = rootView.findViewById(R.id.gotoapp);
        messageAppLayout = rootView.findViewById(R.id.messageapp);
        allGenreLayout = rootView.findViewById(R.id.allgenre);
        recommendedButton = rootView.findViewById(R.id.btn_recommeded);
        rateLayout = rootView.findViewById(R.id.rate);
        requestLayout = rootView.findViewById(R.id.request);
        dmcaLayout = rootView.findViewById(R.id.dmca);
        privacyLayout = rootView.findViewById(R.id.privacy);
        termsLayout = rootView.findViewById(R.id.terms);
        moreButton = rootView.findViewById(R.id.more);
        whatsappButton = rootView.findViewById(R.id.wa);
        scrollView = rootView.findViewById(R.id.fronthome);
        messageFrontLayout = rootView.findViewById(R.id.msgfront);
        latestRecycler = rootView.findViewById(R.id.rv_latest);
        actionRecycler = rootView.findViewById(R.id.rv_action);
        animationRecycler = rootView.findViewById(R.id.rv_animation);
        // Sets the host activity's title from app_name each time the view is created.
        getActivity().setTitle(R.string.app_name);
        // progressBar (and scrollView above) must be looked up before the execute call below.
        // AsyncTask runs onPreExecute synchronously inside execute, and onPreExecute touches both
        // views.
        progressBar = rootView.findViewById(R.id.progressBar);
        updateLayout = rootView.findViewById(R.id.l_update);
        // Read in onPostExecute, which shows it only for an empty or null response.
        notFoundLayout = rootView.findViewById(R.id.lyt_not_found);
        newReleaseLayout = rootView.findViewById(R.id.newrelease);
        mostWatchLayout = rootView.findViewById(R.id.mostwatch);
        recommendedLayout = rootView.findViewById(R.id.recommended);
        marvelLayout = rootView.findViewById(R.id.marvel);
        dcLayout = rootView.findViewById(R.id.dc);
        biographyLayout = rootView.findViewById(R.id.biography);
        crimeLayout = rootView.findViewById(R.id.crime);
        actionLayout = rootView.findViewById(R.id.action);
        adventureLayout = rootView.findViewById(R.id.adventure);
        animationLayout = rootView.findViewById(R.id.animation);
        familyLayout = rootView.findViewById(R.id.family);
        fantasyLayout = rootView.findViewById(R.id.fantasy);
        historyLayout = rootView.findViewById(R.id.history);
        musicalLayout = rootView.findViewById(R.id.musical);
        mysteryLayout = rootView.findViewById(R.id.mystery);
        romanceLayout = rootView.findViewById(R.id.romance);
        sportLayout = rootView.findViewById(R.id.sport);
        warLayout = rootView.findViewById(R.id.war);
        westernLayout = rootView.findViewById(R.id.western);
        thrillerLayout = rootView.findViewById(R.id.thriller);
        sciFiLayout = rootView.findViewById(R.id.scifi);
        horrorThrillerLayout = rootView.findViewById(R.id.hororthriler);
        dramaRomanceLayout = rootView.findViewById(R.id.dramaromance);
        comedyCrimeLayout = rootView.findViewById(R.id.comedycrime);
        installAppButton = rootView.findViewById(R.id.installapp);
        documentaryLayout = rootView.findViewById(R.id.documentary);
        updateAppLayout = rootView.findViewById(R.id.updateapp);
        // equals is called on the static value, so SplashScreen.bannerFront must be non-null here.
        // The panel keeps the visibility set in the layout unless this check switches it on;
        // nothing here switches it off.
        if (SplashScreen.bannerFront.equals("ada")) {
            updateAppLayout.setVisibility(View.VISIBLE);
        }
        popularRecycler = rootView.findViewById(R.id.rv_populerwatch);
        marvelRecycler = rootView.findViewById(R.id.rv_marvel);
        dcRecycler = rootView.findViewById(R.id.rv_dc);
        adventureRecycler = rootView.findViewById(R.id.rv_adventure);
        biographyRecycler = rootView.findViewById(R.id.rv_biography);
        crimeRecycler = rootView.findViewById(R.id.rv_crime);
        familyRecycler = rootView.findViewById(R.id.rv_family);
        fantasyRecycler = rootView.findViewById(R.id.rv_fantasy);
        historyRecycler = rootView.findViewById(R.id.rv_history);
        musicalRecycler = rootView.findViewById(R.id.rv_musical);
        mysteryRecycler = rootView.findViewById(R.id.rv_mystery);
        romanceRecycler = rootView.findViewById(R.id.rv_romance);
        sportRecycler = rootView.findViewById(R.id.rv_sport);
        thrillerRecycler = rootView.findViewById(R.id.rv_thriller);
        warRecycler = rootView.findViewById(R.id.rv_war);
        westernRecycler = rootView.findViewById(R.id.rv_western);
        sciFiRecycler = rootView.findViewById(R.id.rv_scifi);
        horrorRecycler = rootView.findViewById(R.id.rv_horthri);
        dramaRecycler = rootView.findViewById(R.id.rv_drarom);
        comedyRecycler = rootView.findViewById(R.id.rv_comcrime);
        documentaryRecycler = rootView.findViewById(R.id.rv_documentary);
        featuredRecycler = rootView.findViewById(R.id.rv_featured);
        updatePicture = rootView.findViewById(R.id.pic_update);
        genreRecycler = rootView.findViewById(R.id.rv_genre);
        psnText = rootView.findViewById(R.id.psn);
        linkText = rootView.findViewById(R.id.link);
        pesanUpdateText = rootView.findViewById(R.id.pesanupdate);
        appIcon = rootView.findViewById(R.id.icon);
        dismissButton = rootView.findViewById(R.id.dismiss);
        updateButton = rootView.findViewById(R.id.tomupdate);
        actionButton = rootView.findViewById(R.id.btn_action);
        adventureButton = rootView.findViewById(R.id.btn_adventure);
        animationButton = rootView.findViewById(R.id.btn_animation);
        sciFiButton = rootView.findViewById(R.id.btn_scifi);
        horrorThrillerButton = rootView.findViewById(R.id.btn_horthri);
        dramaRomanceButton = rootView.findViewById(R.id.btn_drarom);
        comedyCrimeButton = rootView.findViewById(R.id.btn_comcrime);
        // Fresh lists for this view. They must exist before the load below starts, because its
        // onPostExecute appends to them and populateAdapters reads them.
        popularChannels = new ArrayList<>();
        marvelChannels = new ArrayList<>();
        dcChannels = new ArrayList<>();
        latestChannels = new ArrayList<>();
        actionChannels = new ArrayList<>();
        animationChannels = new ArrayList<>();
        adventureChannels = new ArrayList<>();
        biographyChannels = new ArrayList<>();
        crimeChannels = new ArrayList<>();
        documentaryChannels = new ArrayList<>();
        familyChannels = new ArrayList<>();
        fantasyChannels = new ArrayList<>();
        historyChannels = new ArrayList<>();
        musicalChannels = new ArrayList<>();
        mysteryChannels = new ArrayList<>();
        romanceChannels = new ArrayList<>();
        sportChannels = new ArrayList<>();
        thrillerChannels = new ArrayList<>();
        warChannels = new ArrayList<>();
        westernChannels = new ArrayList<>();
        sciFiChannels = new ArrayList<>();
        horrorChannels = new ArrayList<>();
        dramaChannels = new ArrayList<>();
        comedyChannels = new ArrayList<>();
        categories = new ArrayList<>();
        featuredChannels = new ArrayList<>();
        // The promo panels take their text and images from static SplashScreen fields, read once
        // here. A later change to those fields does not reach a view that is already built.
        pesanUpdateText.setText(SplashScreen.updateFrontText);
        installAppButton.setText(SplashScreen.positiveButton);
        // Glide ties the request to the activity's lifecycle and shows the launcher icon as a
        // placeholder until frontLogo has loaded.
        Glide.with(getActivity())
                .load(SplashScreen.frontLogo)
                .placeholder(R.mipmap.ic_launcher)
                .into(appIcon);
        // Opens the store details page for the package in SplashScreen.packageName, which need not
        // be this app. The rate row further down uses this app's own package instead.
        installAppButton.setOnClickListener(arg0 -> {
            Intent mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + SplashScreen.packageName));
            startActivity(mIntent);
        });
        // Same "ada" check as the banner, here on SplashScreen.messageStatus. When the check
        // fails, the panel's views are still filled below but stay hidden.
        if (SplashScreen.messageStatus.equals("ada")) {
            messageAppLayout.setVisibility(View.VISIBLE);
        }
        // Label, text and both images of the message panel are set on every view creation,
        // whatever the panel's visibility.
        gotoAppButton.setText(SplashScreen.messageButton);
        messageAppText.setText(SplashScreen.messageText);
        Glide.with(getActivity())
                .load(SplashScreen.messageLogo)
                .placeholder(R.mipmap.ic_launcher)
                .into(appIconImage);
        // No placeholder is given for this image, so the view shows nothing until
        // SplashScreen.messageImage has loaded.
        Glide.with(getActivity())
                .load(SplashScreen.messageImage)
                .into(messageImage);
        // Uri.parse does not validate SplashScreen.messageLink. Whatever string it holds becomes
        // the intent data and decides which app, if any, can open it.
        gotoAppButton.setOnClickListener(arg0 -> {
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.messageLink));
            startActivity(mIntent);
        });
        // Without a connection no task is created, loadTask stays null and every list stays empty.
        // The user sees only a long toast with the message string resource, and nothing retries
        // the load.
        if (NetworkClient.isNetworkAvailable(getActivity())) {
            loadTask = new ChannelLoadTask();
            // The String[] is passed as the varargs array itself and keeps its runtime type, which
            // the cast in doInBackground relies on. An AsyncTask instance can run only once, so
            // each view creates a new task.
            loadTask.execute(new String[]{ApiConfig.homeUrl});
        } else {
            // The toast text comes from resources, so it follows the device language like the
            // other strings.
            String message = getString(R.string.message);
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
        // setHasFixedSize(false) lets each row's size follow its content. Turning off nested
        // scrolling leaves vertical scrolling to the outer NestedScrollView. Every row below
        // repeats these four calls, and a new row needs all four to behave the same.
        latestRecycler.setHasFixedSize(false);
        latestRecycler.setNestedScrollingEnabled(false);
        // A horizontal, non-reversed LinearLayoutManager lays items from start to end in list
        // order, so index 0 of each list is the first card.
        latestRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance is added to every row, so all rows share the same spacing, taken
        // from the item_offset dimension. Changing it changes every row at once.
        SpacingItemDecoration offsetDecoration =
                new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        latestRecycler.addItemDecoration(offsetDecoration);
        // popularRecycler shows the "mostwatch_channels" items, under mostWatchLayout.
        popularRecycler.setHasFixedSize(false);
        popularRecycler.setNestedScrollingEnabled(false);
        popularRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        popularRecycler.addItemDecoration(offsetDecoration);
        // marvelRecycler and dcRecycler show the "marvel_channels" and "dc_channels" items, under
        // marvelLayout and dcLayout.
        marvelRecycler.setHasFixedSize(false);
        marvelRecycler.setNestedScrollingEnabled(false);
        marvelRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        marvelRecycler.addItemDecoration(offsetDecoration);
        dcRecycler.setHasFixedSize(false);
        dcRecycler.setNestedScrollingEnabled(false);
        dcRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        dcRecycler.addItemDecoration(offsetDecoration);
        // featuredRecycler shows the "popular_channels" items, under recommendedLayout.
        featuredRecycler.setHasFixedSize(false);
        featuredRecycler.setNestedScrollingEnabled(false);
        featuredRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        featuredRecycler.addItemDecoration(offsetDecoration);
        actionRecycler.setHasFixedSize(false);
        actionRecycler.setNestedScrollingEnabled(false);
        actionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        actionRecycler.addItemDecoration(offsetDecoration);
        adventureRecycler.setHasFixedSize(false);
        adventureRecycler.setNestedScrollingEnabled(false);
        adventureRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        adventureRecycler.addItemDecoration(offsetDecoration);
        animationRecycler.setHasFixedSize(false);
        animationRecycler.setNestedScrollingEnabled(false);
        animationRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        animationRecycler.addItemDecoration(offsetDecoration);
        biographyRecycler.setHasFixedSize(false);
        biographyRecycler.setNestedScrollingEnabled(false);
        biographyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        biographyRecycler.addItemDecoration(offsetDecoration);
        crimeRecycler.setHasFixedSize(false);
        crimeRecycler.setNestedScrollingEnabled(false);
        crimeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        crimeRecycler.addItemDecoration(offsetDecoration);
        documentaryRecycler.setHasFixedSize(false);
        documentaryRecycler.setNestedScrollingEnabled(false);
        documentaryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        documentaryRecycler.addItemDecoration(offsetDecoration);
        familyRecycler.setHasFixedSize(false);
        familyRecycler.setNestedScrollingEnabled(false);
        familyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        familyRecycler.addItemDecoration(offsetDecoration);
        fantasyRecycler.setHasFixedSize(false);
        fantasyRecycler.setNestedScrollingEnabled(false);
        fantasyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        fantasyRecycler.addItemDecoration(offsetDecoration);
        historyRecycler.setHasFixedSize(false);
        historyRecycler.setNestedScrollingEnabled(false);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        historyRecycler.addItemDecoration(offsetDecoration);
        musicalRecycler.setHasFixedSize(false);
        musicalRecycler.setNestedScrollingEnabled(false);
        musicalRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        musicalRecycler.addItemDecoration(offsetDecoration);
        mysteryRecycler.setHasFixedSize(false);
        mysteryRecycler.setNestedScrollingEnabled(false);
        mysteryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        mysteryRecycler.addItemDecoration(offsetDecoration);
        romanceRecycler.setHasFixedSize(false);
        romanceRecycler.setNestedScrollingEnabled(false);
        romanceRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        romanceRecycler.addItemDecoration(offsetDecoration);
        sportRecycler.setHasFixedSize(false);
        sportRecycler.setNestedScrollingEnabled(false);
        sportRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        sportRecycler.addItemDecoration(offsetDecoration);
        thrillerRecycler.setHasFixedSize(false);
        thrillerRecycler.setNestedScrollingEnabled(false);
        thrillerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        thrillerRecycler.addItemDecoration(offsetDecoration);
        warRecycler.setHasFixedSize(false);
        warRecycler.setNestedScrollingEnabled(false);
        warRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        warRecycler.addItemDecoration(offsetDecoration);
        westernRecycler.setHasFixedSize(false);
        westernRecycler.setNestedScrollingEnabled(false);
        westernRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        westernRecycler.addItemDecoration(offsetDecoration);
        sciFiRecycler.setHasFixedSize(false);
        sciFiRecycler.setNestedScrollingEnabled(false);
        sciFiRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        sciFiRecycler.addItemDecoration(offsetDecoration);
        // The category row gets the same horizontal setup and spacing as the movie rows, but it is
        // filled through CategoryAdapter.
        genreRecycler.setHasFixedSize(false);
        genreRecycler.setNestedScrollingEnabled(false);
        genreRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        genreRecycler.addItemDecoration(offsetDecoration);
        // The horror, drama and comedy rows sit under the combined headers horrorThrillerLayout,
        // dramaRomanceLayout and comedyCrimeLayout.
        horrorRecycler.setHasFixedSize(false);
        horrorRecycler.setNestedScrollingEnabled(false);
        horrorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        horrorRecycler.addItemDecoration(offsetDecoration);
        dramaRecycler.setHasFixedSize(false);
        dramaRecycler.setNestedScrollingEnabled(false);
        dramaRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        dramaRecycler.addItemDecoration(offsetDecoration);
        comedyRecycler.setHasFixedSize(false);
        comedyRecycler.setNestedScrollingEnabled(false);
        comedyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        comedyRecycler.addItemDecoration(offsetDecoration);
        // Built from getActivity().getPackageName(), so it always points at this app's own store
        // page, whatever SplashScreen.packageName holds.
        rateLayout.setOnClickListener(arg0 -> {
            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
            startActivity(mIntent);
        });
        // These three rows each open a fixed screen with no extras.
        dmcaLayout.setOnClickListener(arg0 -> startActivity(new Intent(getActivity(), DMCAFile.class)));
        requestLayout.setOnClickListener(arg0 -> startActivity(new Intent(getActivity(), RequestAll.class)));
        privacyLayout.setOnClickListener(arg0 -> startActivity(new Intent(getActivity(), PrivacyFile.class)));
        // Plain-text share of share_msg followed directly by the package name. Nothing is added
        // between them, so any space must already end the string resource. With no chooser wrapped
        // around the intent, the system resolves it, either to a default app or to its own picker.
        moreButton.setOnClickListener(arg0 -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });
        // Sends the same text as the share row, but setPackage limits the intent to a single app
        // package.
        whatsappButton.setOnClickListener(arg0 -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());
            // If that package is not installed, startActivity throws ActivityNotFoundException
            // rather than offering another app.
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getActivity(), "WhatsApp is not installed!",
                        Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());
                startActivity(mIntent);
            }
        });
        // Dismisses the settings panel, then restores the home content and the bottom navigation
        // of the host activity.
        closeSettingsButton.setOnClickListener(arg0 -> {
            // slide_out_down is loaded fresh on each tap, so each close plays the animation from
            // its start.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down);
            settingLayout.setVisibility(View.GONE);
            settingLayout.startAnimation(anim);
            coordinatorLayout.setVisibility(View.VISIBLE);
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException here. bottomNav is read from it directly.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.bottomNav.setVisibility(View.VISIBLE);
        });
        // The three list headers open their own screens without extras, unlike the genre headers
        // that follow.
        newReleaseLayout.setOnClickListener(arg0 -> startActivity(new Intent(getContext(), LatestMovies.class)));
        mostWatchLayout.setOnClickListener(arg0 -> startActivity(new Intent(getContext(), MostWatch.class)));
        recommendedLayout.setOnClickListener(arg0 -> startActivity(new Intent(getContext(), FeaturedMovies.class)));
        // Every genre header opens GenreMovies with two String extras, "Id" and "name". Both are
        // Strings, so the receiver must read "Id" with getStringExtra; getIntExtra would find no
        // int and return its default. Tapping the action header sends, for example, Id "5" and
        // name "Action Movies".
        actionLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "5");
            i1.putExtra("name", "Action Movies");
            startActivity(i1);
        });
        // The marvel and dc headers also open GenreMovies rather than a screen of their own. They
        // send Ids "25" and "26".
        marvelLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "25");
            i1.putExtra("name", "Best Collection");
            startActivity(i1);
        });
        dcLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "26");
            i1.putExtra("name", "More Fantasy ");
            startActivity(i1);
        });
        adventureLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "6");
            i1.putExtra("name", "Adventure Movies");
            startActivity(i1);
        });
        animationLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "7");
            i1.putExtra("name", "Animation Movies");
            startActivity(i1);
        });
        sciFiLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "20");
            i1.putExtra("name", "Sci-Fi Movies");
            startActivity(i1);
        });
        biographyLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "8");
            i1.putExtra("name", "Biography Movies");
            startActivity(i1);
        });
        // The horror-thriller header sends a single Id, "16", with the title "Horror Movies". The
        // drama-romance and comedy-crime headers below likewise send one Id each, "12" and "9".
        horrorThrillerLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "16");
            i1.putExtra("name", "Horror Movies");
            startActivity(i1);
        });
        dramaRomanceLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "12");
            i1.putExtra("name", "Drama Movies");
            startActivity(i1);
        });
        comedyCrimeLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "9");
            i1.putExtra("name", "Comedy Movies");
            startActivity(i1);
        });
        // Each header's Id is a fixed literal here. None of them is read from the cid values that
        // ChannelLoadTask stores.
        crimeLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "10");
            i1.putExtra("name", "Crime Movies");
            startActivity(i1);
        });
        documentaryLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "11");
            i1.putExtra("name", "Documentary Movies");
            startActivity(i1);
        });
        familyLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "13");
            i1.putExtra("name", "Family Movies");
            startActivity(i1);
        });
        fantasyLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "14");
            i1.putExtra("name", "Fantasy Movies");
            startActivity(i1);
        });
        historyLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "15");
            i1.putExtra("name", "History Movies");
            startActivity(i1);
        });
        musicalLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "17");
            i1.putExtra("name", "Musical Movies");
            startActivity(i1);
        });
        mysteryLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "18");
            i1.putExtra("name", "Mystery Movies");
            startActivity(i1);
        });
        romanceLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "19");
            i1.putExtra("name", "Romance Movies");
            startActivity(i1);
        });
        sportLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "21");
            i1.putExtra("name", "Sport Movies");
            startActivity(i1);
        });
        thrillerLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "22");
            i1.putExtra("name", "Thriller Movies");
            startActivity(i1);
        });
        warLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "23");
            i1.putExtra("name", "War Movies");
            startActivity(i1);
        });
        westernLayout.setOnClickListener(arg0 -> {
            Intent i1 = new Intent(getContext(), GenreMovies.class);
            i1.putExtra("Id", "24");
            i1.putExtra("name", "Western Movies");
            startActivity(i1);
        });
        // Returned before any load has finished. The rows stay empty until onPostExecute runs
        // populateAdapters.
        return rootView;
    }
    /**
     * A load still running when the view goes is cancelled, so it never fills the lists of the
     * next view. The next view starts its own load.
     */
    @Override
    public void onDestroyView() {
        // onDestroyView and onPostExecute both run on the main thread, so a result cannot be
        // delivered part way through this method.
        super.onDestroyView();
        // cancel(true) also interrupts the worker thread if fetchUrl is blocked. A cancelled task
        // gets onCancelled instead of onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * An inner, non-static class, because it reads the fragment's view and list fields directly;
     * the annotation silences the lint warning about holding that reference. It uses the raw
     * AsyncTask type, so parameters and results arrive as Object and are cast back by hand.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask {
        /**
         * Runs on a background thread. It only fetches the response text; all parsing and view
         * work happens later in onPostExecute.
         */
        @Override
        public Object doInBackground(Object[] args) {
            // args is the String[] handed to execute, so element 0 is ApiConfig.homeUrl. If
            // execute were given a bare String, varargs would build an Object[] and this cast
            // would throw ClassCastException.
            return NetworkClient.fetchUrl(((String[]) args)[0]);
        }
        /**
         * Runs on the calling thread inside execute, before doInBackground starts, so the spinner
         * appears in the same frame the load begins.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            scrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // The raw AsyncTask hands the result over as Object
        @Override
        public void onPostExecute(Object result) {
            // The cast makes the compiler pick the String overload below. Without it, this call
            // would bind to this same method and recurse until the stack overflows.
            onPostExecute((String) result);
        }
        /**
         * Parses on the main thread. A null or empty result shows notFoundLayout. Any other result
         * is parsed and handed to populateAdapters, even when parsing stops part way.
         */
        public void onPostExecute(String result) {
            // AsyncTask's own onPostExecute has an empty body, so this call only keeps the usual
            // override chain.
            super.onPostExecute(result);
            // The spinner is hidden on every outcome. The empty-result branch below hides the
            // content again.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // A response of only whitespace passes this check. It then fails in the JSONObject
            // constructor and lands in the catch below.
            if (result != null && result.length() != 0) {
                scrollView.setVisibility(View.VISIBLE);
                notFoundLayout.setVisibility(View.GONE);
                try {
                    // Every section lives under the root key "GTEMPAT". If that key is missing or
                    // not an object, the JSONException skips all sections, and populateAdapters
                    // then runs with every list empty, hiding each movie header.
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("GTEMPAT");
                    //category items
                    JSONArray jsonArray = jsonObject.getJSONArray("categorylist");
                    // Each category object must carry all three keys. A missing one stops the
                    // whole parse here, before any movie section. getInt accepts either a number
                    // or a numeric string for "cid", so "12" and 12 both give 12.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ConfigBean cate = new ConfigBean();
                        cate.setNumber(obj.getInt("cid"));
                        cate.setLabel(obj.getString("category_name"));
                        cate.setText(obj.getString("category_image"));
                        // Appended, not replaced, so a second load into the same view would add
                        // the categories again after the first set.
                        categories.add(cate);
                    }
                    //featured items
                    JSONArray FeaturedArray = jsonObject.getJSONArray("popular_channels");
                    // The "popular_channels" array fills featuredChannels, which the featured row
                    // shows under recommendedLayout.
                    for (int i = 0; i < FeaturedArray.length(); i++) {
                        JSONObject objJson = FeaturedArray.getJSONObject(i);
                        // Each key is stored through a fixed setter, for example "channel_title"
                        // through setYear, "channel_desc" through setImageUrl and "cat_id" through
                        // setUrl. Every section below repeats exactly these 21 pairs, in a
                        // different order. The order of the calls does not matter, but the pairing
                        // does. Keep it identical across sections, because every row is shown
                        // through the same FavoriteAdapter class.
                        DetailsBean objItem = new DetailsBean();
                        // "id" goes through getInt, so a non-numeric value such as "abc" throws
                        // JSONException. That ends the parse for this section and every section
                        // after it.
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // An item is added only after all its reads succeed, so a missing key
                        // never leaves a half-filled bean in the list. Items added earlier from
                        // the same array stay.
                        featuredChannels.add(objItem);
                    }
                    //latest items
                    JSONArray LatestArray = jsonObject.getJSONArray("new_channels");
                    // "new_channels" fills latestChannels, shown in latestRecycler under
                    // newReleaseLayout.
                    for (int i = 0; i < LatestArray.length(); i++) {
                        JSONObject objJson = LatestArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Appended to the end, so the row keeps the server's order for this array.
                        latestChannels.add(objItem);
                    }
                    //popular items
                    JSONArray PopularArray = jsonObject.getJSONArray("mostwatch_channels");
                    // "mostwatch_channels" fills popularChannels for popularRecycler under
                    // mostWatchLayout. Key and field names differ here, so a row is matched by
                    // key, not by name.
                    for (int i = 0; i < PopularArray.length(); i++) {
                        JSONObject objJson = PopularArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        popularChannels.add(objItem);
                    }
                    //marvel items
                    JSONArray MarvelArray = jsonObject.getJSONArray("marvel_channels");
                    // "marvel_channels" fills marvelChannels for marvelRecycler under
                    // marvelLayout.
                    for (int i = 0; i < MarvelArray.length(); i++) {
                        JSONObject objJson = MarvelArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        marvelChannels.add(objItem);
                    }
                    //dc items
                    JSONArray DcArray = jsonObject.getJSONArray("dc_channels");
                    // "dc_channels" fills dcChannels for dcRecycler under dcLayout.
                    for (int i = 0; i < DcArray.length(); i++) {
                        JSONObject objJson = DcArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        dcChannels.add(objItem);
                    }
                    //action items
                    JSONArray ActionArray = jsonObject.getJSONArray("action");
                    // "action" fills actionChannels. Unlike the sections above, each object here
                    // must also carry a "cid" key. A missing cid throws after the other reads but
                    // before the add, so that item is lost and parsing stops.
                    for (int i = 0; i < ActionArray.length(); i++) {
                        JSONObject objJson = ActionArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Overwritten on every pass, so after the loop actionCid holds the cid of
                        // the last object. For three objects with cids "4", "4" and "7", it ends
                        // as "7".
                        actionCid = objJson.getString("cid");
                        actionChannels.add(objItem);
                    }
                    //adventure items
                    JSONArray AdventureArray = jsonObject.getJSONArray("adventure");
                    // "adventure" fills adventureChannels and, like "action", needs a "cid" in
                    // each object.
                    for (int i = 0; i < AdventureArray.length(); i++) {
                        JSONObject objJson = AdventureArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Same last-one-wins rule as actionCid: only the final object's cid
                        // survives the loop.
                        adventureCid = objJson.getString("cid");
                        adventureChannels.add(objItem);
                    }
                    //animation items
                    JSONArray AnimationArray = jsonObject.getJSONArray("animation");
                    // "animation" fills animationChannels and also needs a "cid" in each object.
                    for (int i = 0; i < AnimationArray.length(); i++) {
                        JSONObject objJson = AnimationArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Keeps only the last object's cid; an empty "animation" array leaves the
                        // previous value in place.
                        animationCid = objJson.getString("cid");
                        animationChannels.add(objItem);
                    }
                    //biography items
                    JSONArray BiographyArray = jsonObject.getJSONArray("biography");
                    // "biography" fills biographyChannels. No cid is read for biography, crime,
                    // documentary, family, fantasy, history, musical, mystery, romance, sport,
                    // thriller, war or western.
                    for (int i = 0; i < BiographyArray.length(); i++) {
                        JSONObject objJson = BiographyArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        biographyChannels.add(objItem);
                    } //crime items
                    JSONArray CrimeArray = jsonObject.getJSONArray("crime");
                    // "crime" fills crimeChannels for crimeRecycler under crimeLayout.
                    for (int i = 0; i < CrimeArray.length(); i++) {
                        JSONObject objJson = CrimeArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        crimeChannels.add(objItem);
                    }//documentary items
                    JSONArray DocumentaryArray = jsonObject.getJSONArray("documentary");
                    // "documentary" fills documentaryChannels for documentaryRecycler under
                    // documentaryLayout.
                    for (int i = 0; i < DocumentaryArray.length(); i++) {
                        JSONObject objJson = DocumentaryArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        documentaryChannels.add(objItem);
                    }
                    //family items
                    JSONArray FamilyArray = jsonObject.getJSONArray("family");
                    // "family" fills familyChannels for familyRecycler under familyLayout.
                    for (int i = 0; i < FamilyArray.length(); i++) {
                        JSONObject objJson = FamilyArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        familyChannels.add(objItem);
                    }
                    //fantasy items
                    JSONArray FantasyArray = jsonObject.getJSONArray("fantasy");
                    // "fantasy" fills fantasyChannels for fantasyRecycler under fantasyLayout.
                    for (int i = 0; i < FantasyArray.length(); i++) {
                        JSONObject objJson = FantasyArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        fantasyChannels.add(objItem);
                    }
                    //history items
                    JSONArray HistoryArray = jsonObject.getJSONArray("history");
                    // "history" fills historyChannels for historyRecycler under historyLayout.
                    for (int i = 0; i < HistoryArray.length(); i++) {
                        JSONObject objJson = HistoryArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        historyChannels.add(objItem);
                    }
                    //musical items
                    JSONArray MusicalArray = jsonObject.getJSONArray("musical");
                    // "musical" fills musicalChannels for musicalRecycler under musicalLayout.
                    for (int i = 0; i < MusicalArray.length(); i++) {
                        JSONObject objJson = MusicalArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        musicalChannels.add(objItem);
                    }
                    //mystery items
                    JSONArray MysteryArray = jsonObject.getJSONArray("mystery");
                    // "mystery" fills mysteryChannels for mysteryRecycler under mysteryLayout.
                    for (int i = 0; i < MysteryArray.length(); i++) {
                        JSONObject objJson = MysteryArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        mysteryChannels.add(objItem);
                    }
                    //romance items
                    JSONArray RomanceArray = jsonObject.getJSONArray("romance");
                    // "romance" fills romanceChannels for romanceRecycler under romanceLayout.
                    for (int i = 0; i < RomanceArray.length(); i++) {
                        JSONObject objJson = RomanceArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        romanceChannels.add(objItem);
                    }

                    //sport items
                    JSONArray SportArray = jsonObject.getJSONArray("sport");
                    // "sport" fills sportChannels for sportRecycler under sportLayout.
                    for (int i = 0; i < SportArray.length(); i++) {
                        JSONObject objJson = SportArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        sportChannels.add(objItem);
                    }
                    //thriller items
                    JSONArray ThrillerArray = jsonObject.getJSONArray("thriller");
                    // "thriller" fills thrillerChannels for thrillerRecycler under thrillerLayout.
                    for (int i = 0; i < ThrillerArray.length(); i++) {
                        JSONObject objJson = ThrillerArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        thrillerChannels.add(objItem);
                    }
                    //war channels
                    JSONArray WarArray = jsonObject.getJSONArray("war");
                    // "war" fills warChannels for warRecycler under warLayout.
                    for (int i = 0; i < WarArray.length(); i++) {
                        JSONObject objJson = WarArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        warChannels.add(objItem);
                    }
                    //western channels
                    JSONArray WesternArray = jsonObject.getJSONArray("western");
                    // "western" fills westernChannels for westernRecycler under westernLayout.
                    for (int i = 0; i < WesternArray.length(); i++) {
                        JSONObject objJson = WesternArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        westernChannels.add(objItem);
                    }
                    //scifi channels
                    JSONArray sciFiArray = jsonObject.getJSONArray("sci-fi");
                    // The key is "sci-fi" with a hyphen, and it fills sciFiChannels. Each object
                    // needs a "cid", as in "action".
                    for (int i = 0; i < sciFiArray.length(); i++) {
                        JSONObject objJson = sciFiArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // After the loop scifiCid holds the last object's cid, or keeps its
                        // earlier value when the array is empty.
                        scifiCid = objJson.getString("cid");
                        sciFiChannels.add(objItem);
                    }
                    //horr-thriller channels
                    JSONArray HorrorArray = jsonObject.getJSONArray("horror");
                    // "horror" fills horrorChannels, shown under the combined horrorThrillerLayout
                    // header, and needs a "cid" per object.
                    for (int i = 0; i < HorrorArray.length(); i++) {
                        JSONObject objJson = HorrorArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Last-one-wins, like the other cid fields.
                        horrorCid = objJson.getString("cid");
                        horrorChannels.add(objItem);
                    }
                    //drama-romance channels
                    JSONArray DramaArray = jsonObject.getJSONArray("drama");
                    // "drama" fills dramaChannels, shown under dramaRomanceLayout, and needs a
                    // "cid" per object.
                    for (int i = 0; i < DramaArray.length(); i++) {
                        JSONObject objJson = DramaArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Keeps only the final object's cid.
                        dramaCid = objJson.getString("cid");
                        dramaChannels.add(objItem);
                    }
                    //comedy-crime channels
                    JSONArray ComedyArray = jsonObject.getJSONArray("comedy");
                    // "comedy" fills comedyChannels, shown under comedyCrimeLayout, and needs a
                    // "cid" per object. It is the last section, so it stays empty whenever any
                    // earlier section fails.
                    for (int i = 0; i < ComedyArray.length(); i++) {
                        JSONObject objJson = ComedyArray.getJSONObject(i);
                        DetailsBean objItem = new DetailsBean();
                        objItem.setMovieId(objJson.getInt("id"));
                        objItem.setYear(objJson.getString("channel_title"));
                        objItem.setSubtitleList(objJson.getString("channel_quality"));
                        objItem.setDescription(objJson.getString("channel_thumbnail"));
                        objItem.setGenre(objJson.getString("channel_url"));
                        objItem.setRated(objJson.getString("channel_subtitle"));
                        objItem.setImageTmdb(objJson.getString("subtitlelist"));
                        objItem.setImageUrl(objJson.getString("channel_desc"));
                        objItem.setTitle(objJson.getString("channel_trailer"));
                        objItem.setRuntime(objJson.getString("year"));
                        objItem.setDirector(objJson.getString("imdbrating"));
                        objItem.setRating(objJson.getString("image_tmdb"));
                        objItem.setDownload(objJson.getString("channel_urlembed"));
                        objItem.setWriter(objJson.getString("rated"));
                        objItem.setActors(objJson.getString("runtime"));
                        objItem.setQuality(objJson.getString("director"));
                        objItem.setCountry(objJson.getString("stars"));
                        objItem.setEmbed(objJson.getString("writer"));
                        objItem.setSubtitle(objJson.getString("country"));
                        objItem.setImage(objJson.getString("category_name"));
                        objItem.setUrl(objJson.getString("cat_id"));
                        // Keeps only the final object's cid.
                        comedyCid = objJson.getString("cid");
                        comedyChannels.add(objItem);
                    }
                } catch (JSONException e) {
                    // A parse error only prints the stack trace. Lists keep what was added before
                    // the failure, and later sections stay empty. If "crime" is missing, for
                    // example, the rows parsed before it are shown, and every row from crime
                    // onward is hidden.
                    e.printStackTrace();
                }
                // Runs after both full and partial parses, so the screen always reflects whatever
                // was parsed.
                populateAdapters();
            } else {
                // The content shown a moment earlier is hidden again, leaving only the not-found
                // panel.
                scrollView.setVisibility(View.GONE);
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches adapters once the lists are filled, on the main thread. The category adapter is
     * always set, even with no categories. Every other row gets a new FavoriteAdapter and a visible
     * header when its list has items, and a GONE header when it is empty. Each call builds new
     * adapters, so calling it again rebinds every row.
     */
    public void populateAdapters() {
        // Called from onPostExecute, so every setAdapter here runs on the main thread.
        categoryAdapter = new CategoryAdapter(getActivity(),
                categories);
        genreRecycler.setAdapter(categoryAdapter);
        // latestChannels drives newReleaseLayout. With 0 items the header is GONE, and
        // latestRecycler gets no adapter from this call.
        if (!latestChannels.isEmpty()) {
            latestAdapter = new FavoriteAdapter(getActivity(),
                    latestChannels);
            latestRecycler.setAdapter(latestAdapter);
            newReleaseLayout.setVisibility(View.VISIBLE);
        } else {
            newReleaseLayout.setVisibility(View.GONE);
        }
        // popularChannels, filled from "mostwatch_channels", drives mostWatchLayout.
        if (!popularChannels.isEmpty()) {
            popularAdapter = new FavoriteAdapter(getActivity(),
                    popularChannels);
            popularRecycler.setAdapter(popularAdapter);
            mostWatchLayout.setVisibility(View.VISIBLE);
        } else {
            mostWatchLayout.setVisibility(View.GONE);
        }
        // marvelChannels drives marvelLayout, and marvelRecycler gets a FavoriteAdapter over that
        // list.
        if (!marvelChannels.isEmpty()) {
            popularAdapter = new FavoriteAdapter(getActivity(),
                    marvelChannels);
            marvelRecycler.setAdapter(popularAdapter);
            marvelLayout.setVisibility(View.VISIBLE);
        } else {
            marvelLayout.setVisibility(View.GONE);
        }
        // dcChannels drives dcLayout, and dcRecycler gets a FavoriteAdapter over that list.
        if (!dcChannels.isEmpty()) {
            popularAdapter = new FavoriteAdapter(getActivity(),
                    dcChannels);
            dcRecycler.setAdapter(popularAdapter);
            dcLayout.setVisibility(View.VISIBLE);
        } else {
            dcLayout.setVisibility(View.GONE);
        }
        // featuredChannels, filled from "popular_channels", drives recommendedLayout.
        if (!featuredChannels.isEmpty()) {
            featuredAdapter = new FavoriteAdapter(getActivity(),
                    featuredChannels);
            featuredRecycler.setAdapter(featuredAdapter);
            recommendedLayout.setVisibility(View.VISIBLE);
        } else {
            recommendedLayout.setVisibility(View.GONE);
        }
        // From here on, each genre list drives the header of the same name.
        if (!actionChannels.isEmpty()) {
            actionAdapter = new FavoriteAdapter(getActivity(),
                    actionChannels);
            actionRecycler.setAdapter(actionAdapter);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.GONE);
        }
        if (!adventureChannels.isEmpty()) {
            adventureAdapter = new FavoriteAdapter(getActivity(),
                    adventureChannels);
            adventureRecycler.setAdapter(adventureAdapter);
            adventureLayout.setVisibility(View.VISIBLE);
        } else {
            adventureLayout.setVisibility(View.GONE);
        }
        if (!animationChannels.isEmpty()) {
            animationAdapter = new FavoriteAdapter(getActivity(),
                    animationChannels);
            animationRecycler.setAdapter(animationAdapter);
            animationLayout.setVisibility(View.VISIBLE);
        } else {
            animationLayout.setVisibility(View.GONE);
        }
        if (!biographyChannels.isEmpty()) {
            biographyAdapter = new FavoriteAdapter(getActivity(),
                    biographyChannels);
            biographyRecycler.setAdapter(biographyAdapter);
            biographyLayout.setVisibility(View.VISIBLE);
        } else {
            biographyLayout.setVisibility(View.GONE);
        }
        if (!crimeChannels.isEmpty()) {
            crimeAdapter = new FavoriteAdapter(getActivity(),
                    crimeChannels);
            crimeRecycler.setAdapter(crimeAdapter);
            crimeLayout.setVisibility(View.VISIBLE);
        } else {
            crimeLayout.setVisibility(View.GONE);
        }
        if (!documentaryChannels.isEmpty()) {
            documentaryAdapter = new FavoriteAdapter(getActivity(),
                    documentaryChannels);
            documentaryRecycler.setAdapter(documentaryAdapter);
            documentaryLayout.setVisibility(View.VISIBLE);
        } else {
            documentaryLayout.setVisibility(View.GONE);
        }
        if (!familyChannels.isEmpty()) {
            familyAdapter = new FavoriteAdapter(getActivity(),
                    familyChannels);
            familyRecycler.setAdapter(familyAdapter);
            familyLayout.setVisibility(View.VISIBLE);
        } else {
            familyLayout.setVisibility(View.GONE);
        }
        if (!fantasyChannels.isEmpty()) {
            fantasyAdapter = new FavoriteAdapter(getActivity(),
                    fantasyChannels);
            fantasyRecycler.setAdapter(fantasyAdapter);
            fantasyLayout.setVisibility(View.VISIBLE);
        } else {
            fantasyLayout.setVisibility(View.GONE);
        }
        if (!historyChannels.isEmpty()) {
            historyAdapter = new FavoriteAdapter(getActivity(),
                    historyChannels);
            historyRecycler.setAdapter(historyAdapter);
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        if (!musicalChannels.isEmpty()) {
            musicalAdapter = new FavoriteAdapter(getActivity(),
                    musicalChannels);
            musicalRecycler.setAdapter(musicalAdapter);
            musicalLayout.setVisibility(View.VISIBLE);
        } else {
            musicalLayout.setVisibility(View.GONE);
        }
        if (!mysteryChannels.isEmpty()) {
            mysteryAdapter = new FavoriteAdapter(getActivity(),
                    mysteryChannels);
            mysteryRecycler.setAdapter(mysteryAdapter);
            mysteryLayout.setVisibility(View.VISIBLE);
        } else {
            mysteryLayout.setVisibility(View.GONE);
        }
        if (!romanceChannels.isEmpty()) {
            romanceAdapter = new FavoriteAdapter(getActivity(),
                    romanceChannels);
            romanceRecycler.setAdapter(romanceAdapter);
            romanceLayout.setVisibility(View.VISIBLE);
        } else {
            romanceLayout.setVisibility(View.GONE);
        }
        if (!sportChannels.isEmpty()) {
            sportAdapter = new FavoriteAdapter(getActivity(),
                    sportChannels);
            sportRecycler.setAdapter(sportAdapter);
            sportLayout.setVisibility(View.VISIBLE);
        } else {
            sportLayout.setVisibility(View.GONE);
        }
        if (!thrillerChannels.isEmpty()) {
            thrillerAdapter = new FavoriteAdapter(getActivity(),
                    thrillerChannels);
            thrillerRecycler.setAdapter(thrillerAdapter);
            thrillerLayout.setVisibility(View.VISIBLE);
        } else {
            thrillerLayout.setVisibility(View.GONE);
        }
        if (!warChannels.isEmpty()) {
            warAdapter = new FavoriteAdapter(getActivity(),
                    warChannels);
            warRecycler.setAdapter(warAdapter);
            warLayout.setVisibility(View.VISIBLE);
        } else {
            warLayout.setVisibility(View.GONE);
        }
        if (!westernChannels.isEmpty()) {
            westernAdapter = new FavoriteAdapter(getActivity(),
                    westernChannels);
            westernRecycler.setAdapter(westernAdapter);
            westernLayout.setVisibility(View.VISIBLE);
        } else {
            westernLayout.setVisibility(View.GONE);
        }
        if (!sciFiChannels.isEmpty()) {
            sciFiAdapter = new FavoriteAdapter(getActivity(),
                    sciFiChannels);
            sciFiRecycler.setAdapter(sciFiAdapter);
            sciFiLayout.setVisibility(View.VISIBLE);
        } else {
            sciFiLayout.setVisibility(View.GONE);
        }
        // horrorChannels drives the combined horrorThrillerLayout header.
        if (!horrorChannels.isEmpty()) {
            horrorAdapter = new FavoriteAdapter(getActivity(),
                    horrorChannels);
            horrorRecycler.setAdapter(horrorAdapter);
            horrorThrillerLayout.setVisibility(View.VISIBLE);
        } else {
            horrorThrillerLayout.setVisibility(View.GONE);
        }
        // dramaChannels drives the combined dramaRomanceLayout header.
        if (!dramaChannels.isEmpty()) {
            dramaAdapter = new FavoriteAdapter(getActivity(),
                    dramaChannels);
            dramaRecycler.setAdapter(dramaAdapter);
            dramaRomanceLayout.setVisibility(View.VISIBLE);
        } else {
            dramaRomanceLayout.setVisibility(View.GONE);
        }
        // comedyChannels drives the combined comedyCrimeLayout header. Being the last row, it is
        // the one most often hidden after a partial parse.
        if (!comedyChannels.isEmpty()) {
            comedyAdapter = new FavoriteAdapter(getActivity(),
                    comedyChannels);
            comedyRecycler.setAdapter(comedyAdapter);
            comedyCrimeLayout.setVisibility(View.VISIBLE);
        } else {
            comedyCrimeLayout.setVisibility(View.GONE);
        }
    }

}
