package com.dallerix.app.data.model

/**
 * One shelf of the movies tab; the category comes first, as the screen destructures it.
 */
data class CategoriesAndMovies(val category: MovieCategory, val movies: List<Movie>)
