/*
 * Pairs a subtitle language with its url, read by Gson from those JSON keys.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class Subtitle(
    @SerializedName("language") val language: String,
    @SerializedName("url") val url: String
)
