/*
 * An IDE device preview that renders ExpandButton inside AirtableTheme with a light gray border
 * and a click handler that does nothing.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.button

import androidx.compose.runtime.Composable

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DevicePreviews

@Composable
@DevicePreviews
private fun ExpandButtonPreview() {
    AirtableTheme {
        ExpandButton(
            borderColor = AirtableTheme.colors.lightGray4,
            onClick = {}
        )
    }
}
