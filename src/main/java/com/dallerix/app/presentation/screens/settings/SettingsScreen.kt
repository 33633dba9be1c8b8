/*
 * Shows a settings screen that reads the current user and the landscape flag from
 * SettingsViewModel as Compose state, so the screen recomposes whenever either value changes. A
 * Scaffold holds an AppBar whose back arrow calls the caller's onBackClick. Below it, a vertically
 * scrolling Column stacks three ExpandableSections: account data, app information and settings.
 * The user and a locale-aware NumberFormat go to the account section, while the landscape flag and
 * the view model itself go to the settings section.
 */
package com.dallerix.app.presentation.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dallerix.app.R
import com.dallerix.app.data.model.User
import com.dallerix.app.presentation.components.AppBar
import com.dallerix.app.presentation.components.ExpandableSection
import java.text.NumberFormat
import java.util.Locale

@Composable
fun SettingsScreen(model: SettingsViewModel = hiltViewModel(), onBackClick: () -> Unit) {
    // The user can be null, and it is passed unchanged to settingsUserContent.
    val user: User? = model.user.collectAsState().value
    val isLandscapeEnabled: Boolean = model.isLandscapeEnabled.collectAsState().value

    // A new formatter is made on each recomposition and follows the device's default locale, so
    // under US English 1234567 becomes "1,234,567".
    val format = NumberFormat.getNumberInstance(Locale.getDefault())
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            AppBar(
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = { onBackClick() }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier
            .padding(innerPadding)
            .verticalScroll(scrollState)) {
            ExpandableSection(
                stringResource(R.string.user_account_information),
                true,
                { settingsUserContent(user, format) },
                modifier = Modifier
            )
            ExpandableSection(
                stringResource(R.string.app_information),
                true,
                { appInformationContent() },
                modifier = Modifier
            )
            ExpandableSection(
                stringResource(R.string.settings),
                true,
                { settingsContent(isLandscapeEnabled, model) },
                modifier = Modifier
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SettingsScreenPreview() {
    // Only onBackClick is given here, so the model comes from the default hiltViewModel() call.
    SettingsScreen { }
}
