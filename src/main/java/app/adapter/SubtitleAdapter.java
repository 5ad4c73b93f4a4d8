/*
 * Lists subtitle choices for the PlayerMovies screen, showing each StringPair's key as its label
 * and using its value as the address of a subtitle file. Tapping a card builds a single-sample
 * text source from that address, merges it with the activity's mediaSource and hands the result to
 * the activity's player, then hides lay_sub. The adapter reads and writes PlayerMovies fields
 * directly, so context must be that activity.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.PlayerMovies;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.model.StringPair;

import java.util.ArrayList;

public class SubtitleAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<StringPair> subtitles;

    public SubtitleAdapter(Context context, ArrayList<StringPair> subtitles) {
        this.subtitles = subtitles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (subtitles != null)
            return subtitles.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subtitle, parent, false);

        return new SubtitleHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final SubtitleHolder holder = (SubtitleHolder) viewHolder;
        // Position i always lies within subtitles, since getItemCount reports its size.
        final StringPair subtitle = subtitles.get(i);

        holder.titleText.setText(subtitle.key);
        // Attach the chosen SubRip subtitle to the current media and restart playback
        holder.cardView.setOnClickListener(view -> {
            // The cast runs only on tap, so a context that is not a PlayerMovies binds fine but
            // throws ClassCastException on the first tap.
            PlayerMovies activity = (PlayerMovies) context;
            // Overwritten on each choice, so pastebinUrl always holds the most recently picked
            // address.
            activity.pastebinUrl = subtitle.value;
            // A new data source factory is built on each tap; it requests the file with a user
            // agent built from the activity and the "ExoPlayer" label.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "ExoPlayer"));
            Uri uri = Uri.parse(activity.pastebinUrl);
            Format subtitleFormat = Format.createTextSampleFormat(null, "application/x-subrip", -1 , "ar");
            SingleSampleMediaSource caption = new SingleSampleMediaSource(uri, dataSourceFactory, subtitleFormat,  -9223372036854775807L);
            // Each choice is merged with activity.mediaSource, which this code does not reassign. So
            // picking another subtitle replaces the previous caption track instead of stacking a
            // second one.
            activity.player.a(new MergingMediaSource(activity.mediaSource, caption), false, false);
            activity.player.c(true);
            activity.player.c(true);
            // GONE removes the list from layout, so surrounding views take its space until other
            // code shows it again.
            activity.lay_sub.setVisibility(View.GONE);
        });
    }

    public class SubtitleHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public CardView cardView;

        public SubtitleHolder(View v) {
            super(v);
            // The whole card, not just the text, is the tap target set in onBindViewHolder.
            titleText = v.findViewById(R.id.textjudul);
            cardView = v.findViewById(R.id.card_view);
        }
    }
}
