/*
 * Builds a bottom sheet for changing one collaborator's access level: a header row for the
 * collaborator, a list of selectable permission levels, and a remove-access action. The
 * collaborator state feeds the header and the per-level limits, and every choice, removal
 * included, goes out through the single `updatePermissions` callback. Levels that may not be
 * chosen stay clickable but are drawn dimmed and explain themselves in a snackbar.
 * Restricted-license warnings appear only when the interface feature flags are present and have
 * restricted licenses turned on.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.collaborator.CollaboratorRow
import com.telsavik.airtable.common.ui.compose.component.dividers.ThinHorizontalDivider
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.InterfaceSharingManageAccessCollaboratorState
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.RestrictedLicenseWarningIcon
import com.telsavik.airtable.interfaces.context.LocalInterfaceFeatureFlags
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.LocalSnackbarCallbacks
import com.telsavik.airtable.lib.permissions.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.descriptionStringResource
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Entry point of the sheet. It does not change state itself: `updatePermissions` is called with
 * the chosen level, or with `PermissionLevel.NONE` for removal.
 */
@Composable
fun InterfaceManageAccessUpdateAccessBottomSheet(
    collaboratorState: InterfaceSharingManageAccessCollaboratorState,
    canRemove: Boolean,
    isRestrictedLicense: Boolean,
    updatePermissions: (PermissionLevel) -> Unit,
) {
    Column {
        // The trailing warning icon needs both conditions. If `LocalInterfaceFeatureFlags.current`
        // is null, the comparison with `true` fails, so no icon is passed.
        CollaboratorRow(
            heading = collaboratorState.heading(),
            subheading = collaboratorState.subheading(),
            avatarSource = collaboratorState.avatarSource,
            trailingContentTransparentBackground = if (collaboratorState.currentPermissionLevelExceedsRestrictedLicense && LocalInterfaceFeatureFlags.current?.isRestrictedLicensesEnabled == true) {
                {
                    RestrictedLicenseWarningIcon()
                }
            } else {
                null
            },
            modifier = Modifier
                .sentryTag("InterfaceManageAccessUpdateAccessBottomSheet")
                .padding(bottom = Spacing.medium)
                .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        )
        // The warning message is resolved to a plain string here, so the rows below only check it
        // for null.
        PermissionSelectionSheet(
            currentPermissionLevel = collaboratorState.currentPermissionLevel,
            updatePermissions = updatePermissions,
            minRequiredPermissionLevel = collaboratorState.minRequiredPermissionLevel,
            restrictedLicenseMaxPermissionLevel = collaboratorState.restrictedLicenseMaxPermissionLevel,
            isRestrictedLicense = isRestrictedLicense,
            restrictedLicenseWarningMessage = collaboratorState.restrictedLicenseWarningMessage?.toStringValue(),
            canRemove = canRemove,
        )
    }
}

/**
 * Draws one `PermissionRow` per level, each followed by a divider, then the remove button after
 * the last divider.
 */
@Composable
private fun PermissionSelectionSheet(
    currentPermissionLevel: PermissionLevel?,
    updatePermissions: (PermissionLevel) -> Unit,
    minRequiredPermissionLevel: PermissionLevel,
    restrictedLicenseMaxPermissionLevel: PermissionLevel?,
    isRestrictedLicense: Boolean,
    restrictedLicenseWarningMessage: String?,
    canRemove: Boolean,
) {
    Column {
        // `sortedDescending` relies on `PermissionLevel` ordering, so the highest level is listed
        // first. The same ordering drives the `<` and `>` checks in `PermissionRow`.
        PermissionLevel.availablePermissionLevelsForPageBundle
            .sortedDescending()
            .forEach { level ->
                PermissionRow(
                    level = level,
                    currentPermissionLevel = currentPermissionLevel,
                    updatePermissions = updatePermissions,
                    minRequiredPermissionLevel = minRequiredPermissionLevel,
                    isRestrictedLicense = isRestrictedLicense,
                    restrictedLicenseMaxPermissionLevel = restrictedLicenseMaxPermissionLevel,
                    restrictedLicenseWarningMessage = restrictedLicenseWarningMessage,
                )
                ThinHorizontalDivider()
            }

        // Removal is sent through the same callback as a level change, as `PermissionLevel.NONE`.
        RemoveAccessButton(canRemove) {
            updatePermissions(PermissionLevel.NONE)
        }
    }
}

