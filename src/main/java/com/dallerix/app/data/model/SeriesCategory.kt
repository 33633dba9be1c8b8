/*
 * A series category, keyed by id and labelled by name.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SeriesCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
