/*
 * One cast entry of TMDB credits; character and profile_path may be null.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class TmdbCast(
    @SerializedName("name") val name: String,
    @SerializedName("character") val character: String?,
    @SerializedName("profile_path") val profilePath: String?
)
