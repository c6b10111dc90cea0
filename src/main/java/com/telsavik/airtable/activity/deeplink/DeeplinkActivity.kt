/*
 * Resolves a deeplink URL into a stack of screens, showing a spinner meanwhile, then hands the
 * stack to the navigator and closes. onCreate applies the night mode, shows the spinner and asks
 * the view model to open the URL. It then collects the view model's state, and the first state
 * carrying an intent key stack starts those screens and finishes the activity. The companion
 * builds the launching intent, storing the URL under the extra key that the delegate reads back.
 */
package com.telsavik.airtable.activity.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.stringExtra
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.databinding.LayoutLoadingSpinnerBinding
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.startLoadingSpinner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

/**
 * Shows a loading spinner while a deeplink URL is resolved, then starts the
 * resolved screens and finishes itself.
 */
@AndroidEntryPoint
class DeeplinkActivity : Hilt_DeeplinkActivity(), LifecycleAwareFlowCollector {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var uiModeProvider: UiModeProvider

    internal val viewModel: DeeplinkViewModel by viewModels()

    /**
     * The owner and scope below back the collector helpers such as the night-mode collection in
     * onCreate.
     */
    override val flowLifecycleOwner: LifecycleOwner
        get() = this

    override val flowLifecycleScope: LifecycleCoroutineScope
        get() = lifecycleScope

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutLoadingSpinnerBinding.inflate(layoutInflater)
    }

    /**
     * Null when the activity was not launched through the companion's getIntent.
     */
    private val plainUrlString by stringExtra(ARG_DEEPLINK_URL_STRING)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiModeProvider.getUiMode().collectLatestWhileResumed(AppCompatDelegate::setDefaultNightMode)

        setContentView(viewBinding.root)

        viewBinding.root.visibility = View.VISIBLE
        viewBinding.root.startLoadingSpinner()

        // The extra wins over the intent's data URI; with neither present an empty string is
        // passed on.
        viewModel.openDeeplink(plainUrlString ?: intent.dataString ?: "")

        lifecycleScope.launch {
            // With CREATED, collection keeps running while the activity is stopped, so a stack
            // resolved in the background still starts its screens.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiState.collect { bindState(it) }
            }
        }
    }

    private fun bindState(viewState: DeeplinkViewState) {
        // A state without a stack leaves the spinner showing and waits for the next emission.
        val intentKeyStack = viewState.intentKeyStack ?: return
        navigator.start(this, intentKeyStack)
        // Finishing means that going back from the started screens does not land on the spinner.
        finish()
    }

    companion object : IntentResolver<IntentKey.Deeplink> {

        private const val ARG_DEEPLINK_URL_STRING = "deeplinkUrlString"

        override fun getIntent(context: Context, intentKey: IntentKey.Deeplink): Intent {
            return Intent(context, DeeplinkActivity::class.java).apply {
                // Same key the stringExtra delegate reads.
                putExtra(ARG_DEEPLINK_URL_STRING, intentKey.plainUrlString)
            }
        }
    }
}
