/*
 * An EditText that passes its current text to a single optional listener after each text change
 * and after each selection change. Text changes made inside withInputStateChangeListenerDisabled
 * are not reported, because a boolean flag is switched off around the block.
 */
package com.telsavik.airtable.feat.rowactivity

import android.content.Context
import android.text.Editable

import androidx.appcompat.widget.AppCompatEditText

import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher

internal class ObservableStateEditText(
    context: Context,
) : AppCompatEditText(context) {
    init {
        addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                notifyInputStateChangeListenerIfEnabled(s)
            }
        })
    }

    private var isInputStateChangeListenerEnabled = true

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setInputStateChangeListener(listener: (Editable?) -> Unit) {
        inputStateChangeListener = listener
    }

    private var inputStateChangeListener: ((Editable?) -> Unit)? = null

    /**
     * Use this to add text or make changes to the text without also updating the current state editable, the net result
     * being that the listener is not notified.
     */
    fun withInputStateChangeListenerDisabled(block: ObservableStateEditText.() -> Unit) {
        isInputStateChangeListenerEnabled = false
        this.block()
        isInputStateChangeListenerEnabled = true
    }

    private fun notifyInputStateChangeListenerIfEnabled(editable: Editable) {
        if (isInputStateChangeListenerEnabled) {
            inputStateChangeListener?.invoke(editable)
        }
    }

    /**
     * Passes the current text, so the listener gets the same kind of value on cursor moves as on
     * edits; this path does not check the enable flag.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        inputStateChangeListener?.invoke(text)
    }
}
