/*
 * Carries a list of Movie items from the JSON key response, with success and totalRows alongside.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class MovieResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("totalRows") val totalRows: Int,
    @SerializedName("response") val movies: List<Movie>
)
