/*
 * Feeds SettingsScreen from the activity. It is an extension on SettingsActivity so it can read
 * currentUser, and it passes the user's id, name, picture and email, three user feature flag
 * results, uiMode as colorMode, and the click callbacks unchanged.
 */
package com.telsavik.airtable.activity.settings

import androidx.compose.runtime.Composable
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag

/**
 * The settings screen for the signed-in user; the contact support, colour mode and feedback form
 * rows follow their feature flags.
 */
@Composable
internal fun SettingsActivity.SettingsContent(
    uiMode: Int,
    featureFlag: FeatureFlagDataProvider,
    onColorModeClicked: (Int) -> Unit,
    onHelpClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onSignoutClicked: () -> Unit,
    onFeedbackFormClicked: () -> Unit,
) {
    // Read once so all four profile fields come from the same user object.
    val user = currentUser
    // Each isUserFeatureEnabled call runs again on every composition of this function.
    SettingsScreen(
        userID = user.id,
        userName = user.name,
        profilePicUrl = user.profilePicUrl,
        userEmail = user.email,
        isGuest = featureFlag.isUserFeatureEnabled(UserFeatureFlag.MOBILE_HIDE_CONTACT_SUPPORT_ITEM),
        onHelpClicked = onHelpClicked,
        onContactSupportClicked = onContactSupportClicked,
        onSignoutClicked = onSignoutClicked,
        showHelp = featureFlag.isUserFeatureEnabled(UserFeatureFlag.ANDROID_DARK_MODE),
        colorMode = uiMode,
        onColorModeClicked = onColorModeClicked,
        showFeedbackForm = featureFlag.isUserFeatureEnabled(UserFeatureFlag.ANDROID_PUBLIC_FEEDBACK_FORM),
        onFeedbackFormClicked = onFeedbackFormClicked,
    )
}
