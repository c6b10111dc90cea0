/*
 * Draws a rich text cell value in record detail as a field container wrapping RichTextComposable.
 * Edit taps go to onEditClick, and editing is enabled only when fieldEditLevel reports it as
 * editable. The container's trailing content alignment comes from a remembered state that
 * RichTextComposable's height callback updates. This moves the trailing icon to the top once the
 * content grows past one line.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.component.richtext.RichTextComposable
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument

@Composable
fun RichTextFieldView(
    isActive: Boolean,
    newValue: RichTextDocument?,
    appBlanket: AppBlanket?,
    fieldEditLevel: FieldEditLevel,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is rebuilt only when fieldEditLevel or isActive changes. isActive sets the focused
    // look, and trailing content is turned off in non-editable states.
    val inputFieldRenderState = remember(fieldEditLevel, isActive) {
        InputFieldRenderState(
            isFocused = isActive,
            fieldEditLevel = fieldEditLevel,
            enableTrailingContentOnOnNonEditableStates = false,
        )
    }

    // The icon aligns to the top once the content is taller than a single line
    val iconAlignmentState = remember { mutableStateOf(Alignment.CenterVertically) }
    // Reading iconAlignmentState.value here ties this call to the state, so a height change
    // recomposes the container with the new alignment.
    FieldContainer(
        state = inputFieldRenderState,
        trailingContentAlignment = iconAlignmentState.value,
        modifier = modifier,
    ) {
        RichTextComposable(
            document = newValue,
            isSingleLinePreview = false,
            canEdit = fieldEditLevel.isEditable,
            blanket = appBlanket,
            onEditClick = onEditClick,
            onHeightChanged = { height ->
                iconAlignmentState.value = if(height > InputFieldDefaults.defaultSingleLineHeight) {
                    // A height above defaultSingleLineHeight, such as that of a two-line document,
                    // pins the icon to the top. A height equal to it or smaller keeps the icon
                    // centred.
                    Alignment.Top
                } else {
                    Alignment.CenterVertically
                }
            },
            minHeight = dimensionResource(R.dimen.record_detail_rich_text_min_height),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.xsmall, vertical = Spacing.small)
        )
    }
}
