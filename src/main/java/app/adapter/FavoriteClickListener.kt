package app.adapter

import android.content.Intent
import android.view.View
import app.model.DetailsBean
import com.velbemex.appfree2021.actdata.ServerMovies

class FavoriteClickListener(private val adapter: FavoriteAdapter, private val movie: DetailsBean?) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(adapter.mContext, ServerMovies::class.java)
        intent.putExtra("idmov", movie!!.movieId.toString() + "")
        intent.putExtra("Title", movie!!.year!!.toString() + "")
        intent.putExtra("Year", movie!!.runtime!!.toString() + "")
        intent.putExtra("Image", movie!!.description!!.toString() + "")
        intent.putExtra("IMDBRating", movie!!.director!!.toString() + "")
        intent.putExtra("ImageTMDB", movie!!.rating!!.toString() + "")
        intent.putExtra("Subtitle", movie!!.rated!!.toString() + "")
        intent.putExtra("Embed", movie!!.download!!.toString() + "")
        intent.putExtra("Rated", movie!!.writer!!.toString() + "")
        intent.putExtra("furl", movie!!.genre!!.toString() + "")
        intent.putExtra("ListSubtitle", movie!!.imageTmdb!!.toString() + "")
        adapter.mContext.startActivity(intent)
    }

}
