/*
 * Renders a multiline text cell inside a field container. Collaborator mentions show as pills, and
 * URLs open through the platform URI handler. Clicks on non-URL text reach onEditTextClick only
 * when the edit level is editable. The trailing icon's vertical alignment is kept in local state,
 * and the text's layout callback rewrites it after each layout, so the icon follows the current
 * number of lines.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multiline

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

import com.telsavik.airtable.common.ui.compose.columns.text.SelectableTextWithCollaboratorPillMentions
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

@Composable
fun MultiLineTextDetailView(
    isFocused: Boolean,
    textStyle: TextStyle,
    fieldEditLevel: FieldEditLevel,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    callbacks: MultiLineTextComposableDetailViewCallbacks,
    onEditTextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when fieldEditLevel changes. Its isFocused stays false here, while the
    // isFocused parameter only drives titleStyle.
    val inputFieldRenderState = remember(fieldEditLevel) {
        InputFieldRenderState(
            isFocused = false,
            fieldEditLevel = fieldEditLevel,
            enableTrailingContentOnOnNonEditableStates = false,
            errorMessage = null,
        )
    }
    // Multiline text should always be top aligned if the text exceeds 1 line
    var iconAlignment: Alignment.Vertical by remember {
        // Starts centered until the first layout pass reports a line count. A changed value then
        // recomposes FieldContainer with the new alignment.
        mutableStateOf(Alignment.CenterVertically)
    }
    FieldContainer(
        state = inputFieldRenderState,
        titleStyle = isFocused,
        modifier = modifier,
        trailingContentAlignment = iconAlignment,
        showTrailingIcon = fieldEditLevel.isEditable,

    ) {
        val uriHandler = LocalUriHandler.current
        SelectableTextWithCollaboratorPillMentions(
            rawText = callbacks.getRawTextFromCellValue(cellValueWithUpdateSource),
            getCollaboratorInfo = remember(callbacks) {
                // Remembered per callbacks instance so the passed function reference stays the
                // same across recompositions.
                callbacks::getAppBlanketCollaboratorInfoById
            },
            onNonUrlClick = remember(fieldEditLevel, onEditTextClick) {
                {
                    if (fieldEditLevel.isEditable) {
                        onEditTextClick()
                    }
                }
            },
            onUrlClick = remember(uriHandler) {

                uriHandler::openUri
            },
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            onTextLayout = remember { { iconAlignment = it.trailingIconAlignment() } },
        )
    }
}

private fun TextLayoutResult.trailingIconAlignment(): Alignment.Vertical {
    // Text wrapping to three lines gives lineCount 3 and Top, while a single line gives
    // CenterVertically.
    return if (this.lineCount > 1) {
        Alignment.Top
    } else {
        Alignment.CenterVertically
    }
}
