/*
 * Renders a text input field inside a FieldContainer that shows focus, edit-level and error state,
 * with optional trailing content. The first overload wraps BasicTextField. Its layout callback
 * moves the trailing content to the top once the text wraps past one line. Its decoration box
 * builds an InputFieldRenderState from the focus state of the shared interactionSource. The second
 * overload builds a trailing icon from an IconButtonSetting and adds a placeholder, then delegates
 * to the first. The preview feeds a long sample string through the second overload.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.telsavik.airtable.common.ui.compose.component.icon.IconButtonSetting
import com.telsavik.airtable.common.ui.compose.component.inputfield.FieldContainer
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldDefaults
import com.telsavik.airtable.common.ui.compose.component.inputfield.InputFieldRenderState
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Normally styled text input field, which wraps the Basic text field in a field container and displays optional
 * trailing content.
 */
@Composable
fun NormalStyleTextInputField(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE,
  singleLine: Boolean = false,
  fieldEditLevel: FieldEditLevel = FieldEditLevel.EDITABLE,
  errorMessage: String? = null,
  trailingIcon: (@Composable RowScope.() -> Unit)? = null,
  enableTrailingContentOnOnNonEditableStates: Boolean = false,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  style: TextStyle = InputFieldDefaults.defaultTextStyle,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() }
) {
  // Held as state, so when the layout callback changes it the container recomposes with the new
  // alignment; for example, text that wraps to three lines switches it to Top.
  var iconAlignment by remember { mutableStateOf(Alignment.CenterVertically) }
  // Keyed on onTextLayout so a new caller callback gets a fresh wrapper. The wrapper sets the
  // alignment first and then forwards every layout result to the caller.
  val containerTrailingContentAlignment = remember(onTextLayout) {
    { result: TextLayoutResult ->
      iconAlignment = if (result.lineCount > 1) Alignment.Top else Alignment.CenterVertically
      onTextLayout(result)
    }
  }
  // The ambient content color is copied into the style, so the text follows the surrounding color
  // rather than any color the style carries.
  val textColor = LocalContentColor.current
  // The caller's modifier is not applied here but to the FieldContainer inside the decoration box,
  // so sizing and padding affect the whole container.
  BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = Modifier.fillMaxWidth(),
    readOnly = fieldEditLevel.isReadOnly,
    textStyle = style.copy(color = textColor),
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    maxLines = maxLines,
    visualTransformation = visualTransformation,
    onTextLayout = containerTrailingContentAlignment,
    interactionSource = interactionSource,
    cursorBrush = InputFieldDefaults.cursorBrush,
    decorationBox = { innerTextField: @Composable () -> Unit ->
      val focused = interactionSource.collectIsFocusedAsState().value
      with(
        remember(fieldEditLevel, focused, errorMessage, enableTrailingContentOnOnNonEditableStates) {
          // Rebuilt only when focus, edit level, error message or the trailing-content flag
          // changes. Focus comes from the same interactionSource given to BasicTextField.
          InputFieldRenderState(focused, fieldEditLevel, enableTrailingContentOnOnNonEditableStates, errorMessage)
        }
      ) {
        // this is the render state brought into scope by with. The caller's decorationBox runs as
        // the main content around innerTextField.
        FieldContainer(
          state = this,
          modifier = modifier,
          trailingContentAlignment = iconAlignment,
          trailingContent = trailingIcon,
          mainContent = { decorationBox(innerTextField) }
        )
      }
    }
  )
}

/**
 * Delegates to the first overload, adding a trailing icon built from trailingIconButtonSetting and
 * an optional placeholder; a null setting gives no icon.
 */
