/*
 * Shows a "Most Watched" grid of movies fetched through MostWatchViewModel. onCreate starts the
 * ads library, gets the view model, observes its `movies` LiveData and calls loadMovies with
 * "&mostwatch" and this activity as the MostWatchView. The view model then drives showProgress,
 * showList, hideProgress and showError. Each emitted list is appended to the MovieListAdapter's
 * `items`, and the empty-state layout is toggled to match.
 */
package com.velbemex.appfree2021.actdata

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MovieListAdapter
import app.model.SpacingItemDecoration
import app.network.NetworkClient
import com.velbemex.appfree2021.data.movies.MovieItem
import com.velbemex.appfree2021.data.movies.MostWatchView
import com.velbemex.appfree2021.data.movies.MostWatchViewModel
import com.velbemex.appfree2021.R
import lib.ads.core.AdsConfig
import lib.ads.core.AdsInitializer
import lib.ads.core.AdsTracker
import java.net.SocketTimeoutException
import kotlin.properties.Delegates

@SuppressLint("Registered")
class MostWatch : AppCompatActivity()  , MostWatchView {
    /**
     * Reading this before it is assigned throws. The observer is registered before the adapter is
     * set, but LiveData delivers only once the activity reaches STARTED, which is after onCreate
     * has assigned it.
     */
    private var adapter: MovieListAdapter by Delegates.notNull()

    /**
     * A null emission is ignored entirely.
     */
    private val listObserver = Observer<ArrayList<MovieItem>?> { movies ->
        movies?.let {
            // Movies are appended rather than replacing the list, so a second emission adds to the
            // rows already shown.
            adapter.items?.addAll(it)
            adapter.notifyDataSetChanged()

            val v = findViewById<LinearLayout>(R.id.lyt_not_found)
            // An emission that leaves the adapter empty reveals the not-found layout.
            if (adapter.itemCount == 0) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
    }
    override fun showProgress() {
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        bar.visibility = View.VISIBLE
    }

    /**
     * Both the spinner and the list are switched here, so the list becomes visible even if it was
     * hidden.
     */
    override fun showList() {
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        bar.visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.vertical_courses_list)
        list.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        val bar = findViewById<ProgressBar>(R.id.progressBar)
        bar.visibility = View.GONE
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun showError(e: Throwable?) {
        // With a connection, only socket timeouts produce a toast and other errors pass silently.
        // Without a connection, the network message is shown whatever the error was.
        if (NetworkClient.isNetworkAvailable(this)) {
            if (e is SocketTimeoutException) {
                Toast.makeText(this, resources.getString(R.string.timeout), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.message), Toast.LENGTH_SHORT).show()
        }
    }
    private lateinit var viewModel: MostWatchViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre)
        title = "Most Watched"
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The ads library is initialized before the movie request starts.
        AdsInitializer.initialize(applicationContext)
        AdsConfig.load()
        AdsTracker.start()

        // The view model survives configuration changes; each recreation registers a new observer
        // and calls loadMovies again.
        viewModel = ViewModelProviders.of(this).get(MostWatchViewModel::class.java)
        viewModel.movies.observe(this, listObserver)

        // Passing this activity lets the view model call the MostWatchView methods above while
        // loading.
        viewModel.loadMovies("&mostwatch", this)
        findViewById<RecyclerView>(R.id.vertical_courses_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.vertical_courses_list).layoutManager = GridLayoutManager(this, 3)
        val itemOffsetDecoration = SpacingItemDecoration(this, R.dimen.item_offset)
        findViewById<RecyclerView>(R.id.vertical_courses_list).addItemDecoration(itemOffsetDecoration)
        // Assigned after loadMovies; LiveData's deferred delivery keeps the observer from seeing
        // it unset.
        adapter = MovieListAdapter(this)

        findViewById<RecyclerView>(R.id.vertical_courses_list).adapter = adapter
        val v = findViewById<LinearLayout>(R.id.lyt_not_found)
        // The not-found layout starts hidden and appears only after an empty emission.
        if (v != null) {
            v.visibility = View.GONE
        }
        findViewById<View>(R.id.adView)
    }
}
