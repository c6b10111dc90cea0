/*
 * Debounces edits: every text change cancels the pending timer, and afterTextChanged starts a new
 * one, so the action runs once typing pauses for the delay.
 */
package com.telsavik.airtable.util.ui

import android.text.Editable
import android.widget.EditText
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher
import java.util.Timer
import java.util.TimerTask

fun EditText.debounceTextChange(delayMillis: Long, action: Editable.() -> Unit) {
    addTextChangedListener(
        object : DefaultTextWatcher() {
            private var timer = Timer()
            private var delay: Long = delayMillis

            override fun afterTextChanged(s: Editable) {
                // A cancelled Timer cannot schedule again, so each edit needs a fresh one.
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so the action is posted
                        // to the view's thread.
                        post {
                            action.invoke(s)
                        }
                    }
                }, delay)
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // onTextChanged fires before afterTextChanged on every edit, which drops the
                // action still pending from the previous edit.
                timer.cancel()
                timer.purge()
            }
        }
    )
}
