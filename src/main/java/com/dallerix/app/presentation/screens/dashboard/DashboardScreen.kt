/*
 * Builds the home dashboard: an app bar with a settings menu and an account menu, a
 * pull-to-refresh area holding four poster shelves, and a logout confirmation dialog. The shelf
 * lists and the refresh flag come from DashboardViewModel as collected state. The theme comes from
 * ThemeViewModel. Refreshing happens when the locale list changes, when the language is switched
 * from the settings menu, and on a pull gesture. Logging out is a two-step path: the account menu
 * only raises a flag, and the dialog's confirmation calls the view model and then the navigation
 * callback.
 */
package com.dallerix.app.presentation.screens.dashboard

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.R
import com.dallerix.app.core.utils.SampleData
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.model.Series
import com.dallerix.app.presentation.components.AppBar
import com.dallerix.app.presentation.components.ConfirmationDialog
import com.dallerix.app.presentation.components.PosterItem
import com.dallerix.app.presentation.components.ShelfRow
import com.dallerix.app.presentation.screens.base.ThemeViewModel
import java.util.Locale

/**
 * The theme view model is requested with the current Context cast to ViewModelStoreOwner. The
 * Context must therefore be such an owner, or the cast throws. Every screen built this way in the
 * same owner gets the same ThemeViewModel instance.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    onSeriesClick: (id: Int) -> Unit,
    onMovieClick: (id: Int) -> Unit,
    onLogoutAccount: () -> Unit,
    onSettings: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Collecting the theme as state means a change made through setTheme recomposes the app bar
    // and the settings menu with the new value.
    val theme by themeViewModel.theme.collectAsState()

    // The settings menu opens from the options icon, the account menu from the person icon.
    var expandedSettingsMenu by remember { mutableStateOf(false) }
    var expandedAccountMenu by remember { mutableStateOf(false) }
    // Each shelf list is collected separately, so a change to one flow recomposes the screen with
    // the latest value of all four.
    val latestSeries by viewModel.latestSeries.collectAsState()
    val trendingSeries by viewModel.trendingSeries.collectAsState()
    val latestMovies by viewModel.latestMovies.collectAsState()
    val trendingMovies by viewModel.trendingMovies.collectAsState()
    // Set by the account menu's logout item and cleared on dismiss or confirm; while true the
    // confirmation dialog is composed below the main column.
    var openDialog by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Keyed on the configuration's locale list, so refresh runs once on first composition and
    // again whenever the locale list changes, such as after the application locale is switched.
    LaunchedEffect(configuration.locales) {
        viewModel.refresh()
    }

    Column {

        AppBar(
            navigationIcon = Icons.Filled.MoreVert,
            onNavigationClick = { expandedSettingsMenu = !expandedSettingsMenu },

            navigationContent = {
                SettingsMenu(
                    expanded = expandedSettingsMenu,
                    currentTheme = theme,
                    onSetTheme = { themeViewModel.setTheme(it) },
                    onLanguageChange = { viewModel.refresh() },
                    onDismiss = { expandedSettingsMenu = false }
                )
            },

            actionIcon = Icons.Filled.Person,

            onActionClick = { expandedAccountMenu = !expandedAccountMenu },

            actionContent = {
                AccountMenu(
                    expanded = expandedAccountMenu,
                    onDismiss = { expandedAccountMenu = false },
                    onLogout = {
                        openDialog = true
                        expandedAccountMenu = false
                    },
                    onSettings = { onSettings() }
                )
            },

            showAppIcon = true,

            theme = theme // e.g., LIGHT / DARK / AUTO
        )


        // The spinner follows the view model's isRefreshing flag rather than local state, so it
        // stays visible until the view model clears that flag.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize(),
            state = pullRefreshState
        ) {
            // The shelves sit in one vertically scrolling column, which lets the pull-to-refresh
            // gesture start from the top of the scroll.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // Shelves are shown in this order: latest series, latest movies, trending series,
                // trending movies. Any shelf whose list is empty is skipped.
                LatestSeriesView(
                    latestSeries,
                    onSeriesClick = onSeriesClick
                )
                LatestMoviesView(
                    latestMovies,
                    onMovieClick = onMovieClick
                )
                TrendingSeriesView(
                    trendingSeries,
                    onSeriesClick = onSeriesClick
                )
                TrendingMoviesView(
                    trendingMovies,
                    onMovieClick = onMovieClick
                )
            }
        }
    }

    // -----------------------
    // Logout Confirmation Dialog
    // -----------------------

    if (openDialog) {
        // Confirming runs logout on the view model before calling onLogoutAccount, then closes the
        // dialog. Dismissing only closes it.
        ConfirmationDialog(
            onDismissRequest = { openDialog = false },
            onConfirmation = {
                viewModel.logout()
                onLogoutAccount()
                openDialog = false
            },
            dialogTitle = stringResource(R.string.logout_confirm_title),
            dialogText = stringResource(R.string.logout_confirm_question),
            icon = Icons.AutoMirrored.Filled.Logout

        )
    }
}

/**
 * When the list is empty nothing is composed, so the heading disappears along with the shelf. Each
 * poster passes the series id to onSeriesClick.
 */
