/*
 * Bridges a framework ObservableStateEditText into Compose, with EditTextState as the single
 * source of text and selection. The factory builds the view once, styles it and wires focus and
 * input listeners back to onFocusChange and onValueChange. The update block then pushes value into
 * the view on each recomposition.
 */
package com.telsavik.airtable.rowactivity

import android.content.res.ColorStateList
import android.text.Selection
import android.text.Spanned
import android.view.View.OnFocusChangeListener
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.hideKeyboard
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ComposeEditText(
    value: EditTextState,
    modifier: Modifier = Modifier,
    onValueChange: (EditTextState) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
    hint: String? = null,
    hintColor: Color? = null,
    textStyle: TextStyle? = null,
    maxLines: Int? = null,
    inputType: Int? = null,
) {
    // AndroidView runs factory only when the view is first created, so hint, hintColor, textStyle,
    // maxLines, inputType and the two callbacks are captured then; later changes to them are not
    // reapplied, since update touches only text and selection.
    AndroidView(
        factory = { context ->
            ObservableStateEditText(ContextThemeWrapper(context, R.style.AirtableEditTextStyle)).apply {
                textStyle?.let {
                    // fontSize.value is passed as a plain number, which TextView reads as sp, so
                    // 16.sp becomes textSize 16f.
                    textSize = it.fontSize.value
                    it.color.let { setTextColor(it.toArgb()) }
                }
                hint?.let {
                    this.hint = it
                }
                hintColor?.let {
                    setHintTextColor(ColorStateList.valueOf(it.toArgb()))
                }
                maxLines?.let {
                    this.maxLines = it
                }
                inputType?.let {
                    this.inputType = it
                }
                // Remove all styling other than the text
                setPadding(0, 0, 0, 0)
                background = null
                onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                    onFocusChange(hasFocus)

                    // Losing focus also dismisses the soft keyboard.
                    if (!hasFocus) {
                        // Hide the keyboard when focus is lost
                        hideKeyboard()
                    }
                }
                setInputStateChangeListener {
                    onValueChange(
                        it?.let {
                            // A null editor text reports an empty EditTextState; a non-Spanned
                            // text would throw ClassCastException at the cast.
                            EditTextState(
                                text = it as Spanned,
                                selectionStart = Selection.getSelectionStart(it),
                                selectionEnd = Selection.getSelectionEnd(it),
                            )
                        } ?: EditTextState()
                    )
                }
            }
        },
        update = { editText ->
            editText.withInputStateChangeListenerDisabled {
                // setText runs only when the text differs, so an equal value leaves the editor's
                // content untouched.
                if (this.text != value.text) {
                    this.setText(value.text)
                }
                // Selection is always applied; EditText throws IndexOutOfBoundsException if either
                // bound exceeds the text length.
                this.setSelection(value.selectionStart, value.selectionEnd)
            }
        },
        modifier = Modifier.sentryTag("ComposeEditText").then(modifier)
    )
}
