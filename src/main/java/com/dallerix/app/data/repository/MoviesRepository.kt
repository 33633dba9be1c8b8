/*
 * Wraps MoviesService for listing, searching, showing details of and favoriting movies. Every call
 * sends the user's username and password, and the read calls also send the language from
 * Utils.getLanguage(). Each method returns one field of the service reply rather than the whole
 * reply. Normal listing, trending and search all go through the same getMovies call and differ
 * only in category, offset and search arguments.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.MoviesService
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.model.MovieCategory
import com.dallerix.app.data.model.MovieDetails
import com.dallerix.app.data.model.User
import javax.inject.Inject

class MoviesRepository @Inject constructor(
    private val service: MoviesService
) {
    /**
     * categories is a single category id, and skip is sent as offset. With the default limit
     * of 30, skip = 30 asks for the second batch.
     */
    suspend fun getMovies(user: User, limit: Int = 30, categories: Int? = null, skip: Int? = null, onlyFavorites: Int = 0, searchString: String? = null): List<Movie> {
        // Nullable filters are forwarded unchanged, and onlyFavorites is an Int flag defaulting to
        // 0 rather than a Boolean.
        return service.getMovies(
            username = user.username,
            password = user.password,
            categories = categories,
            limit = limit,
            offset = skip,
            onlyFavorites = onlyFavorites,
            searchQuery = searchString,
            lang = Utils.getLanguage()
        ).movies
    }
    
    // Trending movies are requested through the special category id 9999999
    suspend fun getTrendingMovies(user: User): List<Movie> {
        // Only category and language are set, so limit, offset, favorites and search take the
        // defaults that MoviesService.getMovies declares.
        return service.getMovies(
            username = user.username,
            password = user.password,
            categories = 9999999,
            lang = Utils.getLanguage()
        ).movies
    }

    suspend fun getMovieDetails(user: User, id: Int): MovieDetails {
        return service.getMovieInfo(user.username, user.password, id, Utils.getLanguage()).movieDetails
    }

    suspend fun getCategories(user: User): List<MovieCategory> {
        return service.getCategories(user.username, user.password, Utils.getLanguage()).response
    }
    
    /**
     * Returns only the success flag of the reply, and removeFavorite below does the same for the
     * opposite change.
     */
    suspend fun addFavorite(user: User, id: Int): Boolean {
        return service.addFavorite(user.username, user.password, id).success
    }
    
    suspend fun removeFavorite(user: User, id: Int): Boolean {
        return service.removeFavorite(user.username, user.password, id).success
    }
}