@Composable
fun LatestSeriesView(latestSeries: List<Series>, onSeriesClick: (id: Int) -> Unit) {
    // The heading text is a hard-coded literal rather than a string resource, so it does not
    // follow the application locale.
    if (latestSeries.isNotEmpty()) ShelfRow({ Text("سریال‌های جدید") }, latestSeries) { series ->
        PosterItem(
            image = series.poster,
            title = series.title,
            subtitle = Utils.makeSeriesSubtitle(series),
            onClick = { onSeriesClick(series.id) }
        )
    }
}

@Composable
fun TrendingSeriesView(trendingSeries: List<Series>, onSeriesClick: (id: Int) -> Unit) {
    if (trendingSeries.isNotEmpty()) ShelfRow({ Text("سریال‌های پرطرفدار") }, trendingSeries) { series ->
        PosterItem(
            image = series.poster,
            title = series.title,
            subtitle = Utils.makeSeriesSubtitle(series),
            onClick = { onSeriesClick(series.id) }
        )
    }
}

@Composable
fun LatestMoviesView(latestMovies: List<Movie>, onMovieClick: (id: Int) -> Unit) {
    if (latestMovies.isNotEmpty()) ShelfRow({ Text("فیلم‌های جدید") }, latestMovies) { movie ->
        PosterItem(
            image = movie.poster,
            title = movie.title,
            subtitle = Utils.makeMovieSubtitle(movie),
            onClick = { onMovieClick(movie.id) }
        )
    }
}

@Composable
fun TrendingMoviesView(trendingMovies: List<Movie>, onMovieClick: (id: Int) -> Unit) {
    if (trendingMovies.isNotEmpty()) ShelfRow({ Text("فیلم‌های پرطرفدار") }, trendingMovies) { movie ->
        PosterItem(
            image = movie.poster,
            title = movie.title,
            subtitle = Utils.makeMovieSubtitle(movie),
            onClick = { onMovieClick(movie.id) }
        )
    }
}

