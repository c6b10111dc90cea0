/*
 * Hosts a Compose record-detail screen, handing the navigation host the view model, this activity
 * as its callbacks, and the launch key read from the intent extras. The view model's UI state
 * carries one-shot requests to show another record, share text or close. The activity collects
 * each request, acts on it, then reports it handled back to the view model. Back presses, the
 * close button, error dialogs and close requests all leave through finish, which pairs the
 * slide-up entry animation with a slide-down exit.
 */
package com.telsavik.airtable.activity.recorddetail

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigation.RecordDetailNavHost
import com.telsavik.airtable.activity.recorddetail.state.CloseReason
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailActivityCallbacks
import com.telsavik.airtable.model.lib.table.GetTableErrorType
import com.telsavik.airtable.model.lib.table.GetTableResult
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Shows the details of a single record, started with an [IntentKey.RecordDetail].
 */
@AndroidEntryPoint
class RecordDetailV2Activity : Hilt_RecordDetailV2Activity(), RecordDetailActivityCallbacks {
    companion object : ActivityExtrasIntentKeyCompanion<RecordDetailV2Activity, IntentKey.RecordDetail>
    internal val viewModel: RecordDetailViewModel by viewModels()

    /**
     * Enabled from construction, so it takes every back press; the view model is notified before
     * finish so it can react while the activity still exists.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onActivityFinish()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this activity as lifecycle owner ties the callback's registration to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        overridePendingTransition(R.anim.slide_up, R.anim.no_anim)
        // Lets the Compose content draw behind the system bars instead of being inset by the
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AirtableTheme {
                val viewModel = viewModel
                // The launch key is passed in the intent extras by the companion's getIntent
                val intentKey: IntentKey.RecordDetail? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.RecordDetail::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
                }
                // A missing launch key throws during composition, so a wrongly started activity
                // fails at once rather than showing an empty screen.
                RecordDetailNavHost(
                    viewModel = viewModel,
                    activityCallbacks = this,
                    intentKey = intentKey
                        ?: throw IllegalArgumentException(
                            "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start ${this::class.java.name}."
                        ),
                )
            }
        }

        observeShowRecordActivityRequest()
        observeCloseRequest()
        observeShareRequest()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onActivityResume()
    }

    /**
     * Every exit path goes through here, so each one gets the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
    }

    /**
     * Sends the close button through the same notify-then-finish path as the back button.
     */
    override fun onCloseClick() {
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * The dialog cases finish only when the dialog is dismissed, while invalid launch data
     * finishes immediately.
     */
    override fun handleGetTableError(getTableError: GetTableResult.Error, rowUnit: RowUnit) {
        when (getTableError.errorType) {
            GetTableErrorType.INVALID_APPLICATION,
            GetTableErrorType.INVALID_WORKSPACE,
                ->
                ErrorDialogUtils.showErrorDialog(
                    context = this,
                    message = getString(R.string.routing_application_not_found),
                    onDismiss = { finish() },
                )

            GetTableErrorType.INVALID_LAUNCH_DATA, ->
                finish()

            GetTableErrorType.INVALID_TABLE,
            GetTableErrorType.INVALID_ROW,
                ->
                ErrorDialogUtils.showErrorDialog(
                    context = this,
                    message = getRowUnitString(
                        RowUnitStringsResource.RECORD_NOT_FOUND,
                        rowUnit,
                    ),
                    onDismiss = { finish() },
                )

        }
        // Runs right after the dialog is shown, not when it is dismissed, so the error is marked
        // handled in every branch.
        viewModel.setGetTableErrorHandled()
    }

    override fun startIntentKey(intentKey: IntentKey) {
        // Delegates to navigator with this activity as the starting context.
        navigator.start(this, intentKey)
    }

    override fun showSnackbar(message: String) {
        // Anchored to the window's content root; the text colour is set explicitly rather than
        // taken from the snackbar default.
        Snackbar.make(
            findViewById(android.R.id.content),
            message,
            Snackbar.LENGTH_SHORT
        ).setTextColor(ContextCompat.getColor(this, R.color.dark_background_text_color)).show()
    }

    override fun showDialogFragment(
        fragment: DialogFragment,
        tag: String,
    ) {
        fragment.show(supportFragmentManager, tag)
    }

    /**
     * Because distinctUntilChanged sits before filterNotNull, a reset to null counts as a change:
     * keys A, null, A reach the collector as A then A, while A, A without a reset reach it only
     * once.
     */
    private fun observeShowRecordActivityRequest() {
        collectWhileStarted(
            viewModel.uiState.map { state ->
                state.uiEventState.startShowRecordActivityIntentKey
            }.distinctUntilChanged().filterNotNull()
        ) { intentKey ->
            startIntentKey(intentKey)
            viewModel.onShowRecordActivityHandled()
        }
    }

    /**
     * Same shape as the show-record observer; reporting the share as handled after starting it
     * lets the same key be shared again once it is reset.
     */
    private fun observeShareRequest() {
        collectWhileStarted(
            viewModel.uiState.map { state ->
                state.uiEventState.textShareSheetIntentKey
            }.distinctUntilChanged().filterNotNull()
        ) { intentKey ->
            startIntentKey(intentKey)
            viewModel.onShareHandled()
        }
    }

    /**
     * collectLatest cancels handling of an older reason when a newer one arrives, and filtering
     * out Handled keeps the acknowledged state from triggering another finish.
     */
    private fun observeCloseRequest() {
        collectLatestWhileStarted(
            viewModel.uiState
                .mapNotNull { state -> state.closeReason }
                .filterNot { it is CloseReason.Handled }
                .distinctUntilChanged(),
        ) { closeReason ->
            if (closeReason is CloseReason.ViewingRowDestroyedRemotely) {
                // Only a row deleted remotely gets a toast; every other close reason finishes
                // silently.
                Toast.makeText(
                    this,
                    getRowUnitString(
                        RowUnitStringsResource.RECORD_DELETED,
                        closeReason.rowUnit,
                    ),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Acknowledged before finishing, so the view model records the close as handled while
            // the activity is still running.
            viewModel.onRequestCloseHandled()
            finish()
        }
    }
}
