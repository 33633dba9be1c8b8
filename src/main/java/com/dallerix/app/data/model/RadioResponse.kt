/*
 * Gson fills this wrapper with a success flag, a totalRows count and a list of Radio items.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key response is read into the radios property.
 */
data class RadioResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("totalRows") val totalRows: Int,
    @SerializedName("response") val radios: List<Radio>
)
