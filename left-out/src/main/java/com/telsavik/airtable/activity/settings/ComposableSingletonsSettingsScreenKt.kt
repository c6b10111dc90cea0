/*
 * Holds three composable lambdas as fields of one object, each created once and reused, that
 * render SettingsScreen with fixed sample arguments. Two call the screen directly, and the third
 * wraps the first in AppTheme.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.runtime.Composable

object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Passes a fixed value for every parameter. Callbacks come from previewDummy, except
     * onDarkModeShown, which gets an empty lambda. amountDismissed is 2 here.
     */
    internal val lambda254266181: @Composable () -> Unit = {
        SettingsScreen(
            userId = "userid",
            userName = "Juan Doe",
            userEmail = "",
            userInitials = "JD",
            stagAccount = false,
            memberServiceAccountId = previewDummy<() -> Unit>(),
            adminDashboardOnClick = previewDummy<() -> Unit>(),
            onSignOut = previewDummy<() -> Unit>(),
            darkModeEnabled = true,
            amountDismissed = 2,
            onDarkModeClicked = previewDummy<(Int) -> Unit>(),
            onDarkModeDismissed = true,
            onDarkModeShown = {},
        )
    }

    internal val lambdaNeg1736981279: @Composable () -> Unit = {
        AppTheme {
            // The field is read only when this lambda runs, by which time the object is fully
            // initialized.
            lambda254266181()
        }
    }

    /**
     * Matches the first lambda except that amountDismissed is 1, and no field wraps it in
     * AppTheme.
     */
    internal val lambda950863261: @Composable () -> Unit = {
        SettingsScreen(
            userId = "userid",
            userName = "Juan Doe",
            userEmail = "",
            userInitials = "JD",
            stagAccount = false,
            memberServiceAccountId = previewDummy<() -> Unit>(),
            adminDashboardOnClick = previewDummy<() -> Unit>(),
            onSignOut = previewDummy<() -> Unit>(),
            darkModeEnabled = true,
            amountDismissed = 1,
            onDarkModeClicked = previewDummy<(Int) -> Unit>(),
            onDarkModeDismissed = true,
            onDarkModeShown = {},
        )
    }
}
