/*
 * These composables draw a borderless text field on top of BasicTextField, with an error
 * decoration, an optional placeholder and optional trailing icons. The public entry point builds a
 * focus-aware render state and a decoration box, then hands both to one of two private
 * implementations, chosen by whether an icon setting is given. The icon path falls back to the
 * plain path when the field is read-only and the setting keeps icons off in non-editable states.
 * Otherwise it wraps the decoration in a row with the icons and holds a FocusRequester so that an
 * icon click can focus the field. The preview composables at the end exercise the editable, error
 * and trailing-icon variants.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.icon.defaultTrailingIconSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.ErrorDecorationBox
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel.EDITABLE
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A borderless-style text input field that displays error messages, supports trailing icons, and
 * considers [FieldEditLevel].
 *
 * @param setting trailing icon setting
 * @param enabled only used by the trailing icon decoration when [setting] is set.
 * @param singleLine whether the text is kept on a single line.
 * @param maxLines maximum number of visible lines.
 * @param errorMessage nullable error message to display with the input field
 */
@Composable
fun BorderlessStyleTextInputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    setting: IconButtonSetting? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    level: FieldEditLevel = EDITABLE,
    errorMessage: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle = InputFieldDefaults.defaultTitleTextStyle,
    placeholder: String? = null,
) {
    // Focus is read from the interaction source, and the same source is passed down to
    // BasicTextField. So this value follows the real field's focus and triggers recomposition when
    // it changes.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The render state is rebuilt only when focus, level, error message or setting changes; edits
    // to value alone reuse it. With no setting, the trailing-content flag is false.
    val renderState = remember(isFocused, level, errorMessage, setting) {
        InputFieldRenderState(
            isFocused = isFocused,
            fieldEditLevel = level,
            enableTrailingContentOnOnNonEditableStates = setting?.enableIconOnNonEditableStates ?: false,
            errorMessage = errorMessage,
        )
    }

    // Both implementations receive this box, so the error decoration and the placeholder look the
    // same with or without icons. It captures renderState, placeholder, value and textStyle from
    // this composition.
    val decorationBox: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        ErrorDecorationBox(
            state = renderState,
            content = {
                // The placeholder shows under the empty field and goes once there is text.
                Box {
                    // The check uses the raw value text, not the visually transformed text. The
                    // placeholder is drawn first in the Box, so the inner text field is drawn over
                    // it.
                    if (placeholder != null && value.text.isEmpty()) {
                        // The field's own textStyle keeps the placeholder aligned with where typed
                        // text starts, and only the color is swapped for the subtler foreground.
                        Text(text = placeholder, style = textStyle, color = AirtableTheme.colors.foreground.subtler)
                    }
                    innerTextField()
                }
            },
        )
    }

    // The Sentry tag comes first in the chain, followed by whatever the caller passed.
    val decoratedModifier = Modifier.sentryTag("BorderlessStyleTextInputField").then(modifier)

    // The enabled flag reaches only the icon path, where it goes to the icons. Neither path passes
    // it to BasicTextField, which always gets enabled = true.
    if (setting != null) {
        // With trailing icon support
        BorderlessTextInputFieldWithIconImpl(
            value = value,
            onValueChange = onValueChange,
            setting = setting,
            modifier = decoratedModifier,
            enabled = enabled,
            singleLine = singleLine,
            maxLines = maxLines,
            level = level,
            textStyle = textStyle,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            keyboardOptions = keyboardOptions,
            onTextLayout = onTextLayout,
            decorationBox = decorationBox,
        )
    } else {
        // Use simple decoration pattern without trailing icon
        BorderlessTextInputFieldImpl(
            value = value,
            onValueChange = onValueChange,
            modifier = decoratedModifier,
            singleLine = singleLine,
            maxLines = maxLines,
            level = level,
            textStyle = textStyle,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            keyboardOptions = keyboardOptions,
            onTextLayout = onTextLayout,
            decorationBox = decorationBox,
        )
    }
}

