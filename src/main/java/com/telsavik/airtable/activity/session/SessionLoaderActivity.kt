/*
 * Shows a loading spinner while the view model prepares a session from the launch intent, then
 * leaves this screen. The companion builds the launching intent with the target key stored as an
 * extra. onCreate starts the session and then reacts to each emitted view state: it either closes
 * outright or forwards to the key's screen through continueToActivity, which subclasses may
 * override.
 */
package com.telsavik.airtable.activity.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.databinding.LayoutLoadingSpinnerBinding
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.startLoadingSpinner
import com.telsavik.airtable.util.isCurrentLocaleEnglish
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
open class SessionLoaderActivity : Hilt_SessionLoaderActivity() {

    companion object : IntentResolver<IntentKey.SessionLoader> {
        override fun getIntent(context: Context, intentKey: IntentKey.SessionLoader) =
            Intent(context, SessionLoaderActivity::class.java).apply {
                putExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, intentKey)
                // Opens in a new task and, if an instance already exists in the task, closes the
                // activities above it.
                flags = flags + (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
    }

    private val viewModel: SessionLoaderViewModel by viewModels()

    /**
     * Inflated on first use in onCreate without locking, since only the main thread reads it.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutLoadingSpinnerBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var homescreenLogger: HomescreenEventLogger

    @Inject
    lateinit var viewProjectionsDebugMonitor: ViewProjectionsDebugMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        homescreenLogger.logHomescreenOpenedDeferred()

        setContentView(viewBinding.root)

        viewBinding.loadingSpinnerLayout.isVisible = true
        viewBinding.loadingSpinnerLayout.startLoadingSpinner()
        // Passes the launch URI as a string (null when the intent has none), whether the locale is
        // English, and whether this activity is the task root.
        viewModel.initializeSession(intent.dataString, isCurrentLocaleEnglish(), isTaskRoot)

        viewModel.viewStateFlow.collectWhileStarted { viewState ->
            when (viewState) {
                is SessionLoaderViewState.JustFinish -> finish()
                is SessionLoaderViewState.ReplaceBackStack -> continueToActivity(viewState.intentKey)
                // Nothing to do, just wait for the next emission
                SessionLoaderViewState.Loading -> { }
            }
        }
    }

    protected open fun continueToActivity(intentKey: IntentKey) {
        // A Login target skips screenshot blocking and the debug monitor connection.
        if (intentKey !is IntentKey.Login) {
            // Only do these when not heading to the login screen
            blockRecentsScreenshotIfFlagIsEnabled()
            viewProjectionsDebugMonitor.connect()
        }
        navigator.start(this, intentKey)
        // Finishing after starting the next screen keeps the loader out of the back stack.
        finish()
    }
}
