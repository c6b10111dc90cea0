package com.telsavik.airtable.rowactivity

import android.content.Context
import android.text.Editable
import androidx.appcompat.widget.AppCompatEditText
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher

/**
 * An [AppCompatEditText] that provides a listener for when the state of the input changes. This
 * listener will be fired when either the text or the selection changes.
 */
class ObservableStateEditText(context: Context) : AppCompatEditText(context) {
    /**
     * Both text edits and selection changes below go through the enabled check.
     */
    init {
        addTextChangedListener(
            object : DefaultTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    notifyInputStateChangeListenerIfEnabled(s)
                }
            },
        )
    }

    private var inputStateChangeListener: ((Editable?) -> Unit)? = null
    private var isInputStateChangeListenerEnabled: Boolean = true

    fun setInputStateChangeListener(listener: (Editable?) -> Unit) {
        inputStateChangeListener = listener
    }

    /**
     * Runs the callback with the listener disabled so that [inputStateChangeListener] is not
     * notified when updating the state of this [EditText].
     */
    fun withInputStateChangeListenerDisabled(block: (ObservableStateEditText) -> Unit) {
        // The flag is reset only if the block returns normally; an exception inside it leaves
        // notifications off.
        isInputStateChangeListenerEnabled = false
        block(this)
        isInputStateChangeListenerEnabled = true
    }

    private fun notifyInputStateChangeListenerIfEnabled(editable: Editable) {
        if (isInputStateChangeListenerEnabled) {
            inputStateChangeListener?.invoke(editable)
        }
    }

    override fun onSelectionChanged(
        selStart: Int,
        selEnd: Int,
    ) {
        super.onSelectionChanged(selStart, selEnd)
        // This can run during the superclass constructor, before the listener field is
        // initialised, so the null-safe call matters.
        if (isInputStateChangeListenerEnabled) {
            inputStateChangeListener?.invoke(text)
        }
    }
}