/**
 * When `canRemove` is false the text is dimmed but stays clickable. A tap then shows a snackbar
 * instead of removing.
 */
@Composable
private fun RemoveAccessButton(
    canRemove: Boolean,
    onRemove: () -> Unit,
) {
    val snackbarCallbacks = LocalSnackbarCallbacks.current
    // The message is read during composition because `stringResource` is composable and cannot be
    // called inside the non-composable click lambda.
    val cannotRemoveMessage = stringResource(R.string.interface_sharing_can_not_remove_access_message)

    Text(
        text = stringResource(R.string.interface_sharing_remove_access),
        modifier = Modifier
            .sentryTag("RemoveAccessButton")
            .clickable {
                // If no snackbar callbacks are provided, a disallowed tap does nothing at all.
                if (canRemove) {
                    onRemove()
                } else {
                    snackbarCallbacks?.showSnackbar(cannotRemoveMessage)
                }
            }
            .padding(horizontal = Spacing.xlarge, vertical = Spacing.medium)
            .fillMaxWidth(),
        style = AirtableTheme.typography.text.largeStrong,
        color = if (canRemove) AirtableTheme.colors.foreground.default else AirtableTheme.colors.foreground.subtler,
    )
}

/**
 * Works out whether one level may be chosen, how it is tinted, what a tap does, and whether it
 * shows restricted-license warnings. All of these are decided during composition.
 */
@Composable
private fun PermissionRow(
    level: PermissionLevel,
    currentPermissionLevel: PermissionLevel?,
    updatePermissions: (PermissionLevel) -> Unit,
    minRequiredPermissionLevel: PermissionLevel,
    isRestrictedLicense: Boolean,
    restrictedLicenseMaxPermissionLevel: PermissionLevel?,
    restrictedLicenseWarningMessage: String?,
) {
    // A level is disallowed when it is below the collaborator's minimum or, under a restricted
    // license, above the shared constant. Otherwise it is allowed.
    val isBelowMinimum = level < minRequiredPermissionLevel
    // This limit is the shared constant. The warning check further down uses the collaborator's
    // own `restrictedLicenseMaxPermissionLevel` instead.
    val exceedsRestrictedLicense = isRestrictedLicense && level > RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL
    val isAllowed = !isBelowMinimum && !exceedsRestrictedLicense
    val textColor = if (isAllowed) {
        AirtableTheme.colors.foreground.default
    } else {
        AirtableTheme.colors.foreground.subtler
    }
    val snackbarCallbacks = LocalSnackbarCallbacks.current

    // Built up front for the same composable-call reason as in the remove button. Whenever
    // `isAllowed` is false, one of the two flags is true, so this is non-null in exactly the cases
    // where the click handler reaches it.
    val violationMessage = getPermissionLevelViolationMessage(
        isBelowMinimum = isBelowMinimum,
        minRequiredLevel = minRequiredPermissionLevel,
        exceedsRestrictedLicense = exceedsRestrictedLicense,
    )
    // `currentPermissionLevel` may be null, and then no row is marked as selected.
    val isCurrentLevel = currentPermissionLevel == level
    // Example: with the flag on and a per-collaborator maximum of M, any row above M that is
    // either allowed or currently held gets the icon. A disallowed row above M that is not the
    // current level gets none.
    val showRestrictedLicenseWarning = LocalInterfaceFeatureFlags.current?.isRestrictedLicensesEnabled == true &&
        (isAllowed || isCurrentLevel) &&
        restrictedLicenseMaxPermissionLevel != null &&
        level > restrictedLicenseMaxPermissionLevel

    SelectableRow(
        selected = isCurrentLevel,
        modifier = Modifier
            .sentryTag("PermissionRow")
            .clickable {
                // Allowed rows report their level even if it is already the current one. Nothing
                // here skips a re-selection.
                if (isAllowed) {
                    updatePermissions(level)
                } else if (violationMessage != null) {
                    snackbarCallbacks?.showSnackbar(violationMessage)
                }
            }
            .fillMaxWidth(),
    ) {
        // `weight(1f)` from the enclosing row scope lets the text take the free width, so the
        // selection check stays at the row's end.
        PermissionRowContent(
            modifier = Modifier
                .sentryTag("PermissionRow")
                .weight(1f),
            title = stringResource(level.displayNameResource),
            description = level.descriptionStringResource()
                ?.let { stringResource(it) },
            textColor = textColor,
            showRestrictedLicenseWarning = showRestrictedLicenseWarning,
            restrictedLicenseWarningMessage = restrictedLicenseWarningMessage
                ?.takeIf { isCurrentLevel && showRestrictedLicenseWarning },
        )
    }
}

