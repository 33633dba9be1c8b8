/*
 * Hosts the Compose UI: the activity collects the theme and landscape flags from ThemeViewModel,
 * applies the orientation, reads the saved session once to choose the start graph, then composes
 * MainScreen. MainScreen owns the NavController, shows the bottom bar only on tab routes and
 * passes navigation to AppNavGraph.
 */
package com.dallerix.app.presentation.screens.main

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.navigation.AppNavGraph
import com.dallerix.app.navigation.Graphs
import com.dallerix.app.navigation.Screens
import com.dallerix.app.presentation.screens.base.ThemeViewModel
import com.dallerix.app.presentation.theme.MyAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Starts at the main graph when a user is saved and at the auth graph otherwise. The theme and the
 * landscape lock follow ThemeViewModel, which the screens share through this activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Hilt_MainActivity.inject() sets this field when the context becomes available, which happens
     * before setContent runs below.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * viewModels() creates the model on first access and keeps it across configuration changes,
     * including the rotation this activity requests.
     */
    private val themeViewModel: ThemeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by themeViewModel.theme.collectAsState()
            val isLandscapeEnabled by themeViewModel.isLandscapeEnabled.collectAsState()
            // Keyed on the flag, so the effect reruns only when the flag changes; UNSPECIFIED
            // gives the choice of orientation back to the system.
            LaunchedEffect(isLandscapeEnabled) {
                requestedOrientation = if (isLandscapeEnabled) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            // Null until the saved session is read.
            val startDestination by produceState<String?>(null) {
                // produceState runs this once, in a coroutine that starts after the first
                // composition, so the first frame always has a null start.
                value = if (sessionManager.getUser() != null) Graphs.Main() else Graphs.Auth()
            }
            MyAppTheme(theme) {
                // Nothing is composed inside the theme until the start is known, so the nav graph
                // is built only once, with the right start.
                startDestination?.let { MainScreen(it) }
            }
        }
    }
}

@Composable
private fun MainScreen(startDestination: String) {
    val navController = rememberNavController()
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val tabs = Screens.entries.filter { it.isTabItem }
    Scaffold(
        bottomBar = {
            if (tabs.any { it() == currentRoute }) BottomBar(navController, tabs, currentRoute)
        }
    ) { innerPadding ->
        AppNavGraph(navController, startDestination, Modifier.padding(innerPadding))
    }
}

@Composable
private fun BottomBar(navController: NavHostController, tabs: List<Screens>, currentRoute: String?) {
    NavigationBar {
        // Each tab entry needs a non-null icon and title, because the !! below throws otherwise.
        tabs.forEach { screen ->
            NavigationBarItem(
                selected = screen() == currentRoute,
                onClick = {
                    navController.navigate(screen()) {
                        // Popping to Dashboard with saveState stores the stack of the tab being
                        // left, restoreState brings a tab's stack back when it reopens, and
                        // launchSingleTop stops a tap on the current tab from stacking a second
                        // copy.
                        popUpTo(Screens.Dashboard()) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(painterResource(screen.icon!!), contentDescription = null) },
                label = { Text(stringResource(screen.title!!)) }
            )
        }
    }
}
