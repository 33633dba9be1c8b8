/*
 * Draws a centre-aligned Material 3 top app bar, with all of its slots optional and the look set
 * by the caller. The title shows the app logo only when asked. The navigation and action sides can
 * each show an icon button, a custom composable, or both. Colours and scroll behaviour go straight
 * through to the Material bar. Two previews render the bar with the logo on a light and on a dark
 * container.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import com.dallerix.app.data.model.AppTheme

/**
 * With all defaults, the bar renders an empty title and empty side slots in the default Material
 * colours, and it does not react to scrolling.
 */
@Composable
fun AppBar(
    navigationIcon: ImageVector? = null,
    onNavigationClick: () -> Unit = {},
    navigationContent: @Composable () -> Unit = {},
    actionIcon: ImageVector? = null,
    onActionClick: () -> Unit = {},
    actionContent: @Composable () -> Unit = {},
    showAppIcon: Boolean = false,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    theme: AppTheme = AppTheme.AUTO
) {
    CenterAlignedTopAppBar(
        title = {
            if (showAppIcon) {
                // When showAppIcon is false, the title lambda emits nothing, and theme is not used
                // at all.
                AppLogo(theme = theme)
            }
        },
        navigationIcon = {
            Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                // navigationContent is always called after the optional button in the same Box, so
                // when both are present they are stacked on top of each other rather than laid out
                // in a row.
                if (navigationIcon != null) {
                    IconButton(onClick = onNavigationClick) {
                        // The accessibility label stays "Back" whatever navigationIcon is passed
                        // in.
                        Icon(imageVector = navigationIcon, contentDescription = "Back")
                    }
                }
                navigationContent()
            }
        },
        actions = {
            Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
                if (actionIcon != null) {
                    IconButton(onClick = onActionClick) {
                        // The label stays "Settings" whatever actionIcon is passed in.
                        Icon(imageVector = actionIcon, contentDescription = "Settings")
                    }
                }
                // As on the navigation side, this content overlaps the action button when both are
                // given.
                actionContent()
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Both previews leave theme at AppTheme.AUTO, so only the container and title colours differ
 * between them.
 */
@Preview
@Composable
fun DefaultPreview() {
    AppBar(
        showAppIcon = true,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color.Black
        )
    )
}

@Preview
@Composable
fun DarkModePreview() {
    AppBar(
        showAppIcon = true,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Black,
            titleContentColor = Color.White
        )
    )
}
