package com.dallerix.app.data.model

/**
 * One shelf of the series tab; the category comes first, as the screen destructures it.
 */
data class CategoriesAndSeries(val category: SeriesCategory, val series: List<Series>)
