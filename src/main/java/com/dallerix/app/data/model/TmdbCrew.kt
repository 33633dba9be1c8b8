/*
 * One crew entry of TMDB credits; job and profile_path may be null.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class TmdbCrew(
    @SerializedName("name") val name: String,
    @SerializedName("job") val job: String?,
    @SerializedName("profile_path") val profilePath: String?
)
