/*
 * Composable row builders for the settings screen (account details, app version and the landscape
 * switch), each drawn with SectionItem or SectionSwitchItem.
 */
package com.dallerix.app.presentation.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallerix.app.BuildConfig
import com.dallerix.app.R
import com.dallerix.app.data.model.User
import com.dallerix.app.presentation.components.SectionItem
import com.dallerix.app.presentation.components.SectionSwitchItem
import java.text.NumberFormat

/**
 * The account's fields; nothing is shown while the user is still loading.
 */
@Composable
fun settingsUserContent(user: User?, format: NumberFormat) {
    if (user == null) return
    // The id goes through the caller's NumberFormat, so with a grouping format 1234567 shows as
    // 1,234,567.
    SectionItem(stringResource(R.string.customer_id), format.format(user.id))
    // A missing name, email or expiry date shows as an empty row and is not left out.
    SectionItem(stringResource(R.string.name), user.name.orEmpty())
    SectionItem(stringResource(R.string.username), user.username)
    SectionItem(stringResource(R.string.email), user.email.orEmpty())
    SectionItem(stringResource(R.string.end_of_subscription), user.expDate.orEmpty())
}

@Composable
fun appInformationContent() {
    SectionItem(stringResource(R.string.app_version), BuildConfig.VERSION_NAME)
}

@Composable
fun settingsContent(isLandscapeEnabled: Boolean, model: SettingsViewModel) {
    // The switch holds no state of its own: checked comes from the caller and a change only
    // reaches the model, so the switch moves once the saved value flows back.
    SectionSwitchItem(
        title = stringResource(R.string.landscape_mode),
        checked = isLandscapeEnabled,
        onCheckedChange = { model.setLandscapeMode(it) }
    )
}
