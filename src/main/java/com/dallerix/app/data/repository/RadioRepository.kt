/*
 * Fetches radio stations and radio categories for a user by passing the user's username, password
 * and the app-wide Utils.language to RadioService, then returning only the list field of each
 * response.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.RadioService
import com.dallerix.app.data.model.Radio
import com.dallerix.app.data.model.RadioCategory
import com.dallerix.app.data.model.User
import javax.inject.Inject

class RadioRepository @Inject constructor(
    private val service: RadioService
) {
    suspend fun getRadios(user: User, limit: Int? = null, categories: List<Int>? = null, onlyFavorites: Int = 0): List<Radio> {
        // A null categories list sends no filter map; otherwise the ids are joined with commas, so
        // [3, 7] becomes the single entry categories="3,7".
        val categoryFilter = categories?.let { mapOf("categories" to it.joinToString(",")) }
        return service.getRadios(user.username, user.password, categoryFilter, limit, onlyFavorites, Utils.language).radios
    }

    suspend fun getCategories(user: User): List<RadioCategory> {
        return service.getCategories(user.username, user.password, Utils.language).response
    }
}
