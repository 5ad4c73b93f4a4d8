/*
 * Builds an information screen whose rows each launch something on click: the app's Play Store
 * page, the request, DMCA and privacy activities, a general text share, and a share aimed at
 * WhatsApp. Everything is wired in onCreateView, which inflates fragment_more, looks up the views,
 * attaches the listeners and writes the version label before returning the view. Listeners read
 * getActivity() when clicked, so they rely on the fragment still being attached at that moment.
 */
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.DMCAFile;
import com.velbemex.appfree2021.actdata.PrivacyFile;
import com.velbemex.appfree2021.actdata.RequestAll;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * shows More items
 */
public class MoreFragment extends Fragment {

    //UI
    public View view;
    public TextView nameText;
    public CircleImageView avatarView;
    public ImageView moreButton;
    public ImageView whatsappButton;
    public LinearLayout rateLayout, requestLayout, dmcaLayout, privacyLayout, termsLayout;
    public TextView versionText;

    //Vars
    public String versionName = "1.0";


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflating with attachToRoot false returns the layout unattached; the fragment system
        // adds it to the container itself.
        view = layoutInflater.inflate(R.layout.fragment_more, viewGroup, false);

        nameText = view.findViewById(R.id.name);
        avatarView = view.findViewById(R.id.image);

        rateLayout = view.findViewById(R.id.rate);
        requestLayout = view.findViewById(R.id.request);
        dmcaLayout = view.findViewById(R.id.dmca);
        privacyLayout = view.findViewById(R.id.privacy);
        termsLayout = view.findViewById(R.id.terms);
        versionText = view.findViewById(R.id.version);

        moreButton = view.findViewById(R.id.more);
        whatsappButton = view.findViewById(R.id.wa);

        rateLayout.setOnClickListener(view1 -> {
            // The store link is built from this app's package name, so it points at whichever
            // package the build installs under.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
            startActivity(i);
        });

        //open request activity
        requestLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), RequestAll.class);
            startActivity(intent);
        });

        // The label shows the versionName field as set on this instance, not a value read from the
        // installed package.
        versionText.setText(versionName);

        //open dmca activity
        dmcaLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DMCAFile.class);
            startActivity(intent);
        });

        //open privacy activity
        privacyLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PrivacyFile.class);
            startActivity(intent);
        });


        //share button event
        moreButton.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package name is appended to share_msg with no separator, so any spacing or
            // prefix must come from the string resource.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        });

        //direct share button to whatsapp
        whatsappButton.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Setting the package restricts the intent to that one app; when it isn't installed,
            // startActivity throws ActivityNotFoundException and the catch below runs.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());

            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException e) {
                //Handle the error
                Toast.makeText(getActivity(), "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                // The fallback repeats the same text share without a package, so the system offers
                // any app that accepts text/plain.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getActivity().getPackageName());
                startActivity(intent);
            }



        });

        return view;
    }
}
