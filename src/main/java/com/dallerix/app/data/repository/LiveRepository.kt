/*
 * Fetches live channels and their categories for a user. Every request carries the user's username
 * and password and the language from Utils.getLanguage(), and each method returns only the list
 * from the service reply.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.LiveService
import com.dallerix.app.data.model.Live
import com.dallerix.app.data.model.LiveCategoriesResponse
import com.dallerix.app.data.model.LiveCategory
import com.dallerix.app.data.model.LiveResponse
import com.dallerix.app.data.model.User
import javax.inject.Inject

class LiveRepository @Inject constructor(
    private val service: LiveService
) {
    suspend fun getLives(user: User, limit: Int? = null, categories: List<Int>? = null, onlyFavorites: Int = 0): List<Live> {
        // A list such as [3, 7] becomes the map categories to "3,7". A null list leaves the map
        // null, so no category filter is passed.
        val categoryFilter = categories?.joinToString(",")?.let { mapOf("categories" to it) }
        return service.getLives(
            username = user.username,
            password = user.password,
            categories = categoryFilter,
            limit = limit,
            onlyFavorites = onlyFavorites,
            lang = Utils.getLanguage()
        ).lives
    }

    suspend fun getCategories(user: User): List<LiveCategory> {
        return service.getCategories(user.username, user.password, Utils.getLanguage()).response
    }
}
