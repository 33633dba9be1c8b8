/*
 * Three preview series, indexes and ids 1 to 3, with most text fields left empty.
 */
package com.dallerix.app.core.utils

import com.dallerix.app.data.model.Series

/**
 * Fixed data for previews only; nothing here reaches the panel.
 */
object SampleData {
    /**
     * Index 2, for example, gives id 2 and the title Sample series 2.
     */
    val mockSeries: List<Series> = (1..3).map { index ->
        Series(
            index = index, title = "Sample series $index", id = index, tmdbId = "", seasonsNumber = 1,
            poster = "", sampleBackdrop = "", overview = "", cast = emptyList(), director = "",
            genre = listOf("Drama"), releaseDate = "2024-01-01", rating = "", youtubeTrailer = "",
            episodeRunTime = "", categories = emptyList(), lastPublishString = ""
        )
    }
}
