/*
 * Pairs a success flag with one MovieDetails, read from the JSON key response.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class MovieInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val movieDetails: MovieDetails
)