/**
 * Lays out the title (with an optional warning icon beside it), an optional description and an
 * optional warning line. All three texts use the same colour, so a dimmed row is dimmed
 * throughout.
 */
@Composable
private fun PermissionRowContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String?,
    textColor: Color,
    showRestrictedLicenseWarning: Boolean,
    restrictedLicenseWarningMessage: String?,
) {
    // The caller's modifier is chained after the tag, so the weight passed from `PermissionRow`
    // still applies here.
    Column(
        modifier = Modifier
            .sentryTag("PermissionRowContent")
            .then(modifier),
    ) {
        Row(
            modifier = Modifier
                .sentryTag("PermissionRowContent")
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = AirtableTheme.typography.text.largeStrong,
                color = textColor,
                modifier = Modifier.sentryTag("PermissionRowContent"),
            )
            if (showRestrictedLicenseWarning) {
                RestrictedLicenseWarningIcon()
            }
        }
        description?.let {
            Text(
                text = it,
                style = AirtableTheme.typography.text.largeNormal,
                color = textColor,
                modifier = Modifier.padding(top = Spacing.xxsmall),
            )
        }
        // A null message leaves out the whole text and its top padding.
        restrictedLicenseWarningMessage?.let { warningMessage ->
            Text(
                text = warningMessage,
                style = AirtableTheme.typography.text.smallNormal,
                color = textColor,
                modifier = Modifier
                    .sentryTag("PermissionRowContent")
                    .padding(top = Spacing.small),
            )
        }
    }
}

/**
 * The caller's modifier, which carries the click handler, comes before the padding. The padded
 * area is therefore part of the touch target.
 */
@Composable
private fun SelectableRow(
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .sentryTag("SelectableRow")
            .then(modifier)
            .padding(horizontal = Spacing.xlarge, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The check icon is drawn after `content`, and only for the selected row. It carries a
        // content description for accessibility.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = stringResource(R.string.content_description_selected),
                tint = AirtableTheme.colors.foreground.default,
                modifier = Modifier
                    .sentryTag("SelectableRow")
                    .padding(start = Spacing.normal)
                    .size(IconSizes.normal),
            )
        }
    }
}

/**
 * Returns a user-friendly message explaining why a permission level cannot be selected, or null if it can be selected.
 */
@Composable
private fun getPermissionLevelViolationMessage(
    isBelowMinimum: Boolean,
    minRequiredLevel: PermissionLevel,
    exceedsRestrictedLicense: Boolean,
): String? = when {
    // The minimum level's display name fills both format arguments of the message.
    isBelowMinimum -> stringResource(minRequiredLevel.displayNameResource).let { levelName ->
        stringResource(
            R.string.interface_sharing_min_permission_level_violation_message,
            levelName,
            levelName,
        )
    }
    // Being below the minimum is checked first, so a level failing both checks only reports the
    // minimum.
    exceedsRestrictedLicense -> stringResource(R.string.interface_sharing_permission_level_too_high)
    else -> null
}

/**
 * Renders the content with the warning icon and warning message both turned on, so the full layout
 * shows in the preview.
 */
@Preview
@Composable
private fun PermissionRowContentPreview() {
    AirtableTheme {
        PermissionRowContent(
            title = stringResource(PermissionLevel.EDIT.displayNameResource),
            description = PermissionLevel.EDIT.descriptionStringResource()
                ?.let { stringResource(it) },
            textColor = AirtableTheme.colors.foreground.default,
            showRestrictedLicenseWarning = true,
            restrictedLicenseWarningMessage = stringResource(R.string.restricted_license_current_user_notice),
        )
    }
}
