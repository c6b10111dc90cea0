/*
 * Shows a card dialog where the user types a non-negative whole number under a titled filter
 * label, pre-filled from value. Pressing the button parses the text, hands the number to
 * onConfirmation and then calls onDismissRequest. Typed text lives only in local Compose state
 * until confirmed.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * A dialog for entering a number value. Renders nothing unless [visible] is true.
 */
@Composable
fun NumberInputDialog(
    filterStringResource: Int,
    value: Int?,
    onDismissRequest: () -> Unit,
    onConfirmation: (Int) -> Unit,
    visible: Boolean,
) {
    // Returning before remember means the text state leaves composition while hidden, so each
    // reopening starts again from the current value.
    if (!visible) return
    // A null value starts with an empty field; later changes to value while visible do not reset
    // the text, since remember has no key.
    var text by remember { mutableStateOf(value?.toString() ?: "") }
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.large),
            shape = RoundedCornerShape(CornerRadii.large),
        ) {
            Column(
                modifier = Modifier.padding(Spacing.large),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium)
            ) {
                Text(
                    text = stringResource(filterStringResource),
                    style = AirtableTheme.typography.text.largeStrong
                )
                // Every non-digit character is dropped, so a pasted "-12a" becomes "12" and a
                // minus sign can never be entered.
                OutlinedTextField(
                    value = text,
                    onValueChange = { newValue ->
                        // Only allow digits
                        text = newValue.filter { it.isDigit() }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Button(
                    modifier = Modifier.align(Alignment.End),
                    onClick = {
                        val numValue = text.toIntOrNull() ?: return@Button
                        onConfirmation(numValue)
                        onDismissRequest()
                    }
                ) {
                    Text("OK")
                }
            }
        }
    }
}

/**
 * visible is true here because the dialog renders nothing otherwise; value 3 shows as "3" in the
 * field.
 */
@Preview(showBackground = true)
@Composable
private fun NumberInputDialogPreview() {
    AirtableTheme {
        NumberInputDialog(
            filterStringResource = R.string.type_provider_filter_at_rating,
            value = 3,
            onDismissRequest = {},
            onConfirmation = {},
            visible = true
        )
    }
}
