/*
 * Shared helpers: base URLs read from system properties on every access, the current language for
 * panel queries, display text for subtitles and initials, and stream URLs built from the panel URL
 * and the user's credentials.
 */
package com.dallerix.app.core.utils

import androidx.appcompat.app.AppCompatDelegate
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.model.MovieDetails
import com.dallerix.app.data.model.Series
import com.dallerix.app.data.model.SeriesDetails
import com.dallerix.app.data.model.User
import java.util.Locale

object Utils {
    /**
     * The panel's base URL, from the system property dallerix.panel.url; it defaults to this
     * machine. Read on each use, so a run can point the app at another server before it starts.
     */
    val panelUrl: String
        get() = System.getProperty("dallerix.panel.url", "http://127.0.0.1:8080/")

    /** TMDB's API base URL, from the system property dallerix.tmdb.url. */
    val tmdbUrl: String
        get() = System.getProperty("dallerix.tmdb.url", "http://127.0.0.1:8081/")

    /** TMDB's image address, from the system property dallerix.tmdb.image.url. */
    val tmdbImageUrl: String
        get() = System.getProperty("dallerix.tmdb.image.url", "http://127.0.0.1:8081/t/p/w500")

    /**
     * The app's language as the panel expects it ("fa", "en"): the per-app locale that
     * AppCompatDelegate holds where one is set, otherwise the default locale.
     */
    val language: String
        get() = getLanguage()

    /**
     * JvmName keeps this function apart on the JVM from the language property's getter, which
     * would have the same getLanguage signature. An empty application locale list gives null at
     * index 0, hence the fallback.
     */
    @JvmName("currentLanguage")
    fun getLanguage(): String =
        (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language

    /** "2021 • Drama, Crime": the release year and the genres, each left out when empty. */
    fun makeMovieSubtitle(movie: Movie) = subtitle(movie.releaseDate, movie.genre)

    fun makeMovieSubtitle(movie: MovieDetails) = subtitle(movie.releaseDate, movie.genre)

    fun makeSeriesSubtitle(series: Series) = subtitle(series.releaseDate, series.genre)

    fun makeSeriesSubtitle(series: SeriesDetails) = subtitle(series.releaseDate, series.genre)

    /**
     * take(4) keeps the year of a date such as 2021-05-04, and an empty date stays empty. A null
     * date or genre is dropped by listOfNotNull. An empty genre list joins to an empty string,
     * which the blank filter removes, so a movie with only genres gives just "Drama, Crime".
     */
    private fun subtitle(releaseDate: String?, genre: List<String>?): String =
        listOfNotNull(releaseDate?.take(4), genre?.joinToString(", "))
            .filter { it.isNotBlank() }
            .joinToString(" • ")

    /** "Jane Doe" gives "JD"; at most two letters, from the first words. */
    fun getNameInitials(name: String): String =
        name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

    /** A movie or episode stream: <panel>/<type>/<username>/<password>/<id>.<format>. */
    fun getMediaUrl(user: User, id: Int, type: String, format: String): String =
        "${panelUrl}$type/${user.username}/${user.password}/$id.$format"

    /**
     * With user u, password p and id 5 this gives <panel>live/u/p/5.m3u8.
     */
    fun getLiveUrl(user: User, id: Int): String = getMediaUrl(user, id, "live", "m3u8")

    fun getRadioUrl(user: User, id: Int): String = getMediaUrl(user, id, "radio", "mp3")
}
