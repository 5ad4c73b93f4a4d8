/*
 * Shows saved favourite movies as grid tiles and opens ServerMovies when a tile is tapped. For
 * each DetailsBean it builds a round two-letter badge from the `year` field. It swaps that badge
 * for a Glide-loaded poster, built from the `rating` field, only when `SplashScreen.playStatus`
 * and `startngegas.activeStatus` hold the expected values. A FavoriteClickListener is attached
 * only when MainActivity's `status_gdpr` and `status_access` flags match, and that listener reads
 * `mContext` back from this adapter.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.DetailsBean
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.velbemex.appfree2021.R
import com.velbemex.appfree2021.actdata.MainActivity
import com.velbemex.appfree2021.actdata.SplashScreen
import com.velbemex.appfree2021.startngegas

class FavoriteAdapter(val mContext: Context, private val dataList: ArrayList<DetailsBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val movieViewHolder = holder as FavoriteViewHolder
        // Binding only happens for positions below getItemCount, which is 0 for a null list, so
        // this assertion is reached only when a list is present.
        val detailsBean = dataList!![position]
        val title = detailsBean.year
        // `year` holds the title text (FavoriteFragment fills it from the title column). "Avatar"
        // becomes "Av", shown upper-cased as "AV", and a title of two characters or fewer is used
        // whole. A null `year` throws here.
        val letter = if (title!!.length > 2) title.substring(0, 2) else title

        val generator = ColorGenerator.DEFAULT
        // The badge colour is picked at random on every bind, so a tile can change colour when it
        // is rebound.
        val drawable: TextDrawable = TextDrawable.builder()
            .beginConfig()
            .toUpperCase()
            .endConfig()
            .buildRound(letter, generator.randomColor)
        // `rating` carries the poster path (stored from the imagetmdb column) and is appended to a
        // fixed w300 prefix. `R.drawable.bg` shows while the image loads.
        if (SplashScreen.playStatus == "ada" && startngegas.activeStatus == "aktif"){
            Glide
                .with(mContext)
                .load("http://image.tmdb.org/t/p/w300/" + detailsBean.rating)
                .placeholder(R.drawable.bg)
                .into(movieViewHolder.image)
        } else {
            movieViewHolder.image.setImageDrawable(drawable)
        }

        movieViewHolder.playIcon.visibility = View.VISIBLE

        val activity = mContext as Activity
        // Only when both MainActivity flags match does a tap get a listener that opens the detail
        // screen.
        if (MainActivity.status_gdpr == "ada" && MainActivity.status_access == "aktif") {
            movieViewHolder.rootLayout.setOnClickListener(FavoriteClickListener(this, detailsBean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.item_movies, parent, false)
        return FavoriteViewHolder(inflatedView)
    }

    /**
     * The views are looked up once per inflated item_movies row and reused across binds.
     */
    inner class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val playIcon: ImageView = itemView.findViewById(R.id.imageplay)
        val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)
    }

}
