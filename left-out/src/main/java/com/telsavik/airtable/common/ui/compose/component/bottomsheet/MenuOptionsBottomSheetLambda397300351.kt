/*
 * Previews MenuOptionsBottomSheet with two sample rows. Both rows use the same barcode icon and
 * differ only in text and icon color, so the subtle and red treatments can be compared side by
 * side.
 */
package com.telsavik.airtable.common.ui.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Because the function is private, it is reachable only by the preview tooling and by code in this
 * file.
 */
@Preview
@Composable
private fun MenuOptionsBottomSheetPreview() {
    // Each BottomSheetMenuOption pairs a config holding text, icon and icon color with its own
    // click handler. In this preview, both handlers are empty.
    MenuOptionsBottomSheet(
        bottomSheetButtonOptions = listOf(
            BottomSheetMenuOption(
                config = BottomSheetMenuOptionConfig(
                    text = "Hi im a barcode",
                    iconId = R.drawable.ic_barcode,
                    iconColor = AirtableTheme.colors.foreground.subtle
                ),
                onButtonClick = { },
            ),
            BottomSheetMenuOption(
                config = BottomSheetMenuOptionConfig(
                    text = "Hi im a red barcode",
                    iconId = R.drawable.ic_barcode,
                    iconColor = AirtableTheme.colors.redExtended.normal
                ),
                onButtonClick = { },
            ),
        ),
        modifier = Modifier.sentryTag("<anonymous>"),
    )
}
