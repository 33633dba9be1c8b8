/*
 * A live TV category, keyed by id and labelled by title.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class LiveCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
)
