/*
 * Plain mutable holder for one film. Every String starts null and id starts at 0;
 * MostWatchViewModel.parse assigns all of them, and download becomes an empty string when the
 * answer lacks it.
 */
package com.velbemex.appfree2021.data.movies

/**
 * One film of a list screen. The names follow DetailsBean.
 */
class MovieItem {
    var id = 0
    var genre: String? = null
    var title: String? = null
    var year: String? = null
    var director: String? = null
    var rating: String? = null
    var subtitle: String? = null
    var runtime: String? = null
    var writer: String? = null
    var actors: String? = null
    var description: String? = null
    var quality: String? = null
    var rated: String? = null
    var country: String? = null
    var embed: String? = null
    var imageTmdb: String? = null
    var url: String? = null
    var image: String? = null
    var subtitleList: String? = null
    var download: String? = null
    var trailer: String? = null
    var catId: String? = null
}