// -----------------------
// Dropdown Menus
// -----------------------
@Composable
fun SettingsMenu(
    expanded: Boolean,
    currentTheme: AppTheme,
    onSetTheme: (AppTheme) -> Unit,
    onLanguageChange: () -> Unit,
    onDismiss: () -> Unit
) {
    // The current locale is read on every composition, but remember below uses only the first
    // value as its initial state.
    val locale = getLocale()
    // Holds the language the menu believes is active. A tap sets it to the newly chosen locale, so
    // the trailing label flips right away instead of waiting for the configuration to change. A
    // null value counts as non-Persian, so a tap then switches to Persian.
    var currentLang by remember { mutableStateOf(locale) }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        // Each tap advances the theme one step in the cycle LIGHT, DARK, AUTO, back to LIGHT. For
        // example, tapping while DARK calls onSetTheme(AUTO). This item does not call onDismiss,
        // so the menu stays open. Both when blocks here must cover every AppTheme value.
        DropdownMenuItem(
            text = { Text("تغییر تم") },
            onClick = {
                when (currentTheme) {
                    AppTheme.LIGHT -> onSetTheme(AppTheme.DARK)
                    AppTheme.DARK -> onSetTheme(AppTheme.AUTO)
                    AppTheme.AUTO -> onSetTheme(AppTheme.LIGHT)
                }
            },
            modifier = Modifier.width(220.dp),
            leadingIcon = { Icon(Icons.Filled.Palette, contentDescription = null) },
            trailingIcon = {
                Text(
                    when (currentTheme) {
                        // The trailing label shows the current theme, not the one a tap will
                        // select.
                        AppTheme.LIGHT -> "تم روشن"
                        AppTheme.DARK -> "تم تیره"
                        AppTheme.AUTO -> "تم خودکار"
                    }
                )
            }
        )
        // The language toggles between Persian and en-US. Persian, with or without a region,
        // switches to en-US and any other locale to Persian; the trailing label names the
        // language a tap will switch to.
        DropdownMenuItem(
            text = { Text("تغییر زبان") },
            onClick = {
                if (currentLang?.language == "fa") {
                    //switching to English
                    val locale = LocaleListCompat.forLanguageTags("en-US")
                    AppCompatDelegate.setApplicationLocales(locale)
                    // The Locale constructor lowercases the language part, so this gives the
                    // language "en-us". That is not "fa", which makes the next tap switch back to
                    // Persian.
                    currentLang = Locale("en-US")
                } else {
                    //switching to Persian
                    val locale = LocaleListCompat.forLanguageTags("fa")
                    // After the locale is set, onLanguageChange triggers a refresh and onDismiss
                    // closes the menu.
                    AppCompatDelegate.setApplicationLocales(locale)
                    currentLang = Locale("fa")
                }
                onLanguageChange()
                onDismiss()
            },
            leadingIcon = { Icon(Icons.Filled.Language, contentDescription = null) },
            trailingIcon = {
                Text(if (currentLang?.language == "fa") "English" else "فارسی")
            }
        )
    }
}

// -----------------------
// Account Dropdown Menu
// -----------------------
@Composable
fun AccountMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
    onSettings: () -> Unit
) {
    // The settings item only calls onSettings. The logout item calls onLogout, which in
    // DashboardScreen closes this menu and opens the confirmation dialog.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss
    ) {
        DropdownMenuItem(
            text = { Text("اطلاعات کاربری") },
            onClick = { onSettings() },
            leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) }
        )
        // Only this item is given a fixed 220 dp width, matching the settings menu's theme item.
        DropdownMenuItem(
            text = { Text("خروج از حساب") },
            onClick = { onLogout() },
            modifier = Modifier.width(220.dp),
            leadingIcon = { Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null) }
        )
    }
}

/**
 * Returns the first locale of the current configuration. The type is nullable, so callers use safe
 * calls on it.
 */
@Composable
fun getLocale(): Locale? {
    val configuration = LocalConfiguration.current
    // Index 0 is the highest-priority locale in the configuration's locale list.
    return ConfigurationCompat.getLocales(configuration)[0]
}

/**
 * The preview renders only the trending series shelf with sample data, under an English locale.
 * The hard-coded heading still shows its literal text.
 */
@Preview(showBackground = true, locale = "en")
@Composable
fun DashboardScreenPreview() {
    val mockSeries = SampleData.mockSeries
    TrendingSeriesView(mockSeries, onSeriesClick = {})
}
