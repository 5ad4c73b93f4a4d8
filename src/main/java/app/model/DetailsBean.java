/*
 * Mutable carrier for one movie's details. Every field is public, and each setter only assigns its
 * field, with no checks, copies or derived values. Most values are text, including year, runtime
 * and rating, so any numeric use has to parse them. Only movieId is an int.
 */
package app.model;

public class DetailsBean {

    /**
     * Kept as an int, while FavouriteDbHelper.isFavourite takes a String id, so a lookup needs it
     * converted to text.
     */
    public int movieId;
    public String title;
    public String genre;
    public String rated;
    public String year;
    /**
     * imageUrl, image and imageTmdb are three independent image fields, and setting one leaves the
     * others untouched.
     */
    public String imageUrl;
    public String quality;
    public String runtime;
    public String download;
    public String subtitle;
    /**
     * subtitle and subtitleList are separate values, matching the separate subtitle and
     * subtitlelist columns.
     */
    public String subtitleList;
    public String embed;
    public String imageTmdb;
    public String director;
    public String actors;
    public String writer;
    public String country;
    public String rating;
    public String description;
    public String trailer;
    public String url;
    /**
     * Names mostly follow the favourite table columns: imageTmdb maps to imagetmdb, subtitleList
     * to subtitlelist and catId to cat_id. The table has no trailer or imageUrl column.
     */
    public String image;
    /**
     * imdbRating, embedUrl and catId have no setters and are set only by direct field assignment.
     */
    public String imdbRating;
    public String embedUrl;
    public String catId;
    /**
     * Filled only by FavoriteFragment, from the genre, runtime, writer, director and description
     * columns.
     */
    public String genreNames, duration, screenwriter, directedBy, overview;

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setSubtitleList(String subtitleList) {
        this.subtitleList = subtitleList;
    }

    public void setRated(String rated) {
        this.rated = rated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setImageTmdb(String imageTmdb) {
        this.imageTmdb = imageTmdb;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public void setUrl(String url) { this.url = url; }

    public void setCountry(String country) {
        this.country = country;
    }

}
