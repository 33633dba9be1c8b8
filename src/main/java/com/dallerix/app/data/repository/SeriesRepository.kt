/*
 * Wraps SeriesService for one user: listing, trending, details, categories and favorite changes
 * all send the user's username and password, and the read calls also send Utils.language. Each
 * method unwraps one field of the service response (series, seriesDetails, response or success),
 * so callers never see the response envelope.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.SeriesService
import com.dallerix.app.data.model.Series
import com.dallerix.app.data.model.SeriesCategory
import com.dallerix.app.data.model.SeriesDetails
import com.dallerix.app.data.model.User
import javax.inject.Inject

class SeriesRepository @Inject constructor(
    private val service: SeriesService
) {
    suspend fun getSeries(
        user: User,
        limit: Int = 30,
        categories: Int? = null,
        skip: Int? = null,
        onlyFavorites: Int = 0,
        searchString: String? = null
    ): List<Series> {
        // Limit defaults to 30, onlyFavorites is sent as 0 unless given, and the category id, skip
        // and search string stay null unless the caller supplies them.
        return service.getSeries(
            user.username,
            user.password,
            categories,
            limit,
            skip,
            onlyFavorites,
            searchString,
            Utils.language
        ).series
    }

    suspend fun getTrendingSeries(user: User): List<Series> {
        // Only the credentials, the fixed category id and the language are passed, so every other
        // argument of service.getSeries falls back to the service's own defaults rather than the
        // limit of 30 used above.
        return service.getSeries(
            user.username,
            user.password,
            9999999, // category id requested for trending series
            language = Utils.language
        ).series
    }

    suspend fun getSeriesDetails(user: User, id: Int): SeriesDetails {
        return service.getSeriesInfo(user.username, user.password, id, Utils.language).seriesDetails
    }

    suspend fun getCategories(user: User): List<SeriesCategory> {
        return service.getCategories(user.username, user.password, Utils.language).response
    }

    /**
     * Returns the service's success flag instead of throwing when the change is refused; an
     * exception from the call itself is not caught here and reaches the caller.
     */
    suspend fun addFavorite(user: User, id: Int): Boolean {
        return service.addFavorite(user.username, user.password, id).success
    }

    suspend fun removeFavorite(user: User, id: Int): Boolean {
        return service.removeFavorite(user.username, user.password, id).success
    }
}
