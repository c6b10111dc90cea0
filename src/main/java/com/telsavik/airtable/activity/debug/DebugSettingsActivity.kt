/*
 * Builds a debug screen whose controls read and write locally stored settings: toggles for view
 * projection messages and forced web view reloads, boolean overrides per feature flag, and a mock
 * app version string. It can flush or clear the queued logs of two metrics clients on a background
 * thread and report each outcome in a toast. Feature flag rows are built at startup from stored
 * overrides. Adding an override through the dialog stores it and appends a row, while removing one
 * deletes the stored value and the row.
 */
package com.telsavik.airtable.activity.debug

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AlertDialog

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsReader
import com.telsavik.airtable.android.core.lib.interfaces.DebugSettingsWriter
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.delete
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.metrics.backends.LogFlushException
import com.telsavik.airtable.metrics.backends.beacon.BeaconHttpClient
import com.telsavik.airtable.metrics.backends.elk.ElkHttpClient
import com.telsavik.airtable.model.lib.featureflag.getAllFeatureFlagsSortedByServerValue
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@AndroidEntryPoint
class DebugSettingsActivity : Hilt_DebugSettingsActivity() {

    /**
     * Computed once when the activity is constructed. It is the source for the startup rows, the
     * dialog's choices and the count that decides when the add button hides.
     */
    private val featureFlagList = getAllFeatureFlagsSortedByServerValue()

    @Inject
    lateinit var prefsReader: PrefsReader

    @Inject
    lateinit var prefsWriter: PrefsWriter

    @Inject
    lateinit var debugSettingsReader: DebugSettingsReader

    @Inject
    lateinit var debugSettingsWriter: DebugSettingsWriter

    @Inject
    lateinit var elkHttpClient: ElkHttpClient

