/*
 * Shows an async text cell's value as a full-width, padded text field. The caller owns the text:
 * every edit goes out through onValueChanged and must come back as value for the field to update.
 * When not editable the field is read-only. Text and cursor use the current content color, so they
 * follow the surrounding theme.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynctext

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell.asyncTextTextFieldHeight

@Composable
fun AsyncTextDetailView(
    value: String?,
    onValueChanged: (String) -> Unit,
    isEditable: Boolean,
) {
    BasicTextField(
        value = value.orEmpty(),
        onValueChange = onValueChanged,
        readOnly = !isEditable,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.medium)
            .defaultMinSize(minHeight = asyncTextTextFieldHeight),
        textStyle = AirtableTheme.typography.text.largeNormal.copy(
            color = LocalContentColor.current
        ),
        cursorBrush = SolidColor(LocalContentColor.current)
    )
}
