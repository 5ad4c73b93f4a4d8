/*
 * Lists favourites stored in the local favourite table in a three-column grid. onViewCreated
 * creates the FavouriteDbHelper and configures the RecyclerView once. onResume then re-reads the
 * whole table every time the fragment becomes visible. It maps each row into a DetailsBean,
 * installs a new FavoriteAdapter and shows or hides the empty-state layout. Because `dbHelper` is
 * lateinit, onResume relies on onViewCreated having run first, which the fragment lifecycle
 * provides.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FavoriteAdapter
import app.database.FavouriteDbHelper
import app.model.DetailsBean
import app.model.SpacingItemDecoration
import com.velbemex.appfree2021.R

class FavoriteFragment : Fragment(R.layout.activity_favorite) {
    private lateinit var dbHelper: FavouriteDbHelper
    private var adapter: FavoriteAdapter? = null
    private var favorites: ArrayList<DetailsBean>? = null


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reloading here means favourites added or removed on other screens appear as soon as the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        // Load every saved favourite from the local database
        val favoriteList = ArrayList<DetailsBean>()
        val db = dbHelper.writableDatabase
        val cursor = db.rawQuery("SELECT *  FROM favourite", null)
        // moveToFirst returns false for an empty table, so the list stays empty and the not-found
        // layout is shown below.
        if (cursor.moveToFirst()) {
            do {
                val bean = DetailsBean()
                // getColumnIndexOrThrow throws if a column is missing.
                bean.movieId = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                // Columns land in differently named fields: title goes to `year`, image to
                // `description`, imagetmdb to `rating`, rating to `director`, embed to `download`
                // and subtitlelist to `imageTmdb`. FavoriteAdapter and FavoriteClickListener read
                // these same fields, so any change here must be mirrored there.
                bean.year = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                bean.quality = cursor.getString(cursor.getColumnIndexOrThrow("quality"))
                bean.description = cursor.getString(cursor.getColumnIndexOrThrow("image"))
                bean.runtime = cursor.getString(cursor.getColumnIndexOrThrow("year"))
                bean.genre = cursor.getString(cursor.getColumnIndexOrThrow("url"))
                bean.rated = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"))
                bean.genreNames = cursor.getString(cursor.getColumnIndexOrThrow("genre"))
                bean.country = cursor.getString(cursor.getColumnIndexOrThrow("country"))
                bean.actors = cursor.getString(cursor.getColumnIndexOrThrow("actors"))
                bean.duration = cursor.getString(cursor.getColumnIndexOrThrow("runtime"))
                bean.rating = cursor.getString(cursor.getColumnIndexOrThrow("imagetmdb"))
                bean.screenwriter = cursor.getString(cursor.getColumnIndexOrThrow("writer"))
                bean.writer = cursor.getString(cursor.getColumnIndexOrThrow("rated"))
                bean.director = cursor.getString(cursor.getColumnIndexOrThrow("rating"))
                bean.download = cursor.getString(cursor.getColumnIndexOrThrow("embed"))
                bean.directedBy = cursor.getString(cursor.getColumnIndexOrThrow("director"))
                bean.overview = cursor.getString(cursor.getColumnIndexOrThrow("description"))
                bean.imageTmdb = cursor.getString(cursor.getColumnIndexOrThrow("subtitlelist"))
                favoriteList.add(bean)
            } while (cursor.moveToNext())
        }
        // Every value is copied into beans first, so nothing reads the cursor or database after
        // they are closed.
        cursor.close()
        db.close()
        favorites = favoriteList
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // A new adapter is built on each resume and replaces the previous one, rather than
        // updating it in place.
        adapter = context?.let { FavoriteAdapter(it, favorites) }
        requireView().findViewById<RecyclerView>(R.id.vertical_courses_list).adapter = adapter
        // Zero rows shows the not-found layout, and any rows hide it again, covering a return
        // after the last favourite was deleted.
        if (adapter!!.itemCount == 0) requireView().findViewById<LinearLayout>(R.id.lyt_not_found).visibility = View.VISIBLE
        else requireView().findViewById<LinearLayout>(R.id.lyt_not_found).visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as AppCompatActivity
        val actionBar = mainActivity.supportActionBar
        // Created here so that onResume, which always runs after this, can query it.
        dbHelper = FavouriteDbHelper(context)
        requireView().findViewById<RecyclerView>(R.id.vertical_courses_list).setHasFixedSize(true)
        // Three equal columns. setHasFixedSize tells the RecyclerView that content changes do not
        // resize it.
        requireView().findViewById<RecyclerView>(R.id.vertical_courses_list).layoutManager = GridLayoutManager(context, 3)
        // The spacing decoration is added only when a context is available.
        val itemOffsetDecoration = context?.let { SpacingItemDecoration(it, R.dimen.item_offset) }
        if (itemOffsetDecoration != null) {
            requireView().findViewById<RecyclerView>(R.id.vertical_courses_list)
                .addItemDecoration(itemOffsetDecoration)
        }
    }

}
