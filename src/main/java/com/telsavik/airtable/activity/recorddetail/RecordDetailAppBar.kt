/*
 * Builds the top bar for a record detail screen, with a tappable title that shows the row color, a
 * close button and an optional overflow button. Every tap goes back to the caller through the
 * lambdas, and the bar keeps no state of its own beyond the title's interaction source.
 */
package com.telsavik.airtable.activity.recorddetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableAppBarDefaults
import com.telsavik.airtable.common.ui.compose.component.appbar.AirtableTopAppBar
import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleWithRowColor
import com.telsavik.airtable.common.ui.compose.component.icon.CloseIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun RecordDetailAppBar(
    titleText: String,
    rowColor: Color?,
    titleClickLabel: String?,
    onCloseClick: () -> Unit,
    onTitleClick: () -> Unit,
    onOverflowClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    hasElevation: Boolean = true,
    titleTextAlpha: Float = 1f,
) {
    // The elevation is worked out from hasElevation by the shared app bar defaults, so passing
    // false gives a flat bar without changing anything else.
    val topAppBarElevation = AirtableAppBarDefaults.topAppBarElevation(hasElevation)
    AirtableTopAppBar(
        title = {
            val interactionSource = remember(::MutableInteractionSource)
            AppBarTitleWithRowColor(
                titleText = titleText,
                color = rowColor,
                modifier = Modifier
                    .sentryTag("RecordDetailAppBar")
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = titleClickLabel,
                        role = Role.Button,
                        onClick = onTitleClick
                    )
                ,
                alpha = titleTextAlpha,
            )
        },
        navigationIcon = {
            CloseIconButton(
                onClick = onCloseClick,
            )
        },
        actions = {
            onOverflowClick?.let { onClick ->
                RecordDetailAppBarOverflowAction(onClick = onClick)
            }
        },
        modifier = Modifier
            .sentryTag("RecordDetailAppBar")
            .then(modifier),
        elevation = topAppBarElevation,
    )
}

/**
 * This preview wraps the bar in the app theme with sample text and empty callbacks. It passes a
 * non-null overflow lambda so the overflow button appears in the preview.
 */
@Composable
private fun PreviewRecordDetailAppBar() {
    AirtableTheme {
        RecordDetailAppBar(
            titleText = "Title",
            rowColor = Color.Transparent,
            titleClickLabel = "Copy record URL",
            onCloseClick = {},
            onTitleClick = {},
            onOverflowClick = {},
        )
    }
}
