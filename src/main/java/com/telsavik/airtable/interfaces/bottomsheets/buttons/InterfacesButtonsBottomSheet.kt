/*
 * Shows a modal bottom sheet while showSheet is true, listing the given button page elements full
 * width, one under another. Dismissal is only reported through onDismissRequest, so the caller
 * owns the showSheet flag and must set it to false. Each button is drawn by ButtonPageElement
 * inside its own KeyedViewModelStoreScope.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonDefaults
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.interfaces.layout.elements.button.ButtonPageElement
import com.telsavik.airtable.model.lib.interfaces.PageElement

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfacesButtonsBottomSheet(
    showSheet: Boolean,
    onDismissRequest: () -> Unit,
    buttons: List<PageElement.Button>,
) {
    // The sheet state is remembered before the showSheet check, so it stays in composition whether
    // or not the sheet is showing.
    val sheetState = rememberModalBottomSheetState()
    // When showSheet is false nothing is emitted, so turning it off removes the sheet at once
    // instead of animating it through sheetState.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
        ) {
            // Column spacing and padding come from Spacing, and
            // heightInBottomSheetScreenPercentageMax caps the list's height relative to the
            // screen.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large, vertical = Spacing.medium)
                    .heightInBottomSheetScreenPercentageMax()
            ) {
                // An empty list still opens the sheet, which then shows only the padded empty
                // column.
                val buttonsSnapshot = buttons
                buttonsSnapshot.forEachIndexed { index, button ->
                    // The index keeps the key unique even if multiple buttons share the same id
                    KeyedViewModelStoreScope(key = "buttonsBottomSheet_${index}_${button.id}") {
                        // Every button gets the same medium height from AirtableButtonDefaults, so
                        // all rows line up at one size.
                        ButtonPageElement(
                            element = button,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AirtableButtonDefaults.buttonHeightMedium),
                        )
                    }
                }
            }
        }
    }
}
