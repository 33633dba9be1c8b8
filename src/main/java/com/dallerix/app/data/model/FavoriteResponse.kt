/*
 * Answer of a favorite add or remove: just the success flag.
 */
package com.dallerix.app.data.model

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("success") val success: Boolean
)
