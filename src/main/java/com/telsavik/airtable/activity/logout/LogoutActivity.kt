/*
 * Shows a loading spinner while logout runs, then opens the login screen once the view model
 * reports that logout has finished. onCreate forces light mode, shows the spinner, waits a minimum
 * time, then collects uiState and, on completion, starts login and finishes itself. The companion
 * builds the launch intent so that this screen replaces the whole task stack.
 */
package com.telsavik.airtable.activity.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.databinding.LayoutLoadingSpinnerBinding
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.startLoadingSpinner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LogoutActivity : Hilt_LogoutActivity() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: LogoutViewModel by viewModels()
    /**
     * Thread-safety mode NONE is enough because the binding is first read in onCreate on the main
     * thread.
     */
    private val viewBinding: LayoutLoadingSpinnerBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutLoadingSpinnerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Force light mode while logging out so the screen does not flash when the
        // night mode changes after the user is logged out.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(viewBinding.root)
        viewBinding.loadingSpinnerLayout.isVisible = true
        viewBinding.loadingSpinnerLayout.startLoadingSpinner()

        lifecycleScope.launch {
            // With CREATED as the minimum state, collection keeps running while the activity is
            // stopped in the background and is cancelled only on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Holds the spinner on screen for at least ScreenMinLoadingTime, even if logout
                // has already finished. Any state is acted on only after this delay.
                delay(ScreenMinLoadingTime)
                viewModel.uiState.collect {
                    if (it.isLogoutFinished) {
                        // Login is started from this activity, whose task was created with
                        // CLEAR_TASK.
                        navigator.start(
                            context = this@LogoutActivity,
                            key = IntentKey.Login(null)
                        )

                        // Consume the event
                        finish()
                    }
                }
            }
        }
    }

    companion object : ActivityExtrasIntentKeyCompanion<LogoutActivity, IntentKey.Logout> {

        private val ScreenMinLoadingTime = 2.seconds

        override fun getIntent(context: Context, intentKey: IntentKey.Logout): Intent {
            return super.getIntent(
                context = context,
                intentKey = intentKey
            ).apply {
                // Replace the existing task stack with this screen.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        .or(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
