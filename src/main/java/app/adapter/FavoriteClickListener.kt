/*
 * Starts ServerMovies for a tapped favourite by copying the DetailsBean's fields into intent
 * extras and launching it from the adapter's context.
 */
package app.adapter

import android.content.Intent
import android.view.View
import app.model.DetailsBean
import com.velbemex.appfree2021.actdata.ServerMovies

class FavoriteClickListener(private val adapter: FavoriteAdapter, private val movie: DetailsBean?) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContext, ServerMovies::class.java)
        // Every field is force-unwrapped, so a favourite with any of these fields null throws on
        // tap. Extra keys follow FavoriteFragment's column mapping, not the bean names: "Title"
        // carries `year` and "Image" carries `description`.
        intent.putExtra("idmov", movie!!.movieId.toString())
        intent.putExtra("Title", movie.year!!)
        intent.putExtra("Year", movie.runtime!!)
        intent.putExtra("Image", movie.description!!)
        intent.putExtra("IMDBRating", movie.director!!)
        intent.putExtra("ImageTMDB", movie.rating!!)
        intent.putExtra("Subtitle", movie.rated!!)
        intent.putExtra("Embed", movie.download!!)
        intent.putExtra("Rated", movie.writer!!)
        intent.putExtra("furl", movie.genre!!)
        intent.putExtra("ListSubtitle", movie.imageTmdb!!)
        adapter.mContext.startActivity(intent)
    }

}
