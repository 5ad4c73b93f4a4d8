/*
 * Starts DetailMovies for one movie tile when it is tapped, putting each value the listener was
 * built with into the Intent as an extra. The adapter's mContext both builds the Intent and starts
 * the activity. The id is the one Int and is sent as its decimal text. Every other value is a
 * nullable String put as given, so a null is stored as a null extra.
 */
package app.adapter

import android.content.Intent
import android.view.View
import com.velbemex.appfree2021.actdata.DetailMovies

/**
 * Tap handler for MovieListAdapter tiles. The parameters come in the order the adapter passes
 * them and are named for what they hold; each goes to DetailMovies under the key it reads.
 */
class MovieDetailClickListener(
    private val adapter: MovieListAdapter,
    private val genre: String?,
    private val title: String?,
    private val year: String?,
    private val quality: String?,
    private val imdbRating: String?,
    private val country: String?,
    private val url: String?,
    private val image: String?,
    private val subtitleList: String?,
    private val rated: String?,
    private val embedUrl: String?,
    private val imageTmdb: String?,
    private val subtitle: String?,
    private val director: String?,
    private val description: String?,
    private val id: Int,
    private val writer: String?,
    private val download: String?,
    private val runtime: String?,
    private val actors: String?,
    private val trailer: String?,
    private val catId: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContext, DetailMovies::class.java)
        // Sent as text, so 42 becomes "42", in the same String form that CategoryAdapter sends
        // under "Id".
        intent.putExtra("Id", id.toString())
        intent.putExtra("Title", title)
        intent.putExtra("Year", year)
        intent.putExtra("Quality", quality)
        intent.putExtra("IMDBRating", imdbRating)
        intent.putExtra("Country", country)
        intent.putExtra("URL", url)
        intent.putExtra("Image", image)
        intent.putExtra("ListSubtitle", subtitleList)
        intent.putExtra("Rated", rated)
        intent.putExtra("EmbedURL", embedUrl)
        intent.putExtra("ImageTMDB", imageTmdb)
        intent.putExtra("Subtitle", subtitle)
        intent.putExtra("Director", director)
        intent.putExtra("Description", description)
        intent.putExtra("Writer", writer)
        intent.putExtra("Download", download)
        intent.putExtra("Runtime", runtime)
        intent.putExtra("Actors", actors)
        intent.putExtra("Trailer", trailer)
        intent.putExtra("Genre", genre)
        intent.putExtra("Cat_Id", catId)
        // The adapter's context has to be one that can start an activity without a new-task flag,
        // such as an Activity.
        adapter.mContext.startActivity(intent)
    }
}
