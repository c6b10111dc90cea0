/*
 * Shows a modal bottom sheet where the user types a whole number and hands it back on
 * confirmation. Nothing renders unless isVisible is true. The typed text lives in remembered state
 * seeded from initialValue and is cleaned to digits on each edit. On Done, parsed text goes to
 * onConfirmation, and onDismissRequest follows in every case, so closing depends on the caller
 * clearing isVisible.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Seven digits cap input at 9,999,999, inside Int range, so toIntOrNull can only fail on empty
 * text.
 */
const val DIGIT_LIMIT = 7

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberInputBottomSheet(
    @StringRes title: Int?,
    initialValue: Int?,
    isVisible: Boolean = false,
    onDismissRequest: () -> Unit,
    onConfirmation: (Int) -> Unit,
) {
    // Returning before remember drops the input state while hidden, so reopening reseeds it from
    // initialValue.
    if (!isVisible) return
    val input = remember { mutableStateOf(initialValue?.toString() ?: "") }
    // A null title still renders the Text, just with an empty string.
    val stringTitle: String = title?.let { stringResource(it) } ?: ""
    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringTitle,
                style = AirtableTheme.typography.text.largeStrong,
            )
            // Typing or pasting "12a345678" keeps only digits and the first seven, giving
            // "1234567".
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = input.value,
                onValueChange = { newValue ->
                    // Only allow digits and enforce limit
                    input.value = newValue
                        .filter { it.isDigit() }
                        .take(DIGIT_LIMIT)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
            )
            // Empty text parses to null, so Done closes the sheet without calling onConfirmation.
            Button(
                modifier = Modifier.align(Alignment.End),
                onClick = {
                    input.value.toIntOrNull()?.let { onConfirmation.invoke(it) }
                    onDismissRequest()
                }) {
                Text(stringResource(R.string.button_done))
            }
        }
    }
}

@Preview
@Composable
private fun NumberInputBottomSheetPreview() {
    AirtableTheme {
        // The sheet is forced visible here and starts with 666 in the field.
        NumberInputBottomSheet(title = R.string.rating_filter_sheet_popover_title, isVisible = true, initialValue = 666, onDismissRequest = {}, onConfirmation = {})
    }
}
