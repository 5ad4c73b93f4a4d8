/*
 * Shows a grid of MovieItem tiles from a list that its owner fills directly; MostWatch appends to
 * `items` and then calls notifyDataSetChanged. Each bind shows a two-letter badge or a
 * Glide-loaded poster, depending on MainActivity's `status_gdpr` and `status_access` flags. It
 * then attaches a fresh MovieDetailClickListener that carries the item's fields. No data source is
 * passed to the constructor, so the list starts empty and grows only through outside mutation.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velbemex.appfree2021.data.movies.MovieItem
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.velbemex.appfree2021.R
import com.velbemex.appfree2021.actdata.MainActivity

class MovieListAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created empty and never reassigned. Callers add to it in place and must notify the adapter
     * afterwards, or the grid will not refresh.
     */
    val items: ArrayList<MovieItem>? = ArrayList()
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val movieViewHolder = holder as MovieViewHolder
        // Positions come from getItemCount, so they always fall inside `items`.
        val movie = items!![position]
        val id = movie.id
        val genre = movie.genre
        val title = movie.title
        val year = movie.year
        val director = movie.director
        val imdbRating = movie.rating
        val subtitle = movie.subtitle
        val runtime = movie.runtime
        val writer = movie.writer
        val actors = movie.actors
        val description = movie.description
        val quality = movie.quality
        val rated = movie.rated
        val country = movie.country
        val embedUrl = movie.embed
        val imageTmdb = movie.imageTmdb
        val url = movie.url
        val image = movie.image
        val subtitleList = movie.subtitleList
        val download = movie.download
        val trailer = movie.trailer
        val catId = movie.catId
        // "Inception" gives "In", shown upper-cased as "IN", and a title of two characters or
        // fewer is used whole. A null title throws here.
        val letter = if (title!!.length > 2) title.substring(0, 2) else title
        val generator = ColorGenerator.DEFAULT
        val drawable: TextDrawable = TextDrawable.builder()
            .beginConfig()
            .toUpperCase()
            .endConfig()
            .buildRound(letter, generator.randomColor)
        // The poster comes from `imageTmdb` when both MainActivity flags match. Otherwise the
        // randomly coloured badge is shown. This differs from FavoriteAdapter, whose poster check
        // reads SplashScreen and startngegas.
        if (MainActivity.status_gdpr == "ada" && MainActivity.status_access == "aktif") {
            Glide
                .with(mContext)
                .load("http://image.tmdb.org/t/p/w300/" + imageTmdb)
                .placeholder(R.drawable.bg)
                .into(movieViewHolder.image)
        } else {
            movieViewHolder.image.setImageDrawable(drawable)
        }
        // The arguments are passed by position, so their order must follow the constructor's
        // parameter order. Each bind captures the item's current field values in a new listener.
        val click = MovieDetailClickListener(
            this,
            genre,
            title,
            year,
            quality,
            imdbRating,
            country,
            url,
            image,
            subtitleList,
            rated,
            embedUrl,
            imageTmdb,
            subtitle,
            director,
            description,
            id,
            writer,
            download,
            runtime,
            actors,
            trailer,
            catId
        )
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // item's click target.
        movieViewHolder.rootLayout.setOnClickListener(click)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_movies, parent, false)
        return MovieViewHolder(inflatedView)
    }

    /**
     * Unlike FavoriteViewHolder, this holder has no play icon.
     */
    inner class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)
    }
}
