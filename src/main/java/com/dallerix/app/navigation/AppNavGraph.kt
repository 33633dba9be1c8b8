/*
 * Hosts navigation on the given controller, starting at Graphs.Main() unless another route is
 * passed, and adds the destinations from authNavGraph and mainNavGraph to it.
 */
package com.dallerix.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun AppNavGraph(
    navController: NavHostController,
    startDestination: String = Graphs.Main(),
    modifier: Modifier = Modifier
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        authNavGraph(navController)
        mainNavGraph(navController)
    }
}
