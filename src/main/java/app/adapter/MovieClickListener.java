/*
 * On each tap of a home poster, decides whether to open the movie's detail screen directly or to
 * show the AdvertiseShow screen first. The choice uses a static counter in ApiConfig that
 * MovieSearchAdapter's tap handler also reads and writes. Both branches copy the same twenty-three
 * values of the DetailsBean into string extras and start the chosen screen with the adapter's
 * context. The counter rises by one for each direct detail open and goes back to zero when the ad
 * screen opens.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.velbemex.appfree2021.actdata.AdvertiseShow;
import com.velbemex.appfree2021.actdata.DetailMovies;

import app.dashboard.DashboardFragment;
import app.model.DetailsBean;
import app.model2.ApiConfig;

public class MovieClickListener implements View.OnClickListener {
    /**
     * Kept only for its context, which must be able to start activities.
     */
    public final HomeMovieAdapter adapter;
    /**
     * Only the reference is stored, so later changes to this bean's fields show up in the extras
     * of the next tap.
     */
    public final DetailsBean movie;

    public MovieClickListener(HomeMovieAdapter adapter, DetailsBean movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(final View view) {
        // Once enough detail pages were opened, go through the ad screen and reset the counter
        if (ApiConfig.counter >= DashboardFragment.spareCounter) {
            // Example: with spareCounter at 3, taps made while the counter is 0, 1 and 2 open
            // DetailMovies and raise it to 3. The fourth tap finds 3 >= 3, lands here and resets
            // it. spareCounter is read on every tap, so a change to it takes effect on the next
            // tap.
            Intent intent = new Intent(adapter.context, AdvertiseShow.class);
            // String.valueOf turns each field into text, so numeric ids and ratings arrive as
            // strings, and a null String field arrives as the text "null".
            intent.putExtra("Id", String.valueOf(movie.movieId));
                intent.putExtra("Title", String.valueOf(movie.title));
                intent.putExtra("Quality", String.valueOf(movie.quality));
                intent.putExtra("Year", String.valueOf(movie.year));
                intent.putExtra("Image", String.valueOf(movie.image));
                intent.putExtra("IMDBRating", String.valueOf(movie.imdbRating));
                intent.putExtra("Rated", String.valueOf(movie.rated));
                intent.putExtra("Runtime", String.valueOf(movie.runtime));
                intent.putExtra("Actors", String.valueOf(movie.actors));
                intent.putExtra("ImageTMDB", String.valueOf(movie.imageTmdb));
                intent.putExtra("Director", String.valueOf(movie.director));
                intent.putExtra("Writer", String.valueOf(movie.writer));

                // "EmbedURL" and "Embed" both carry embedUrl, so the receiving screen can read
                // either key.
                intent.putExtra("EmbedURL", String.valueOf(movie.embedUrl));

                intent.putExtra("URL", String.valueOf(movie.url));
                intent.putExtra("Subtitle", String.valueOf(movie.subtitle));
                intent.putExtra("Genre", String.valueOf(movie.genre));
                intent.putExtra("Download", String.valueOf(movie.download));
                intent.putExtra("Trailer", String.valueOf(movie.trailer));
                intent.putExtra("Description", String.valueOf(movie.description));
                intent.putExtra("Country", String.valueOf(movie.country));
                intent.putExtra("Embed", String.valueOf(movie.embedUrl));
                intent.putExtra("Cat_Id", String.valueOf(movie.catId));
                intent.putExtra("ListSubtitle", String.valueOf(movie.subtitleList));
                adapter.context.startActivity(intent);

            // The reset runs only after startActivity returns; if starting the screen throws, the
            // counter keeps its value.
            ApiConfig.counter = 0;
        } else {

            // Same keys as the ad branch in another order; extras are looked up by key, so the
            // order has no effect.
            Intent intent = new Intent(adapter.context, DetailMovies.class);
            intent.putExtra("Id", String.valueOf(movie.movieId));
            intent.putExtra("Title", String.valueOf(movie.title));
            intent.putExtra("Quality", String.valueOf(movie.quality));
            intent.putExtra("Year", String.valueOf(movie.year));
            intent.putExtra("IMDBRating", String.valueOf(movie.imdbRating));
            intent.putExtra("Rated", String.valueOf(movie.rated));
            intent.putExtra("Runtime", String.valueOf(movie.runtime));
            intent.putExtra("ImageTMDB", String.valueOf(movie.imageTmdb));
            intent.putExtra("Image", String.valueOf(movie.image));
            intent.putExtra("EmbedURL", String.valueOf(movie.embedUrl));

            intent.putExtra("URL", String.valueOf(movie.url));
            intent.putExtra("Subtitle", String.valueOf(movie.subtitle));
            intent.putExtra("Actors", String.valueOf(movie.actors));
            intent.putExtra("Director", String.valueOf(movie.director));
            intent.putExtra("Writer", String.valueOf(movie.writer));
            intent.putExtra("Genre", String.valueOf(movie.genre));
            intent.putExtra("Download", String.valueOf(movie.download));
            intent.putExtra("Trailer", String.valueOf(movie.trailer));
            intent.putExtra("Description", String.valueOf(movie.description));
            intent.putExtra("Country", String.valueOf(movie.country));
            intent.putExtra("Embed", String.valueOf(movie.embedUrl));
            intent.putExtra("Cat_Id", String.valueOf(movie.catId));
            intent.putExtra("ListSubtitle", String.valueOf(movie.subtitleList));
            adapter.context.startActivity(intent);

            // Shared with the search list's handler, so opens from either list count toward the
            // same ad threshold.
            ApiConfig.counter++;

        }
    }

}