@Composable
fun NormalStyleTextInputField(
  value: TextFieldValue,
  onValueChange: (TextFieldValue) -> Unit,
  modifier: Modifier = Modifier,
  trailingIconButtonSetting: IconButtonSetting?,
  requestFocusOnIconClick: Boolean = true,
  singleLine: Boolean = false,
  maxLines: Int = Int.MAX_VALUE,
  fieldEditLevel: FieldEditLevel = FieldEditLevel.EDITABLE,
  errorMessage: String? = null,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  style: TextStyle = InputFieldDefaults.defaultTextStyle,
  visualTransformation: VisualTransformation = VisualTransformation.None,
  keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  placeholder: String? = null,
) {
  // Attached to the wrapping Box below so that an icon click can move focus into the field.
  val focusRequester = remember { FocusRequester() }
  // A null setting yields false, so trailing content is then not enabled on non-editable states.
  val enableTrailingIconOnNonEditable by remember(trailingIconButtonSetting) {
    derivedStateOf {
      trailingIconButtonSetting?.enableIconOnNonEditableStates == true
    }
  }
  val leadingIcon: (@Composable RowScope.() -> Unit)? = trailingIconButtonSetting?.let {
    {
      val isFocused by interactionSource.collectIsFocusedAsState()
      // True only when focused, text is non-empty and the level is not read-only; the icon
      // receives the negation, so with focus, text "abc" and an editable level it gets enabled =
      // false.
      val isEnabled = isFocused && value.text.isNotEmpty() && !fieldEditLevel.isReadOnly
      // Rebuilt when either key changes so the click reads the current flag and edit level.
      val onClick: () -> Unit = remember(requestFocusOnIconClick, fieldEditLevel) {
        {
          // Both conditions must hold, so on a non-editable level an icon click leaves focus where
          // it is.
          if (requestFocusOnIconClick && fieldEditLevel.isEditable) {
            focusRequester.requestFocus()
          }
        }
      }
      LayoutTrailingIcons(
        trailingIconButtonSetting = it,
        enabled = !isEnabled,
        onClickSideEffect = onClick,
      )
    }
  }
  // The caller's modifier plus the focus requester go on this Box, and the inner field gets a bare
  // Modifier, so the modifier is applied once.
  Box(modifier = modifier.focusRequester(focusRequester)) {
  NormalStyleTextInputField(
    modifier = Modifier,
    value = value,
    onValueChange = onValueChange,
    fieldEditLevel = fieldEditLevel,
    errorMessage = errorMessage,
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    style = style,
    singleLine = singleLine,
    maxLines = maxLines,
    keyboardOptions = keyboardOptions,
    trailingIcon = leadingIcon,
    enableTrailingContentOnOnNonEditableStates = enableTrailingIconOnNonEditable,
    onTextLayout = onTextLayout,
    decorationBox = { innerTextField ->
      // The placeholder shows under the empty field and goes once there is text.
      Box {
        if (placeholder != null && value.text.isEmpty()) {
          // Uses the field's own style so the placeholder lines up with typed text, in the theme's
          // subtler foreground color.
          Text(text = placeholder, style = style, color = AirtableTheme.colors.foreground.subtler)
        }
        // Drawn after the placeholder in the same Box, so the editable text sits on top of it.
        innerTextField()
      }
    },
  )
  }
}

/**
 * Shows the parameters as text above the field, with cases supplied by
 * SampleNormalFieldParameterProvider.
 */
@Composable
private fun PreviewNormalField(
  @PreviewParameter(
    SampleNormalFieldParameterProvider::class
  )
  parameters: SampleNormalFieldParameterProvider.SampleParameters
) {
  // A long sample text, so multi-line wrapping and the Top icon alignment show when singleLine is
  // false.
  var value by remember {
    mutableStateOf(
      TextFieldValue(
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas efficitur faucibus venenatis. Proin malesuada magna in sem sagittis facilisis. Fusce ex nisi, blandit vitae libero ut, condimentum mollis orci!"
      )
    )
  }
  Column(
    modifier = Modifier
      .padding(Spacing.normal),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(parameters.toString())
    // trailingIconSettings is invoked only when present; null means no trailing icon.
    NormalStyleTextInputField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = { value = it },
        singleLine = parameters.singleLine,
        fieldEditLevel = parameters.fieldEditLevel,
        trailingIconButtonSetting = parameters.trailingIconSettings?.invoke(),
      )
  }
}
