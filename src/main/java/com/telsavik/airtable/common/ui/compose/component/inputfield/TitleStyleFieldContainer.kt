/*
 * Lays out an input field as a row of main content and optional trailing content, wrapped in an
 * error decoration driven by an InputFieldRenderState. The main content fills the remaining width
 * and stays vertically centred. The caller's alignment places only the trailing content, and
 * whether that content shows depends on both the lambda and the state.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * The state is passed to the decoration and also gates the trailing content, so a single state
 * object controls both.
 */
@Composable
fun TitleStyleFieldContainer(
    state: InputFieldRenderState,
    modifier: Modifier = Modifier,
    trailingContentAlignment: Alignment.Vertical = Alignment.Top,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    mainContent: @Composable BoxScope.() -> Unit,
) {
    ErrorDecorationBox(
        state = state,
        modifier = modifier,
    ) {
        // The minimum height keeps short or empty content at single-line field height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = InputFieldDefaults.defaultSingleLineHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = trailingContentAlignment,
        ) {
            // Weight 1f gives the main content all width the trailing content leaves, and its own
            // CenterVertically overrides the row's alignment for this child only.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(end = if (trailingContent != null) Spacing.normal else 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                mainContent()
            }
            // The end padding above checks only that the lambda is non-null, so the gap stays when
            // the state hides the trailing content.
            if (trailingContent != null && state.canRenderTrailingContent) {
                trailingContent()
            }
        }
    }
}

// region Preview
@Composable
private fun PreviewContainer(
    @PreviewParameter(FieldContainerPreviewParameterProvider::class)
    params: FieldContainerPreviewParameterProvider.SampleParameters
) {
    Column(
        modifier = Modifier.padding(Spacing.normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start
    ) {
        // Printing the parameters labels which combination each preview shows.
        Text(text = params.toString())
        // The trailing lambda here is never null, so the end gap appears even when trailingIcon is
        // null.
        TitleStyleFieldContainer(
            state = InputFieldRenderState(
                isFocused = params.isFocused,
                fieldEditLevel = params.fieldEditLevel,
                enableTrailingContentOnOnNonEditableStates = params.enableTrailingContentOnOnNonEditableStates,
                errorMessage = params.errorMessage,
            ),
            trailingContentAlignment = params.additionalContentAlignment,
            trailingContent = { params.trailingIcon?.invoke() },
            mainContent = {
                Text(
                    text = params.text,
                    style = AirtableTheme.typography.text.largeNormal
                )
            }
        )
    }
}
// endregion
