/*
 * Gson reads a success flag, a row total and a Live list.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class LiveResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("totalRows") val totalRows: Int,
        @SerializedName("response") val lives: List<Live>
)
