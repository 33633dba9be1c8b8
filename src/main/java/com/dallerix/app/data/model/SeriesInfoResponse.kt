/*
 * Wraps one SeriesDetails found under the JSON key response, next to a success flag.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class SeriesInfoResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("response") val seriesDetails: SeriesDetails
)
