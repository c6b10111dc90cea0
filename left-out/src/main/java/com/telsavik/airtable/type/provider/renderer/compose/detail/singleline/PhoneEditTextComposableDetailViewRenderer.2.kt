package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.columns.text.PhoneDetailView
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Keeps a local copy of the phone text, seeded from the cell value, and pushes user edits back
 * through the callbacks.
 */
@Composable
private fun ColumnPhoneInputField(
    editable: Boolean,
    level: FieldEditLevel,
    source: CellValueWithUpdateSource?,
    callbacks: RendererStringValueConversionCallbacks,
    modifier: Modifier = Modifier,
    setInitialValue: Boolean = false,
) {
    var hasSetInitialValue by remember {
        mutableStateOf(false)
    }

    var textString by remember {
        mutableStateOf("")
    }

    // Re-runs whenever the source changes; a null source leaves the current text untouched.
    // setInitialValue forces the text to be overwritten even after it was first loaded.
    LaunchedEffect(source) {
        source ?: return@LaunchedEffect
        if (source.shouldSetCellValue(hasSetInitialValue) || setInitialValue) {
            textString = callbacks.convertCellValueToString(source)
            hasSetInitialValue = true
        }
    }

    // Runs on every text change, including the one caused by loading the cell value, so loaded
    // values are also sent back once.
    LaunchedEffect(textString) {
        // Only push edits back once the initial cell value has been loaded.
        if (level.isEditable() && hasSetInitialValue) {
            callbacks.onCellValueSet(textString)
        }
    }

    PhoneDetailView(
        interactionsEnabled = editable,
        fieldEditLevel = level,
        value = textString,
        onValueChange = { value ->
            textString = value
        },
        modifier = Modifier.sentryTag("ColumnPhoneInputField").then(modifier),
    )
}
