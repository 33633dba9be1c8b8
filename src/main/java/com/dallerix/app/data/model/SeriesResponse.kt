/*
 * Holds a Series list from the JSON key response, plus success and a separate totalRows count.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("totalRows") val totalRows: Int,
    @SerializedName("response") val series: List<Series>
)
