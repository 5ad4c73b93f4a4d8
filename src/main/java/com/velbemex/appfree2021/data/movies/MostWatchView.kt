/*
 * The four callbacks a list screen gets: progress shown or hidden, list ready, or a failure.
 */
package com.velbemex.appfree2021.data.movies

/**
 * A list screen as MostWatchViewModel drives it. Every call comes on the main thread.
 */
interface MostWatchView {
    fun showProgress()
    fun hideProgress()
    fun showList()
    fun showError(error: Throwable?)
}
