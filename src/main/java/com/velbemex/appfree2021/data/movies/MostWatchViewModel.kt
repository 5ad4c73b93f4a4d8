/*
 * Fetches a film list on a background thread, parses the JSON into MovieItem objects and publishes
 * it through the movies LiveData. The network read and parsing run off the main thread; the
 * LiveData write and every view call after showProgress are posted to the main looper. Each
 * loadMovies call starts its own thread with no cancellation, so two quick calls both post and
 * movies ends with whichever list arrives last.
 */
package com.velbemex.appfree2021.data.movies

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.ApiConfig
import app.network.NetworkClient
import org.json.JSONObject

/**
 * Loads the films of a list screen from ApiConfig.apiUrl + "movies" + filter, for example
 * "&latest" or "&cat_id=7". The answer is {"GTEMPAT":[items]}.
 */
class MostWatchViewModel : ViewModel() {
    val movies = MutableLiveData<ArrayList<MovieItem>>()

    /**
     * Shows the progress, fetches off the main thread, then posts the list to movies and shows
     * it. On failure the progress is hidden and the error handed to the view as it was thrown.
     */
    fun loadMovies(filter: String, view: MostWatchView) {
        view.showProgress()
        // Bound to the main looper whatever thread the call came from, so the posts below always
        // land on the main thread.
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val body = NetworkClient.fetch(ApiConfig.apiUrl + "movies" + filter)
                val list = parse(body)
                main.post {
                    // Setting value directly is allowed only on the main thread, which is why this
                    // write is posted rather than done on the worker.
                    movies.value = list
                    view.showList()
                }
            } catch (e: Exception) {
                main.post {
                    view.hideProgress()
                    view.showError(e)
                }
            }
        }.start()
    }

    private fun parse(body: String): ArrayList<MovieItem> {
        val list = ArrayList<MovieItem>()
        // A body without a GTEMPAT array throws JSONException, as does any item missing a key read
        // with getInt or getString, so one bad item fails the whole list.
        val array = JSONObject(body).getJSONArray("GTEMPAT")
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            val item = MovieItem()
            // org.json's getInt also accepts a numeric string such as "7".
            item.id = o.getInt("id")
            item.title = o.getString("channel_title")
            item.quality = o.getString("channel_quality")
            item.image = o.getString("channel_thumbnail")
            item.url = o.getString("channel_url")
            item.subtitle = o.getString("channel_subtitle")
            item.subtitleList = o.getString("subtitlelist")
            item.imageTmdb = o.getString("image_tmdb")
            item.description = o.getString("channel_desc")
            item.trailer = o.getString("channel_trailer")
            item.year = o.getString("year")
            item.rating = o.getString("imdbrating")
            item.rated = o.getString("rated")
            item.runtime = o.getString("runtime")
            item.embed = o.getString("channel_urlembed")
            item.director = o.getString("director")
            item.actors = o.getString("stars")
            item.writer = o.getString("writer")
            item.country = o.getString("country")
            item.genre = o.getString("category_name")
            item.catId = o.getString("cat_id")
            // Only the related list carries a download link.
            item.download = o.optString("download")
            // Items keep the server's order.
            list.add(item)
        }
        return list
    }
}