/**
 * Plain variant: the caller's decoration box wraps the field directly, and editing is blocked
 * through readOnly from the level rather than by disabling the field.
 */
@Composable
private fun BorderlessTextInputFieldImpl(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    level: FieldEditLevel = EDITABLE,
    textStyle: TextStyle = InputFieldDefaults.defaultTitleTextStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    },
) {
    // The text color always comes from LocalContentColor at the call site, replacing any color set
    // in textStyle.
    val mergedTextStyle = textStyle.copy(color = LocalContentColor.current)

    // Because enabled is fixed to true, a read-only field can still take focus and selection; only
    // text changes are refused.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.sentryTag("BorderlessTextInputFieldImpl").then(modifier),
        enabled = true,
        readOnly = level.isReadOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = InputFieldDefaults.cursorBrush,
        decorationBox = decorationBox,
    )
}

/**
 * Icon variant: the caller's modifier goes on the row holding both the text and the icons, not on
 * the BasicTextField itself.
 */
@Composable
private fun BorderlessTextInputFieldWithIconImpl(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    setting: IconButtonSetting,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    level: FieldEditLevel = EDITABLE,
    textStyle: TextStyle = InputFieldDefaults.defaultTitleTextStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    },
) {

    // When the field is read-only and the setting does not enable the icon in non-editable states,
    // the icon is dropped and the plain field is rendered instead, with the same interaction
    // source, onTextLayout and decoration box.
    if (level.isReadOnly && !setting.enableIconOnNonEditableStates) {
        // Returning the Unit result ends this function early, so the icon layout below is skipped.
        // The plain implementation adds its own tag after this one.
        return BorderlessTextInputFieldImpl(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.sentryTag("BorderlessTextInputFieldWithIconImpl").then(modifier),
            singleLine = singleLine,
            maxLines = maxLines,
            level = level,
            textStyle = textStyle,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            keyboardOptions = keyboardOptions,
            onTextLayout = onTextLayout,
            decorationBox = decorationBox,
        )
    }

    // The requester is remembered so that the instance attached to the field and the one used by
    // icon clicks stay the same across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The field gets only the tag and this focus requester; size and padding from the caller apply
    // to the surrounding row built in the decoration.
    val mergeModifier = Modifier.focusRequester(focusRequester = focusRequester)
    val mergedTextStyle = textStyle.copy(color = LocalContentColor.current)

    // The decoration below replaces the passed-in box with a row that still calls it, so the error
    // and placeholder decoration sits inside the weighted cell.
    BasicTextField(
        value = value,
        modifier = Modifier.sentryTag("BorderlessTextInputFieldWithIconImpl").then(mergeModifier),
        onValueChange = onValueChange,
        enabled = true,
        readOnly = level.isReadOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = InputFieldDefaults.cursorBrush,
        decorationBox = borderlessTextInputFieldWithIconImplDecoration(
            modifier = modifier,
            interactionSource = interactionSource,
            readOnly = level.isReadOnly,
            enabled = enabled,
            value = value,
            setting = setting,
            decorationBox = decorationBox,
            focusRequester = focusRequester,
        ),
    )
}

/**
 * Lays the decorated text out with the setting's trailing icons after it; a click on an icon moves
 * focus into the field unless it is read-only.
 */
private fun borderlessTextInputFieldWithIconImplDecoration(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    readOnly: Boolean,
    enabled: Boolean,
    value: TextFieldValue,
    setting: IconButtonSetting,
    decorationBox: @Composable (@Composable () -> Unit) -> Unit,
    focusRequester: FocusRequester,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the decorated text all the width left after the icons are measured.
        // Long text wraps, or stays on one line when singleLine is set, instead of pushing the
        // icons out of the row.
        Box(modifier = Modifier.weight(1f)) {
            decorationBox(innerTextField)
        }
        // The enabled flag from the public API is used here and nowhere else.
        LayoutTrailingIcons(
            trailingIconButtonSetting = setting,
            enabled = enabled,
            onClickSideEffect = {
                if (!readOnly) {
                    // This works only because the same requester is attached to the BasicTextField
                    // through mergeModifier. In read-only mode the click does nothing to focus.
                    focusRequester.requestFocus()
                }
            },
        )
    }
}

