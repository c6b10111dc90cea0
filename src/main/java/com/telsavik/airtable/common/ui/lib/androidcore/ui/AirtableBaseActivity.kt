/*
 * Base activity that applies the shared theme, an optional portrait lock and optional screenshot
 * blocking in onCreate, then reacts to app-wide state. While started, it collects published HTTP
 * errors, shows each in a dialog and marks it resolved. It also listens for connectivity
 * broadcasts that open or close NoNetworkActivity. Each resume redirects to ForceUpgradeActivity
 * when the stored flag is set. Injected fields are read from onCreate on, so they must be set
 * before super.onCreate reaches them.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.common.ui.lib.androidcore.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.common.ui.lib.androidcore.utils.NetworkUtils
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getErrorMessage
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeature
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.http.lib.client.AirtableHttpException
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class AirtableBaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private var networkStatusBroadcastReceiver: NetworkStatusBroadcastReceiver? = null

    // The Hilt_ subclasses cast the activity to GeneratedComponentManagerHolder and override inject().
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * The component manager is created lazily on first call, and generatedComponent delegates to
     * it.
     */
    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {}

    /**
     * Wraps the framework's default factory with Hilt's activity factory, so view models from the
     * default factory go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var enterpriseFeatureProvider: EnterpriseFeatureProvider

    @Inject
    lateinit var genericHttpErrorPublisher: GenericHttpErrorPublisher

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * If this is set to [true] then we will show a default error dialog when an HTTP exception occurs. Set to
     * [false] if you wish to manually handle HTTP exceptions for this [Activity]. It is [true] by default.
     */
    protected open val handleHttpErrorWithDefaultDialogs: Boolean = true

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(R.style.AirtableTheme)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        blockRecentsScreenshotIfFlagIsEnabled()

        networkStatusBroadcastReceiver = NetworkStatusBroadcastReceiver()

        // Read once here, so an override must return its value by onCreate; changing it later has
        // no effect.
        if (handleHttpErrorWithDefaultDialogs) {
            lifecycleScope.launch {
                // Collection is cancelled on stop and relaunched on each start, so errors are
                // handled only while the activity is at least started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    genericHttpErrorPublisher.streamErrorState().collect { error ->
                        onAirtableHttpError(error)
                        // Marks the error resolved only after the handler has run.
                        genericHttpErrorPublisher.onResolvedHttpError()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; the receiver exists from onCreate to onDestroy, so
        // it is non-null here.
        registerReceiver(
            networkStatusBroadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkStatusBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; excluding ForceUpgradeActivity keeps it from relaunching itself
        // while the flag stays set.
        if (this !is ForceUpgradeActivity && sharedPreferences.getBoolean("force_upgrade_key", false)) {
            ForceUpgradeActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkStatusBroadcastReceiver = null
    }

    /**
     * Default handler for published HTTP errors; override to replace the dialog.
     */
    protected open fun onAirtableHttpError(exception: AirtableHttpException) {
        ErrorDialogUtils.showErrorDialog(this, exception.getErrorMessage(this))
    }

    protected fun blockRecentsScreenshotIfFlagIsEnabled() {
        // FLAG_SECURE keeps window content out of screenshots and the recents preview; it is only
        // set here, never cleared.
        if (this.enterpriseFeatureProvider.isEnterpriseFeatureEnabledForActiveApplication(EnterpriseFeature.DISABLE_MOBILE_BACKGROUND_SCREENSHOT)) {
            this.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    fun hideSoftKeyboard() {
        // Needs a focused view for its window token; with no focus nothing happens.
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    protected fun setStatusBarColor(@ColorInt color: Int) {
        window?.statusBarColor = color
    }

    inner class NetworkStatusBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            checkConnection(context)
        }

        private fun checkConnection(context: Context) {
            when {
                // When the network is back, only NoNetworkActivity reacts, by finishing itself.
                // Without a network, any other started activity opens NoNetworkActivity, while
                // NoNetworkActivity itself does nothing.
                NetworkUtils.hasNetwork(context) -> {
                    (this@AirtableBaseActivity as? NoNetworkActivity)?.finish()
                }
                this@AirtableBaseActivity !is NoNetworkActivity -> NoNetworkActivity.startFromNonActivityContext(this@AirtableBaseActivity)
            }
        }
    }
}
