/*
 * Lists the movies of one category in a three-column grid, with the category id and display name
 * taken from the launching intent. The id goes into the "&cat_id=" query suffix passed to
 * MostWatchViewModel.loadMovies, and the name becomes the activity title. moviesObserver adds each
 * list the view model's movies LiveData emits to the adapter, then shows the empty-state layout
 * when nothing is listed. The MostWatchView callbacks switch between the progress bar and the
 * list, and showError chooses a toast based on the network state.
 */
package com.velbemex.appfree2021.actdata

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.velbemex.appfree2021.R
import app.network.NetworkClient
import com.velbemex.appfree2021.data.movies.MostWatchView
import com.velbemex.appfree2021.data.movies.MostWatchViewModel
import com.velbemex.appfree2021.data.movies.MovieItem
import app.adapter.MovieListAdapter
import app.model.SpacingItemDecoration
import com.sdk.startup.ContextProvider
import com.sdk.startup.StartupLoader
import com.sdk.startup.StartupRegistry
import kotlinx.android.synthetic.main.activity_genre.*
import kotlin.properties.Delegates
import java.net.SocketTimeoutException

class GenreMovies : AppCompatActivity(),MostWatchView {

    private lateinit var viewModel : MostWatchViewModel
    /**
     * moviesObserver reads this; Delegates.notNull throws IllegalStateException on any read that
     * comes before onCreate assigns it.
     */
    var adapter: MovieListAdapter by Delegates.notNull()
    private var genreName: String? = null
    private var categoryId: String? = null


    /**
     * Items are added to the existing list rather than replacing it, so two emissions of four
     * items each show eight. lyt_not_found appears only while the adapter holds no items.
     */
    private val moviesObserver = Observer<ArrayList<MovieItem>> {
        it?.let {
            adapter.items?.addAll(it)
            adapter.notifyDataSetChanged()

            if (adapter.itemCount == 0) {
                lyt_not_found.visibility = View.VISIBLE
            } else {
                lyt_not_found.visibility = View.GONE
            }
        }

    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE

    }

    override fun showList() {

        progressBar.visibility = View.GONE
        vertical_courses_list.visibility = View.VISIBLE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre)

        // Either extra may be missing from the intent, leaving the field null; genreName is passed
        // straight to the title.
        categoryId = intent.getStringExtra("Id")
        genreName = intent.getStringExtra("name")
        title = genreName
        val actionBar = supportActionBar
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        ContextProvider.init(applicationContext);
        StartupRegistry.init()
        StartupLoader.init()


        viewModel = ViewModelProviders.of(this).get(MostWatchViewModel::class.java)
        // The observer is registered before loading starts, and LiveData does not deliver to it
        // until the activity is STARTED, after the adapter below has been set.
        viewModel.movies.observe(this,moviesObserver)
        // A null categoryId is interpolated as the text null, giving "&cat_id=null".
        viewModel.loadMovies("&cat_id=$categoryId",this)

        lyt_not_found?.visibility = View.GONE
        vertical_courses_list.setHasFixedSize(true)
        // Three columns per row.
        vertical_courses_list.layoutManager = GridLayoutManager(
            this,
            3
        )

        vertical_courses_list.addItemDecoration(
            SpacingItemDecoration(
                this,
                R.dimen.item_offset
            )
        )
        adapter = MovieListAdapter(this)
        vertical_courses_list.setAdapter(adapter)

    }


    /**
     * The Up arrow behaves like Back and consumes the click; anything else falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun showError(error: Throwable?) {
        // While online, a timeout is the only error that shows a toast and all others are ignored;
        // while offline, the offline message shows for every error.
        if (NetworkClient.isNetworkAvailable(this)) {
            if(error is SocketTimeoutException)
                Toast.makeText(this,resources.getString(R.string.timeout), Toast.LENGTH_SHORT).show()

        }else
            Toast.makeText(this,resources.getString(R.string.message), Toast.LENGTH_SHORT).show()
    }
}
