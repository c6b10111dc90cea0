/*
 * Wraps an Android EditText in Compose so the caller holds its text and selection as an
 * EditTextState. The factory builds the view once, applies optional styling and wires focus and
 * input listeners that send each edit back through onStateChange. On each recomposition, update
 * writes the caller's state back into the view, which makes a two-way loop between the state and
 * the widget.
 */
package com.telsavik.airtable.feat.rowactivity

import android.content.res.ColorStateList
import android.text.Selection
import android.text.Spanned
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.common.ui.utils.hideKeyboard

@Composable
internal fun ComposeEditText(
    value: EditTextState,
    modifier: Modifier = Modifier,
    onStateChange: (EditTextState) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    hint: String? = null,
    hintColor: Color? = null,
    textStyle: TextStyle? = null,
    maxLines: Int? = null,
    inputType: Int? = null,
) {
    // Styling arguments are read only inside factory, which AndroidView calls once per view, so
    // later changes to hint, colors, maxLines or inputType are not applied; only text and
    // selection follow later values.
    AndroidView(
        factory = { context ->
            ObservableStateEditText(ContextThemeWrapper(context, R.style.AirtableEditTextStyle)).apply {
                if (textStyle != null) {
                    // The TextUnit's raw number goes to setTextSize(float), which TextView reads
                    // as sp.
                    setTextSize(textStyle.fontSize.value)
                    // An unspecified color leaves the text color from the wrapping style in place.
                    if (textStyle.color != Color.Unspecified) {
                        setTextColor(textStyle.color.toArgb())
                    }
                }
                if (hint != null) {
                    this.hint = hint
                }
                if (hintColor != null) {
                    setHintTextColor(ColorStateList.valueOf(hintColor.toArgb()))
                }
                if (maxLines != null) {
                    this.maxLines = maxLines
                }
                if (inputType != null) {
                    this.inputType = inputType
                }
                // Remove default padding and background
                this.setPadding(0, 0, 0, 0)
                background = null
                // Focus changes are reported to the caller, and losing focus also hides the
                // keyboard.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    onFocusChange(hasFocus)
                    if (!hasFocus) {
                        this.hideKeyboard()
                    }
                }
                // Set the external listener
                setInputStateChangeListener { editable ->
                    onStateChange(
                        editable?.let {
                            // Copies the editable's text and its current selection bounds into a
                            // new state; a null editable maps to a default EditTextState.
                            EditTextState(
                                editable as Spanned,
                                Selection.getSelectionStart(editable),
                                Selection.getSelectionEnd(editable)
                            )
                        } ?: EditTextState()
                    )
                }
            }
        },
        modifier = modifier,
        // Compare with the current text of the view before setting it
        // SetSelection needs to be last in the lambda
        update = { view ->
            view.withInputStateChangeListenerDisabled {
                // Skipping setText when the content already matches avoids rewriting the view on a
                // recomposition caused by its own edit.
                if (view.text != value.text) {
                    view.setText(value.text)
                }
                // Selection is applied on every update, even when the text is unchanged, so
                // selection changes made by the caller reach the view.
                view.setSelection(value.selectionStart, value.selectionEnd)
            }
        }
    )
}
