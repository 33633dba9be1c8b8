/*
 * Wraps a Gson-parsed list of movie categories together with the payload's success flag.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class MovieCategoriesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val response: List<MovieCategory>
)