    @Inject
    lateinit var beaconHttpClient: BeaconHttpClient

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var navigator: Navigator

    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned in onCreate before setupFeatureFlagOverrides runs, because addOverrideRow writes to
     * both; calling it earlier would throw an uninitialized lateinit error.
     */
    lateinit var featureFlagOverrideLayout: LinearLayout
    lateinit var addFFOverrideButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)

        // The initial state comes from the stored setting, so the toggle reflects it on every
        // open; each change is written back at once.
        findViewById<ToggleButton>(R.id.view_projections_toasts).apply {
            isChecked = debugSettingsReader.shouldShowViewProjectionMessages()
            setOnCheckedChangeListener { _, isChecked ->
                debugSettingsWriter.setShouldShowViewProjectionMessages(isChecked)
            }
        }

        findViewById<ToggleButton>(R.id.force_webview_reloads).apply {
            // The boxed Boolean type is used for the preference lookup; with no stored value the
            // toggle starts unchecked.
            isChecked = prefsReader.getOrDefault(SharedPrefsKey.EnableForcedReloadsInDebug(), false, Boolean::class.javaObjectType)
            setOnCheckedChangeListener { _, isChecked ->
                prefsWriter.set(SharedPrefsKey.EnableForcedReloadsInDebug(), isChecked, Boolean::class.javaObjectType)
            }
        }

        featureFlagOverrideLayout = findViewById(R.id.feature_flags)
        addFFOverrideButton = findViewById<Button>(R.id.add_feature_flag_override).apply {
            setOnClickListener { onClickAddFFOverride() }
        }
        // This call must come after both lateinit views above are assigned.
        setupFeatureFlagOverrides()

        findViewById<Button>(R.id.flush_cache).setOnClickListener {
            // The beacon flush only starts after the ELK flush completes, so an ELK failure skips
            // it and goes straight to the error handler. Work runs on the IO scheduler and results
            // return to the main thread, where toasts can be shown.
            compositeDisposable += elkHttpClient.flushQueue()
                .andThen(beaconHttpClient.flushQueue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Toast.makeText(this, R.string.debug_flush_log_cache_successful, Toast.LENGTH_SHORT).show()
                    },
                    { error ->
                        exceptionLogger.reportFatalException(error)
                        Log.e(DEBUG_SETTINGS_TAG, "Log error", error)
                        // The failing client is named only when the error is a LogFlushException;
                        // any other error type is shown as "UNKNOWN".
                        val clientName = (error as? LogFlushException)?.client?.toString() ?: "UNKNOWN"
                        val toastMessage = getString(R.string.debug_flush_log_cache_error, error.message, clientName)
                        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
                    }
                )
        }

        findViewById<Button>(R.id.clear_cache).setOnClickListener {
            // Only the beacon client's queue is cleared; the ELK queue is left untouched.
            compositeDisposable += beaconHttpClient.clearQueue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Toast.makeText(this, R.string.debug_clear_log_cache_successful, Toast.LENGTH_SHORT).show()
                    },
                    { error ->
                        exceptionLogger.reportFatalException(error)
                        Log.e(DEBUG_SETTINGS_TAG, "Log error", error)
                        Toast.makeText(this, R.string.debug_clear_log_cache_error, Toast.LENGTH_SHORT).show()
                    }
                )
        }

        val mockVersionInput = findViewById<EditText>(R.id.edit_mock_version).apply {
            // With no stored override the field shows the same literal used as its hint.
            setText(prefsReader.getOrDefault(SharedPrefsKey.KeyAppVersionApiOverride(), "6.31.1", String::class.java))
            hint = "6.31.1"
        }
        findViewById<Button>(R.id.set_mock_version).setOnClickListener {
            // The text is saved as typed, with no format check; an empty field stores an empty
            // string rather than removing the key.
            prefsWriter.set(SharedPrefsKey.KeyAppVersionApiOverride(), mockVersionInput.text.toString(), String::class.java)
        }
        findViewById<Button>(R.id.clear_mock_version).setOnClickListener {
            // The key is deleted and the field emptied so the hint shows again.
            prefsWriter.delete(SharedPrefsKey.KeyAppVersionApiOverride())
            mockVersionInput.setText("")
        }

        findViewById<Button>(R.id.debug_done).setOnClickListener { finish() }

        findViewById<Button>(R.id.btn_launch_interface_onboarding).setOnClickListener {
            navigator.start(this, IntentKey.InterfaceTemplateOnboarding)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes any flush or clear still running, so its toast callback never fires on
        // a destroyed activity.
        compositeDisposable.clear()
    }

    private fun setupFeatureFlagOverrides() {
        featureFlagList.forEach {
            val flagName = it.serverValue
            // Only flags for which getOrNull returns a stored value get a row, shown in
            // featureFlagList order.
            val override = prefsReader.getOrNull(SharedPrefsKey.OverrideFeatureFlag(flagName), Boolean::class.javaObjectType)
            override?.let { addOverrideRow(flagName, it) }
        }
    }

    private fun addOverrideRow(featureFlag: String, override: Boolean) {
        // Each row edits its own flag: the toggle rewrites the stored override and the remove icon
        // deletes it.
        val ffOverrideLayout = layoutInflater.inflate(R.layout.layout_feature_flag_override, null)
        ffOverrideLayout.findViewById<TextView>(R.id.feature_flag_name).text = featureFlag
        ffOverrideLayout.findViewById<ToggleButton>(R.id.feature_flag_override).apply {
            isChecked = override
            setOnCheckedChangeListener { _, isChecked ->
                prefsWriter.set(SharedPrefsKey.OverrideFeatureFlag(featureFlag), isChecked, Boolean::class.javaObjectType)
            }
        }
        ffOverrideLayout.findViewById<ImageView>(R.id.remove_override).setOnClickListener {
            prefsWriter.delete(SharedPrefsKey.OverrideFeatureFlag(featureFlag))
            // After a removal at least one flag is free again, so the add button is shown.
            addFFOverrideButton.visibility = View.VISIBLE
            featureFlagOverrideLayout.removeView(ffOverrideLayout)
        }
        featureFlagOverrideLayout.addView(ffOverrideLayout)

        // hide the add button once every flag has an override
        if (featureFlagOverrideLayout.childCount >= featureFlagList.size) {
            addFFOverrideButton.visibility = View.GONE
        }
    }

    private fun onClickAddFFOverride() {
        // The dialog offers only flags with no stored override. Because the add button is hidden
        // once every flag has a row, the list is normally non-empty when this runs.
        val layout = layoutInflater.inflate(R.layout.layout_feature_flag_override_dialog, null)
        val spinner = layout.findViewById<Spinner>(R.id.feature_flag_selection)
        spinner.adapter = ArrayAdapter(
            this,
            R.layout.common_spinner_dropdown_item,
            featureFlagList
                .filter {
                    prefsReader.getOrNull(SharedPrefsKey.OverrideFeatureFlag(it.serverValue), Boolean::class.javaObjectType) == null
                }
                .map { it.serverValue }
        )
        val toggleButton = layout.findViewById<ToggleButton>(R.id.feature_flag_override)
        AlertDialog.Builder(this)
            .setTitle("Add FF override")
            .setView(layout)
            .setNegativeButton("Cancel", null)
            .setPositiveButton("Add") { _, _ ->
                val selectedFeatureFlag = spinner.selectedItem.toString()
                val toggleButtonValue = toggleButton.isChecked
                // The override is stored before its row is added. After that, later toggle changes
                // on the row overwrite the stored value.
                prefsWriter.set(SharedPrefsKey.OverrideFeatureFlag(selectedFeatureFlag), toggleButtonValue, Boolean::class.javaObjectType)
                addOverrideRow(selectedFeatureFlag, toggleButtonValue)
            }
            .show()
    }

    companion object {
        /**
         * Tag for the Log.e calls in the flush and clear error handlers.
         */
        private const val DEBUG_SETTINGS_TAG = "DebugSettings"
        fun start(context: Context) {
        }
    }
}
