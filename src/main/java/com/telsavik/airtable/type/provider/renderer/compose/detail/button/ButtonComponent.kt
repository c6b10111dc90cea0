/*
 * Renders one button cell in a detail view from the pieces the callbacks supply: the column's
 * variant, the parsed cell value and the action adapter. The button is enabled only when the
 * adapter supports the current value, and its colors and outline or solid style come from the
 * variant. A click first logs through the callbacks and then runs the adapter's listener.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.component.button.AirtableButton
import com.telsavik.airtable.common.ui.compose.component.button.AirtableButtonStyle
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ButtonCellValue

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ButtonComponent(
    source: CellValueWithUpdateSource,
    callbacks: ButtonComposableDetailViewCallbacks,
    showErrorDialog: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AirtableTheme.typography.text.defaultStrong,
) {
    val buttonFieldVariant = callbacks.buttonVariant
    val buttonCellValue: State<ButtonCellValue> = callbacks.getButtonCellValue(source)
    val actionAdapter = callbacks.actionAdapter
    // Evaluated on every recomposition against the current value, so the enabled flag follows the
    // latest cell contents.
    val isActionSupported = actionAdapter.isActionSupported(buttonCellValue.value)
    val onClick = actionAdapter.getOnClickListener(showErrorDialog)

    AirtableButton(
        backgroundColor = colorResource(buttonFieldVariant.backgroundColor),
        contentColor = colorResource(buttonFieldVariant.textColor),
        enabled = isActionSupported,
        text = buttonCellValue.value.label,
        onClick = remember(buttonCellValue, callbacks, onClick) {
            {
                // Reads buttonCellValue.value when the click happens rather than capturing it, so
                // the remembered lambda, keyed on the State object, still sees later values;
                // logging runs first so the click is recorded even when the action only shows an
                // error dialog.
                callbacks.logButtonClick(buttonCellValue.value)
                onClick(buttonCellValue.value)
            }
        },
        modifier = Modifier.sentryTag("ButtonComponent").then(modifier),
        style = if
 (buttonFieldVariant.isOutlineButton) AirtableButtonStyle.OUTLINE else AirtableButtonStyle.SOLID,
        textStyle = style
    )
}
