/*
 * Wraps TextInputField for a barcode value: the text and edit callback pass straight through, the
 * field is single-line with the Next IME action, and the trailing icon exists only when a scan
 * callback is given.
 */
package com.telsavik.airtable.common.ui.compose.columns.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.telsavik.airtable.common.ui.compose.columns.R
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.TextInputField
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.keyboardOptionsDefaultWithImeActionNext
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Single line barcode text field; with [onBarcodeIntentClicked] a trailing barcode icon starts a scan.
 */
@Composable
fun BarcodeSingleLineTextDetailView(
    fieldEditLevel: FieldEditLevel,
    text: String,
    onEditText: (String) -> Unit,
    modifier: Modifier = Modifier,
    useBorderLessStyle: Boolean = false,
    textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(fieldEditLevel.isEditable),
    onBarcodeIntentClicked: (() -> Unit)? = null,
) {
    // With a null onBarcodeIntentClicked, setting is null and no icon is drawn; unlike the email
    // field, the icon does not depend on the text being blank.
    val setting = onBarcodeIntentClicked?.let { onClick ->
        defaultTrailingIconSetting(
            iconResId = R.drawable.ic_barcode,
            contentDescription = stringResource(R.string.barcode_cell_edit_empty_state),
            onClick = onClick,
        )
    }
    // The sentry tag comes before the caller's modifier; textStyle defaults from
    // fieldEditLevel.isEditable, so a non-editable level gets getDefaultTextStyle(false) unless
    // the caller passes a style.
    TextInputField(
        stringValue = text,
        onValueChange = onEditText,
        modifier = Modifier.sentryTag("BarcodeSingleLineTextDetailView").then(modifier),
        borderless = useBorderLessStyle,
        setting = setting,
        singleLine = true,
        editLevel = fieldEditLevel,
        textStyle = textStyle,
        keyboardOptions = keyboardOptionsDefaultWithImeActionNext,
    )
}
