/*
 * Gson fills this wrapper with a success flag and a list of RadioCategory items.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class RadioCategoriesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val response: List<RadioCategory>
)
