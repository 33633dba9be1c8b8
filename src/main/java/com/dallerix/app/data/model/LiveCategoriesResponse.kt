/*
 * Gson reads a success flag and a LiveCategory list from one reply.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class LiveCategoriesResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("response") val response: List<LiveCategory>
)
