/*
 * Pairs a success flag with the list of series categories in one response.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SeriesCategoriesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val response: List<SeriesCategory>
)
