/*
 * Composables that frame an input field's content in a shaped, bordered surface wrapped in an
 * error decoration, with an optional trailing area at the end of the row. The flag-based overload
 * turns an optional icon button setting into a trailing slot. It then hands off to either
 * TitleStyleFieldContainer or the slot-based overload. Background colour and border come from
 * InputFieldRenderState. A preview draws the slot-based overload for each sample parameter set.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.LayoutTrailingIcons
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Entry point for callers that describe the trailing area as an icon button setting rather than
 * composable content.
 */
@Composable
fun FieldContainer(
    state: InputFieldRenderState,
    titleStyle: Boolean,
    modifier: Modifier = Modifier,
    trailingContentAlignment: Alignment.Vertical = Alignment.Top,
    showTrailingIcon: Boolean = false,
    trailingIconButtonSetting: IconButtonSetting? = null,
    onTrailingIconClick: () -> Unit = {},
    mainContent: @Composable BoxScope.() -> Unit,
) {
    // The trailing slot exists only when a setting is given. showTrailingIcon only feeds enabled,
    // so false still lays out the icons, just not enabled.
    val trailingContent: (@Composable RowScope.() -> Unit)? = if (trailingIconButtonSetting != null) {
        {
            LayoutTrailingIcons(
                trailingIconButtonSetting = trailingIconButtonSetting,
                enabled = showTrailingIcon,
                onClickSideEffect = onTrailingIconClick,
            )
        }
    } else {
        // Null means the row gets no trailing area at all, so the main content takes the full
        // width.
        null
    }
    // Both branches receive the same state, modifier, alignment and slots; only the container
    // style differs.
    if (titleStyle) {
        TitleStyleFieldContainer(
            state = state,
            modifier = modifier,
            trailingContentAlignment = trailingContentAlignment,
            trailingContent = trailingContent,
            mainContent = mainContent
        )
    } else {
        // Passing trailingContent, which only the slot-based overload declares, makes this call
        // resolve to that overload and not back to this function.
        FieldContainer(
            state = state,
            modifier = modifier,
            trailingContentAlignment = trailingContentAlignment,
            trailingContent = trailingContent,
            mainContent = mainContent
        )
    }
}

/**
 * Slot-based overload that draws the field frame itself.
 */
@Composable
fun FieldContainer(
    state: InputFieldRenderState,
    modifier: Modifier = Modifier,
    trailingContentAlignment: Alignment.Vertical = Alignment.Top,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    mainContent: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier goes to the error decoration, while the surface inside gets a fresh
    // Modifier and fills the width it is given.
    ErrorDecorationBox(state, modifier) {
        // defaultMinSize keeps at least the single-line height when content is shorter, and taller
        // content still grows the surface.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = InputFieldDefaults.defaultSingleLineHeight),
            shape = InputFieldDefaults.defaultContainerShape,
            color = state.backgroundColor,
            border = state.borderStroke,
        ) {
            // Main content takes the remaining width, trailing content sits at the end
            Row(verticalAlignment = trailingContentAlignment) {
                // weight(1f) gives the main content whatever width is left after the trailing
                // content is measured.
                Box(modifier = Modifier.weight(1f)) {
                    mainContent()
                }
                // Passing this hands the Row's scope to the trailing lambda, so it can use
                // RowScope modifiers.
                trailingContent?.invoke(this)
            }
        }
    }
}

@Composable
private fun PreviewContainer(
    @PreviewParameter(FieldContainerPreviewParameterProvider::class)
    params: FieldContainerPreviewParameterProvider.SampleParameters
) {
    AirtableTheme {
        Box(
            modifier = Modifier
                .padding(Spacing.xlarge)
                .background(AirtableTheme.colors.background.default),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(Spacing.normal),
                verticalArrangement = Arrangement.spacedBy(Spacing.normal),
            ) {
                // Printing the parameter set labels each preview variant.
                Text(text = params.toString())
                // Uses a plain text trailing slot, so only the slot-based path is previewed.
                FieldContainer(
                    state = InputFieldRenderState(
                        isFocused = params.isFocused,
                        fieldEditLevel = params.fieldEditLevel,
                        enableTrailingContentOnOnNonEditableStates = params.enableTrailingContentOnOnNonEditableStates,
                        errorMessage = params.errorMessage
                    ),
                    trailingContentAlignment = params.additionalContentAlignment,
                    trailingContent = {
                        Text(text = "Trailing")
                    },
                    mainContent = {
                        Text(text = "Main content")
                    }
                )
            }
        }
    }
}
