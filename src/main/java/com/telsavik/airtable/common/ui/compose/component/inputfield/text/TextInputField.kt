/*
 * Provides a Compose text input field in three overloads that funnel into one another: the String
 * overload wraps its text in an AnnotatedString, the AnnotatedString overload keeps a remembered
 * TextFieldValue so selection and composition survive recompositions, and the TextFieldValue
 * overload renders either the borderless or the normal styled field. Before rendering,
 * handleTextLayoutForAnnotationClicks wraps the layout callback so it can record the latest
 * TextLayoutResult. When a press is released, it turns the press position into a character offset
 * and reports the first string annotation there. The same interaction source is shared by the
 * rendered field and this click handling.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults

/**
 * Base overload that the other two reach; a null editLevel falls back to EDITABLE in either
 * branch, and the default text style follows the borderless flag.
 */
@Composable
fun TextInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    borderless: Boolean = false,
    setting: IconButtonSetting? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    editLevel: FieldEditLevel? = FieldEditLevel.EDITABLE,
    placeholder: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(isTitle = borderless),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onAnnotationClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
) {
    // The layout callback is wrapped once before branching, so both styles get the same annotation
    // click handling.
    val handledOnTextLayout =
        handleTextLayoutForAnnotationClicks(
            onAnnotationClick = onAnnotationClick,
            interactionSource = interactionSource,
            value = value,
            onTextLayout = onTextLayout,
        )

    // The borderless branch always passes enabled = true; the normal branch passes no enabled
    // flag.
    if (borderless) {
        BorderlessStyleTextInputField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            setting = setting,
            enabled = true,
            singleLine = singleLine,
            maxLines = maxLines,
            level = editLevel ?: FieldEditLevel.EDITABLE,
            placeholder = placeholder,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            keyboardOptions = keyboardOptions,
            onTextLayout = handledOnTextLayout,
            textStyle = textStyle,
        )
    } else {
        NormalStyleTextInputField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            trailingIconButtonSetting = setting,
            singleLine = singleLine,
            maxLines = maxLines,
            fieldEditLevel = editLevel ?: FieldEditLevel.EDITABLE,
            placeholder = placeholder,
            interactionSource = interactionSource,
            style = textStyle,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            onTextLayout = handledOnTextLayout,
        )
    }
}

/**
 * Unlike the other overloads, the default text style here is the title style whatever borderless
 * is set to.
 */
@Composable
fun TextInputField(
    annotatedString: AnnotatedString,
    onValueChange: (AnnotatedString) -> Unit,
    modifier: Modifier = Modifier,
    borderless: Boolean = false,
    setting: IconButtonSetting? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    editLevel: FieldEditLevel? = FieldEditLevel.EDITABLE,
    placeholder: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = InputFieldDefaults.defaultTitleTextStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onAnnotationClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
) {
    // Keep the EditText's value and the AnnotatedString's value in sync.
    val previousTextFieldValue = remember { mutableStateOf(TextFieldValue(annotatedString)) }
    // If the EditText was changed just because the AnnotatedString changed (is that possible?),
    // preserve the old selection region so that it doesn't change from under the user.
    val newTextFieldValue = previousTextFieldValue.value.copy(annotatedString = annotatedString)
    // SideEffect runs only after a composition is applied. Because copy clamps the selection and
    // composition to the new text, they differ only when the incoming text is shorter than them.
    // For example, a cursor at 8 with new text of length 4 becomes a cursor at 4, which is then
    // stored.
    SideEffect {
        // Resets current TextFieldValue state if there was a change in the selection
        // (like when we programatically select some text) or if TextField's composition
        // changed. This is nearly (but not exactly) what core TextField does.
        if (newTextFieldValue.selection != previousTextFieldValue.value.selection ||
            newTextFieldValue.composition != previousTextFieldValue.value.composition
        ) {
            previousTextFieldValue.value = newTextFieldValue
        }
    }
    // Keyed on annotatedString, so it restarts from the parent's value whenever a different string
    // arrives. It then tracks the last text seen from the field.
    val previousStringValue = remember(annotatedString) { mutableStateOf(annotatedString) }

    // Every edit, including a selection-only move, is stored in previousTextFieldValue, so the
    // next recomposition copies its selection. The caller is told only when the AnnotatedString
    // differs by equality, which covers text and annotations.
    TextInputField(
        value = newTextFieldValue,
        onValueChange = {
            previousTextFieldValue.value = it
            val same = previousStringValue.value == it.annotatedString
            previousStringValue.value = it.annotatedString
            if (!same) {
                // Only invoke the callback if value changed, not just selection.
                onValueChange(it.annotatedString)
            }
        },
        modifier = modifier,
        borderless = borderless,
        setting = setting,
        singleLine = singleLine,
        maxLines = maxLines,
        editLevel = editLevel,
        placeholder = placeholder,
        interactionSource = interactionSource,
        textStyle = textStyle,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        onTextLayout = onTextLayout,
        onAnnotationClick = onAnnotationClick,
    )
}

