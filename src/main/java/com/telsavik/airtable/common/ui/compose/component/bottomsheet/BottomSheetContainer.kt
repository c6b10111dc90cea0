/*
 * Deprecated column for bottom sheet content whose height cap defaults to
 * AirtableBottomSheetDefaults.DefaultSheetMaxHeight. The cap is added after the caller's modifier,
 * so it limits the content area inside any padding the caller adds. For example, maxHeight 300.dp
 * with a caller padding of 16.dp lets the column reach 332.dp in all, since heightIn only narrows
 * the max constraint the padding leaves.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Passing null for maxHeight leaves the column unconstrained; any other value caps it via
 * heightIn.
 */
@Deprecated("Use AirtableBottomSheetDefault to define shape directly in ModalBottomSheetLayout, and set max height directly in your bottom sheet root to allow a more efficient layout")
@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    maxHeight: Dp? = AirtableBottomSheetDefaults.DefaultSheetMaxHeight,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same sentry tag is applied before and after the caller's modifier, so it stays on
    // whichever node the caller's modifier ends at.
    Column(
        modifier = Modifier
            .sentryTag("BottomSheetContainer")
            .then(modifier)
            .sentryTag("BottomSheetContainer")
            .then(maxHeight?.let { Modifier.heightIn(max = it) } ?: Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Content lays out top to bottom from the start edge, clipped by the optional max height.
        content()
    }
}

/**
 * Preview with default max height inside the theme, which the deprecated container still needs for
 * colors.
 */
@Preview
@Composable
private fun BottomSheetContainerPreview() {
    AirtableTheme {
        // Uses the default modifier and max height, so the preview shows the capped case with one
        // short line of text.
        BottomSheetContainer {
            Text(text = "BottomSheetContainer")
        }
    }
}
