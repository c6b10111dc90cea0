/*
 * Wraps a field in FieldContainer and, only when the edit level is editable, makes it clickable
 * and focusable. A click first requests focus, then calls onClick. Focus changes reach the
 * container through a shared interaction source, which feeds the render state and lets the
 * container restyle itself when focused. Non-editable levels get the same shape and background but
 * no click or focus handling.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

/**
 * A ClickableFocusableFieldContainer offers formatting defaults and handles callbacks for focusing / clicking.
 */
@Composable
fun ClickableFocusableFieldContainer(
    fieldEditLevel: FieldEditLevel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable BoxScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This state only changes when the focusable modifier below uses this same interaction source,
    // so it stays false for non-editable levels.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Keyed on both inputs, so a new render state is built whenever the edit level changes or
    // focus is gained or lost.
    val renderState = remember(fieldEditLevel, isFocused) {
        InputFieldRenderState(
            isFocused = isFocused,
            fieldEditLevel = fieldEditLevel,
            enableTrailingContentOnOnNonEditableStates = false,
        )

    }
    FieldContainer(
        state = renderState,
        modifier = modifier
            .fillMaxWidth()
            .clip(InputFieldDefaults.defaultContainerShape)
            .background(
                color = AirtableTheme.colors.transparent,
            )
            .let {
                if (fieldEditLevel.isEditable) {
                    // The requester is remembered only while the editable branch is composed, and
                    // it is attached to this container by the focusRequester modifier below.
                    val focusRequester = remember { FocusRequester() }
                    it
                        .clickable {
                            // Focus is requested before the caller's handler runs.
                            focusRequester.requestFocus()
                            onClick()
                        }
                        .focusRequester(focusRequester)
                        .focusable(
                            enabled = fieldEditLevel.isEditable,
                            interactionSource = interactionSource,
                        )
                } else {
                    // Returns the modifier unchanged, so the container has no click or focus
                    // handling.
                    it
                }
            },
        trailingContentAlignment = verticalAlignment,
        trailingContent = leadingContent,
        mainContent = { content() },

    )
}
