/*
 * Gson reads a JSON object into Favorites, with one list of string entries for each of four
 * content kinds.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class Favorites(
        @SerializedName("vods") val vods: List<String>,
        @SerializedName("series") val series: List<String>,
        @SerializedName("liveStreams") val liveStreams: List<String>,
        @SerializedName("radios") val radios: List<String>
)
