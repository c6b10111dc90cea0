/*
 * Renders one long-click bottom sheet action as a list item, taking its icon, title and error
 * styling from the action. A tap does not run the action directly. Instead it hands onItemClicked
 * a callback, and only when the caller invokes that callback is the action's suspend onAction
 * launched in this composable's coroutine scope.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.longclick.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.LongClickBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose.BottomSheetListItem
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.launch

@Composable
fun LongClickBottomSheetListItem(
    bottomSheetAction: LongClickBottomSheetAction,
    onItemClicked: (onClick: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberCoroutineScope ties this scope to the composition, so an action launched from it is
    // cancelled if this item leaves composition while it runs.
    val coroutineScope = rememberCoroutineScope()
    // Keying remember on the callback, scope and action rebuilds the click lambda only when one of
    // them changes. The sentry tag comes before the caller's modifier in the chain.
    BottomSheetListItem(
        iconPainter = painterResource(bottomSheetAction.iconRes),
        text = stringResource(bottomSheetAction.actionTitleRes),
        onClick = remember(
            onItemClicked,
            coroutineScope,
            bottomSheetAction,
        ) {
            { onItemClicked { coroutineScope.launch { bottomSheetAction.onAction() } } }
        },
        isError = bottomSheetAction.isDestructive,
        modifier = Modifier.sentryTag("LongClickBottomSheetListItem").then(modifier),
    )
}