/**
 * Stacks five variants in one column inside the theme so they can be compared together.
 */
@Composable
private fun PreviewTitleTextInputField() {
    AirtableTheme {
        Column {
            SimpleEditableTextTitle()
            SimpleReadOnlyTextTitle()
            TitleTextInputFieldWithErrorMessage()
            TitleTextInputFieldWithTrailingIconShortText()
            TitleTextInputFieldWithTrailingIconLongText()
        }
    }
}

@Composable
internal fun SimpleEditableTextTitle() {
    // The value is held in remembered state and written back in onValueChange. Without this the
    // text would reset to the initial string on every recomposition.
    var enabledTextFieldValue by remember { mutableStateOf(TextFieldValue("Summer release giveaway")) }
    AirtableTheme {
        BorderlessStyleTextInputField(
            value = enabledTextFieldValue,
            onValueChange = {
                enabledTextFieldValue = it
            },
        )
    }
}

@Composable
internal fun SimpleReadOnlyTextTitle() {
    // The value is held in remembered state and updated from onValueChange, so typed edits stick.
    var disabledTextFieldValue by remember { mutableStateOf(TextFieldValue("Summer release giveaway (read only)")) }
    AirtableTheme {
        BorderlessStyleTextInputField(
            value = disabledTextFieldValue,
            onValueChange = {
                disabledTextFieldValue = it
            },
            level = EDITABLE,
        )
    }
}

/**
 * Long text shows how the weighted text cell wraps next to the icon.
 */
@Composable
internal fun TitleTextInputFieldWithTrailingIconLongText() {
    AirtableTheme {
        TitleTextInputFieldWithTrailingIcon(
            initialText = "Note: Field values (other than primary) will display when viewing the record linked to this.",
        )
    }

}

/**
 * Short text shows the field and the icon on one line.
 */
@Composable
internal fun TitleTextInputFieldWithTrailingIconShortText() {
    AirtableTheme {
        TitleTextInputFieldWithTrailingIcon(
            initialText = "Item description",
        )
    }
}

/**
 * Same icon field as the other previews, with an error message turned on.
 */
@Composable
private fun TitleTextInputFieldWithErrorMessage() {
    AirtableTheme {
        TitleTextInputFieldWithTrailingIcon(
            initialText = "Empty string is not allowed",
            showError = true,
        )
    }
}

/**
 * Shared preview body: an icon field whose icon click overwrites the text, plus an optional error
 * message.
 */
@Composable
internal fun TitleTextInputFieldWithTrailingIcon(
    initialText: String,
    showError: Boolean = false,
) {
    // Counts icon clicks so that each click writes a different text.
    var clickCount by remember { mutableStateOf(0) }
    var fieldValue by remember { mutableStateOf(TextFieldValue(initialText)) }

    // The setting is built anew on each recomposition and is one of the keys of the render state
    // in the public composable.
    val setting = run {
        // Example: the first click sets clickCount to 1 and the text to "Your value: 1", and the
        // second sets "Your value: 2". The copy keeps the old selection and composition.
        defaultTrailingIconSetting(
            iconResId = R.drawable.ic_barcode,
            contentDescription = "Click to scan",
            onClick = {
                // Simulate changing the text
                clickCount++
                fieldValue = fieldValue.copy(text = "Your value: $clickCount")
            },
        )
    }

    // The error message is non-null only when showError is true, which is how the render state
    // gets an error to show.
    BorderlessStyleTextInputField(
        value = fieldValue,
        onValueChange = {
            fieldValue = it
        },
        setting = setting,
        errorMessage = if (showError) "Please enter a number" else null,
    )
}
