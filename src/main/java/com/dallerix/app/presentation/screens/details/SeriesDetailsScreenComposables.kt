package com.dallerix.app.presentation.screens.details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallerix.app.R
import com.dallerix.app.data.model.TmdbCast
import com.dallerix.app.data.model.TmdbCrew
import com.dallerix.app.presentation.components.RowHeader

/**
 * This is private to this file, so it can share names with the movie screen's values. One lambda
 * instance is reused at each call.
 */
private val backIcon: @Composable (() -> Unit) = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }

private val trailersHeader: @Composable (() -> Unit) = {
                RowHeader(
                    title = stringResource(R.string.trailers)
                )
            }

private val castHeader: @Composable (() -> Unit) = {
                RowHeader(
                    title = stringResource(R.string.cast)
                )
            }

private val castMemberItem: @Composable ((TmdbCast) -> Unit) = { cast ->
                com.dallerix.app.presentation.components.CastItem(
                    imageUrl = "https://image.tmdb.org/t/p/w500${cast.profilePath}",
                    name = cast.name,
                    character = cast.character
                )
            }

private val crewHeader: @Composable (() -> Unit) = {
                RowHeader(
                    title = stringResource(R.string.crew)
                )
            }

/**
 * Crew entries use the same card as cast. The job takes the character slot, so "Writer" appears
 * beneath the name.
 */
private val crewMemberItem: @Composable ((TmdbCrew) -> Unit) = { crew ->
                com.dallerix.app.presentation.components.CastItem(
                    imageUrl = "https://image.tmdb.org/t/p/w500${crew.profilePath}",
                    name = crew.name,
                    character = crew.job
                )
            }
