/*
 * Lists each app destination as an enum entry that carries its path argument names, its tab, title
 * and icon data, and a full-screen flag. invoke() builds the template a destination is registered
 * under from those names. withArgs() builds a concrete route from values. fromRoute() maps a bare
 * name back to its entry.
 */
package com.dallerix.app.navigation

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dallerix.app.R

enum class Screens(
    private val args: List<String>? = null,
    val isTabItem: Boolean = false,
    @StringRes
    val title: Int? = null,
    @DrawableRes
    val icon: Int? = null,
    val isFullScreen: Boolean = false
) {
    // Auth Screens
    Login(isFullScreen = true),
    Register(isFullScreen = true),
    Activation(listOf("id", "username", "password"), isFullScreen = true),
    ForgetPassword(isFullScreen = true),

    SeriesDetails(listOf("id")),
    MovieDetails(listOf("id")),
    Dashboard(isTabItem = true, title = R.string.dashboard, icon = R.drawable.ic_dashboard),
    Series(isTabItem = true, title = R.string.series, icon = R.drawable.ic_series),
    Movies(isTabItem = true, title = R.string.movies, icon = R.drawable.ic_movies),
    Live(isTabItem = true, title = R.string.live, icon = R.drawable.ic_live),
    Player(listOf("id", "type", "format")),
    Radio(listOf("id", "image", "title" )),
    Category(listOf("id", "type", "title")),
    Settings(isFullScreen = true);

    /**
     * With no args the route is just the name; Activation() gives
     * Activation/{id}/{username}/{password}.
     */
    operator fun invoke(): String = buildString {
        append(this@Screens.name)
        args?.forEach {
            append("/{$it}")
        }
    }

    /**
     * Appends each value's toString(), URI-encoded so that a slash, question mark or percent sign
     * stays inside its segment, e.g. withArgs(5, "a", "b/c") gives "Activation/5/a/b%2Fc".
     * Navigation decodes the segments again.
     */
    fun withArgs(vararg args: Any?) = buildString {
        append(this@Screens.name)
        args.forEach {
            append("/${Uri.encode(it.toString())}")
        }
    }

    companion object {
        /**
         * Compares the whole string against entry names only, so "MovieDetails" finds its entry
         * while "MovieDetails/{id}" gives null.
         */
        fun fromRoute(name: String) = entries.firstOrNull { it.name == name }
    }
}
