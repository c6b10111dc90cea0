/*
 * Shows a debug settings screen with one toggle for view projection messages and a done button.
 * The toggle starts from the value the reader reports, and each change goes straight to the
 * writer, so closing the screen needs no extra save step.
 */
package com.telsavik.airtable.activity

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ToggleButton
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.LoggedInAirtableActivity
import com.telsavik.airtable.corelib.interfaces.DebugSettingsReader
import com.telsavik.airtable.corelib.interfaces.DebugSettingsWriter
import javax.inject.Inject

class DebugSettingsActivity : LoggedInAirtableActivity() {
    companion object {
        fun start(context: Context) {
            // Intentionally does nothing.
        }
    }

    @Inject
    lateinit var debugSettingsWriter: DebugSettingsWriter

    @Inject
    lateinit var debugSettingsReader: DebugSettingsReader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)

        // The initial state is set before the listener is attached, so loading the stored value
        // does not trigger a write back to the writer.
        findViewById<ToggleButton>(R.id.view_projections_toasts).apply {
            setChecked(debugSettingsReader.shouldShowViewProjectionMessages())
            setOnCheckedChangeListener { _, isChecked -> debugSettingsWriter.setShouldShowViewProjectionMessages(isChecked) }
        }

        // Done only closes the screen, because every toggle change has already been written.
        findViewById<Button>(R.id.debug_done).setOnClickListener { finish() }
    }

    override fun inject() {
        super.inject()
        injector.inject(this)
    }
}
