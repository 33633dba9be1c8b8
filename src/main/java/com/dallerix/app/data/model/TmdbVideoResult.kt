/*
 * One TMDB video, given by its key and its name.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class TmdbVideoResult(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
)
