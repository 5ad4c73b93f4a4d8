/*
 * Fills item_movies_search rows with a title and a poster for each DetailsBean and opens a movie
 * screen when a row is tapped. The poster follows the same two MainActivity flags as the home
 * list: when both match, a remote image is loaded, and otherwise a round initials drawable is
 * shown. The tap handler is written inline here but applies the same ad rule as
 * MovieClickListener. It uses the same ApiConfig.counter, so opens from either list count toward
 * one threshold.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.AdvertiseShow;
import com.velbemex.appfree2021.actdata.DetailMovies;
import com.velbemex.appfree2021.actdata.MainActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import app.dashboard.DashboardFragment;
import app.model.DetailsBean;
import app.model2.ApiConfig;

import java.util.ArrayList;

public class MovieSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DetailsBean> movies;

    public MovieSearchAdapter(Context context, ArrayList<DetailsBean> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if (movies != null)
            return movies.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView places and recycles the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_search, parent, false);

        return new MovieSearchHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder returns a MovieSearchHolder whatever viewType
        // is.
        final MovieSearchAdapter.MovieSearchHolder holder = (MovieSearchAdapter.MovieSearchHolder) viewHolder;
        final DetailsBean mo = movies.get(i);

        // Letter avatar from the first two characters of the title
        String title = mo.title;
        // "Up" stays whole and is uppercased to "UP"; "Inception" is cut to "In", giving "IN". The
        // title must be non-null or length() throws.
        String initials = title;
        if (title.length() > 2) {
            initials = title.substring(0, 2);
        }
        ColorGenerator colorGenerator = ColorGenerator.DEFAULT;
        // A new random color is drawn on every bind, so a recycled row can show the same movie in
        // another color.
        int color = colorGenerator.getRandomColor();
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .toUpperCase()
                .endConfig()
                .buildRound(initials, color);

        // The full title is shown as text next to either the poster or the initials.
        holder.title.setText(mo.title);
        // The poster is fetched only when status_gdpr is "ada" and status_access is "aktif".
        // Otherwise the initials drawable is shown. That drawable is built on every bind, even
        // when the poster branch is taken.
        if (MainActivity.status_gdpr.equals("ada") && MainActivity.status_access.equals("aktif")){
            // Both flags must be non-null before binding because equals is called on them; the bg
            // drawable fills the view while Glide loads.
            Glide.with(context).load("http://image.tmdb.org/t/p/w300/" + mo.imageTmdb).placeholder(R.drawable.bg).into(holder.poster);
        } else {
            holder.poster.setImageDrawable(drawable);
        }

        // The lambda captures this row's bean and the adapter's context, and each bind replaces
        // the previous listener on the recycled layout.
        holder.rootLayout.setOnClickListener(view -> {
            // Once enough detail pages were opened, go through the ad screen and reset the counter
            if (ApiConfig.counter >= DashboardFragment.spareCounter) {
                // Edge case: with spareCounter at 0 every tap comes here, since the counter only
                // ever holds 0 or higher; with 2, the first two taps go to details and the third
                // shows the ad screen.
                Intent intent = new Intent(context, AdvertiseShow.class);
                // Every value goes through String.valueOf, so the receiving screen reads all
                // extras as strings, and a null String field arrives as "null".
                intent.putExtra("Id", String.valueOf(mo.movieId));
                intent.putExtra("Title", String.valueOf(mo.title));
                intent.putExtra("Quality", String.valueOf(mo.quality));
                intent.putExtra("Year", String.valueOf(mo.year));
                intent.putExtra("Image", String.valueOf(mo.image));
                intent.putExtra("IMDBRating", String.valueOf(mo.imdbRating));
                intent.putExtra("Rated", String.valueOf(mo.rated));
                intent.putExtra("Runtime", String.valueOf(mo.runtime));
                intent.putExtra("Actors", String.valueOf(mo.actors));
                intent.putExtra("ImageTMDB", String.valueOf(mo.imageTmdb));
                intent.putExtra("Director", String.valueOf(mo.director));
                intent.putExtra("Writer", String.valueOf(mo.writer));

                intent.putExtra("EmbedURL", String.valueOf(mo.embedUrl));

                intent.putExtra("URL", String.valueOf(mo.url));
                intent.putExtra("Subtitle", String.valueOf(mo.subtitle));
                intent.putExtra("Genre", String.valueOf(mo.genre));
                intent.putExtra("Download", String.valueOf(mo.download));
                intent.putExtra("Trailer", String.valueOf(mo.trailer));
                intent.putExtra("Description", String.valueOf(mo.description));
                intent.putExtra("Country", String.valueOf(mo.country));
                intent.putExtra("Embed", String.valueOf(mo.embedUrl));
                intent.putExtra("Cat_Id", String.valueOf(mo.catId));
                intent.putExtra("ListSubtitle", String.valueOf(mo.subtitleList));
                // context must be able to start activities, since it launches both screens.
                context.startActivity(intent);

                // Reset after startActivity returns, so a failed start leaves the counter as it
                // was.
                ApiConfig.counter = 0;
            } else {

                // Same twenty-three keys as the ad branch, in another order, which does not matter
                // for keyed extras.
                Intent intent = new Intent(context, DetailMovies.class);
                intent.putExtra("Id", String.valueOf(mo.movieId));
                intent.putExtra("Title", String.valueOf(mo.title));
                intent.putExtra("Quality", String.valueOf(mo.quality));
                intent.putExtra("Year", String.valueOf(mo.year));
                intent.putExtra("IMDBRating", String.valueOf(mo.imdbRating));
                intent.putExtra("Rated", String.valueOf(mo.rated));
                intent.putExtra("Runtime", String.valueOf(mo.runtime));
                intent.putExtra("ImageTMDB", String.valueOf(mo.imageTmdb));
                intent.putExtra("Image", String.valueOf(mo.image));
                intent.putExtra("EmbedURL", String.valueOf(mo.embedUrl));

                intent.putExtra("URL", String.valueOf(mo.url));
                intent.putExtra("Subtitle", String.valueOf(mo.subtitle));
                intent.putExtra("Actors", String.valueOf(mo.actors));
                intent.putExtra("Director", String.valueOf(mo.director));
                intent.putExtra("Writer", String.valueOf(mo.writer));
                intent.putExtra("Genre", String.valueOf(mo.genre));
                intent.putExtra("Download", String.valueOf(mo.download));
                intent.putExtra("Trailer", String.valueOf(mo.trailer));
                intent.putExtra("Description", String.valueOf(mo.description));
                intent.putExtra("Country", String.valueOf(mo.country));
                intent.putExtra("Embed", String.valueOf(mo.embedUrl));
                intent.putExtra("Cat_Id", String.valueOf(mo.catId));
                intent.putExtra("ListSubtitle", String.valueOf(mo.subtitleList));
                context.startActivity(intent);

                // Click callbacks run on the main thread, so this static update and the home
                // list's update do not interleave.
                ApiConfig.counter++;

            }
        });
    }

    public class MovieSearchHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public TextView title;
        public LinearLayout rootLayout;

        public MovieSearchHolder(View v) {
            super(v);
            poster = v.findViewById(R.id.image);
            // The title text is bound to the view with id judul.
            title = v.findViewById(R.id.judul);
            rootLayout = v.findViewById(R.id.rootLayout);
        }
    }
}
