package com.velbemex.appfree2021.data.movies

/**
 * One film of a list screen. The names follow DetailsBean, except three that MovieListAdapter
 * reads crosswise: subtitle holds the poster path (image_tmdb), imageTmdb holds the subtitle list
 * (channel_subtitle) and imageUrl holds the category ids (cat_id).
 */
class MovieItem {
    var id = 0
    var genre: String? = null
    var title: String? = null
    var year: String? = null
    var director: String? = null
    var rating: String? = null
    var imageTmdb: String? = null
    var runtime: String? = null
    var writer: String? = null
    var actors: String? = null
    var description: String? = null
    var quality: String? = null
    var rated: String? = null
    var country: String? = null
    var embed: String? = null
    var subtitle: String? = null
    var url: String? = null
    var image: String? = null
    var subtitleList: String? = null
    var download: String? = null
    var trailer: String? = null
    var imageUrl: String? = null
}