/**
 * Plain String overload; annotations and selection are handled by the AnnotatedString overload
 * below it.
 */
@Composable
fun TextInputField(
    stringValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    borderless: Boolean = false,
    setting: IconButtonSetting? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    editLevel: FieldEditLevel? = FieldEditLevel.EDITABLE,
    placeholder: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = InputFieldDefaults.getDefaultTextStyle(isTitle = borderless),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onAnnotationClick: ((AnnotatedString.Range<String>) -> Unit)? = null,
) {
    // Remembered per stringValue, so a new AnnotatedString is built only when the text changes,
    // not on every recomposition.
    val rememberedAnnotatedString =
        remember(stringValue) {
            AnnotatedString(stringValue)
        }
    // Only the text is passed back, so any annotations the field produced are dropped for this
    // caller.
    TextInputField(
        annotatedString = rememberedAnnotatedString,
        onValueChange = {
            onValueChange(it.text)
        },
        modifier = modifier,
        borderless = borderless,
        setting = setting,
        singleLine = singleLine,
        maxLines = maxLines,
        editLevel = editLevel,
        placeholder = placeholder,
        interactionSource = interactionSource,
        textStyle = textStyle,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        onTextLayout = onTextLayout,
        onAnnotationClick = onAnnotationClick,
    )
}

/**
 * Returns either the caller's layout callback unchanged or a wrapper that records layouts; click
 * delivery happens while this composable recomposes, not inside a click listener.
 */
@Composable
private fun handleTextLayoutForAnnotationClicks(
    onAnnotationClick: ((AnnotatedString.Range<String>) -> Unit)?,
    interactionSource: MutableInteractionSource,
    value: TextFieldValue,
    onTextLayout: (TextLayoutResult) -> Unit,
): (TextLayoutResult) -> Unit {
    // Holds the most recent layout, written from the returned callback and read when a release
    // arrives.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Starts from a Cancel so a freshly composed field never treats its initial state as a
    // release; the state then holds the latest emitted interaction.
    val currentInteraction =
        interactionSource.interactions.collectAsState(
            PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
        )
    // Keying on the current interaction recomputes this block for each new press, release or
    // cancel, which is what lets a release be handled here.
    return remember(onAnnotationClick, interactionSource, value, onTextLayout, currentInteraction.value) {
        // With no annotation handler, nothing is recorded and no press is inspected.
        if (onAnnotationClick == null) {
            onTextLayout
        } else {
            // Attempt to handle link clicks which require custom logic for offset finding.
            val innerHandledLayout = { layout: TextLayoutResult ->
                layoutResult.value = layout
                onTextLayout(layout)
            }
            // Check if there's a new press associated with this layout result, and if there is, handle it.
            val interaction = currentInteraction.value
            // A Release carries its original Press, whose position is where the user touched.
            if (interaction is PressInteraction.Release) {
                val pressPosition = interaction.press.pressPosition
                // Stays null until a layout has been recorded, in which case the release is
                // ignored apart from the reset below.
                val offset = layoutResult.value?.getOffsetForPosition(pressPosition)
                if (offset != null) {
                    // Collects annotations whose range touches that single offset; when several
                    // overlap, only the first is reported.
                    value.annotatedString
                        .getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let { stringAnnotation ->
                            onAnnotationClick(stringAnnotation)
                        }
                }
                // Reset the interaction to prevent the click from being emitted again.
                interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
            }
            // The wrapper is returned after any release is handled, so later layouts still update
            // layoutResult for the next release.
            innerHandledLayout
        }
    }
}
