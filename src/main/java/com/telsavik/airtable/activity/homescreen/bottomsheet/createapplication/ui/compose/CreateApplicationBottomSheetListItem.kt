/*
 * Draws one create-application entry as a homescreen list row. A click calls the caller's wrapper
 * and passes it the entry's own handler, so the caller controls when or whether that handler runs.
 * The preview shows a new-application entry with no-op handlers.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.createapplication.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateApplicationBottomSheetAction
import com.telsavik.airtable.activity.homescreen.recentapplications.components.HomescreenListItemView
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun CreateApplicationBottomSheetListItem(
    bottomSheetAction: CreateApplicationBottomSheetAction,
    onItemClicked: (onAction: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // New-application entries hold text values that still need resolving with toStringValue.
    // Template entries already carry plain strings. Both end up as a title and subtitle pair.
    val (title, subtitle) = when (bottomSheetAction) {
        is CreateApplicationBottomSheetAction.NewApplication ->
            bottomSheetAction.title.toStringValue() to bottomSheetAction.subtitle.toStringValue()
        is CreateApplicationBottomSheetAction.Template -> bottomSheetAction.title to bottomSheetAction.subtitle
    }
    // Keyed on both the action and the wrapper, the same click lambda is kept across
    // recompositions until either of them changes.
    val onClick = remember(bottomSheetAction, onItemClicked) { { onItemClicked { bottomSheetAction.onAction() } } }
    // Rows in this sheet never show a star and have no long-click action.
    HomescreenListItemView(
        iconInfo = bottomSheetAction.iconInfo,
        title = title,
        subtitle = subtitle,
        showStar = false,
        onClick = onClick,
        onLongClick = null,
        modifier = Modifier.sentryTag("CreateApplicationBottomSheetListItem").then(modifier)
    )
}

@Preview
@Composable
private fun CreateApplicationBottomSheetListItemPreview() {
    AirtableTheme {
        CreateApplicationBottomSheetListItem(
            bottomSheetAction = CreateApplicationBottomSheetAction.NewApplication { },
            onItemClicked = { }
        )
    }
}
