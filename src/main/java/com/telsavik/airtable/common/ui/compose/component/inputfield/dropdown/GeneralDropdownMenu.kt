/*
 * Renders a Material 3 dropdown with one row per DropdownMenuSetting item, in list order, each
 * labelled from its string resource in the theme's default text style. The caller owns visibility
 * through expanded: the menu calls dismiss on an outside tap and after any row's action, so
 * dismiss must set the caller's state to false for the menu to close.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.dropdown

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

@Composable
fun GeneralDropdownMenu(
    setting: DropdownMenuSetting,
    expanded: Boolean,
    dismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = dismiss,
    ) {
        // An empty items list yields a menu with no rows.
        setting.items.forEach { item ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(item.displayStringResId),
                        style = AirtableTheme.typography.text.defaultNormal,
                    )
                },
                onClick = {
                    item.onClick()
                    dismiss()
                },
            )
        }
    }
}

@Composable
@Preview
private fun PreviewGeneralDropdownMenu() {
    AirtableTheme {

        var expanded = remember { mutableStateOf(true) }

        // The sample rows reuse existing string resources so the preview shows real labels.
        val setting = DropdownMenuSetting(
            items = listOf(
                DropdownMenuItemSetting(
                    displayStringResId = R.string.record_detail_content_description_quick_action_create_calendar_event,
                    onClick = {},
                ),
                DropdownMenuItemSetting(
                    displayStringResId = R.string.record_detail_content_description_quick_action_copy_date,
                    onClick = {},
                ),
            )
        )

        GeneralDropdownMenu(
            setting = setting,
            expanded = true,
            dismiss = { expanded.value = false },
        )
    }
}
