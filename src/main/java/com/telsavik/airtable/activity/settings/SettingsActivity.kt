/*
 * Shows the settings screen: onCreate inflates a view-binding layout with a toolbar, hosts Compose
 * settings content themed by the current UI mode, and fills the build info, attribution and debug
 * views. Clicks in the Compose content reach the internal handlers through bound function
 * references. The handlers open help, support or a feedback URL, store and log a colour mode
 * inside a lifecycle coroutine, or log and run sign-out. The injected fields are read only after
 * super.onCreate, and Hilt has set them by then.
 */
package com.telsavik.airtable.activity.settings

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.HelpActivity
import com.telsavik.airtable.activity.debug.DebugSettingsActivity
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.ActivitySettingsBinding
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger
import com.telsavik.airtable.metrics.loggers.ThemeColorModeEventLogger
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.usersession.MobileSessionManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager
    @Inject
    lateinit var appLogoutRunner: AppLogoutRunner
    @Inject
    lateinit var airtableAppEventLogger: AirtableAppEventLogger
    /**
     * Injected String whose only use here is as the last argument of the build info text.
     */
    @Inject
    lateinit var serverUrl: String
    @Inject
    lateinit var themeColorModeEventLogger: ThemeColorModeEventLogger

    /**
     * Inflated on first read, so the first access in onCreate creates the layout.
     */
    private val viewBinding by viewBinding(ActivitySettingsBinding::inflate)

    /**
     * Read from the session on every access, so it is never cached.
     */
    internal val currentUser: SessionUser get() = mobileSessionManager.session.originatingUserRecord

    @Inject
    lateinit var featureFlag: FeatureFlagDataProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing activity skips all view setup and returns at once.
        if (isFinishing) {
            return
        }
        val viewBinding = viewBinding
        setContentView(viewBinding.root)
        title = resources.getString(R.string.action_settings)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            // Replaces the default up indicator with the app's left-arrow drawable.
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@SettingsActivity, R.drawable.ic_arrow_left))
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        viewBinding.userEmail.isGone = true
        (viewBinding.composeView).setContent {
            // Holds 1 until the flow emits its first value, and collection follows the activity
            // lifecycle.
            val uiMode by uiModeProvider.getUiMode().collectAsStateWithLifecycle(initialValue = 1)
            AirtableTheme {
                Surface(modifier = Modifier.background(AirtableTheme.colors.background.default)) {
                    // Each callback is a function reference bound to this activity, so clicks route
                    // back to the internal handlers below.
                    SettingsContent(
                        uiMode = uiMode,
                        featureFlag = featureFlag,
                        onColorModeClicked = this@SettingsActivity::onColorModeClicked,
                        onHelpClicked = this@SettingsActivity::onHelpClicked,
                        onContactSupportClicked = this@SettingsActivity::onContactSupportClicked,
                        onSignoutClicked = this@SettingsActivity::onSignoutClicked,
                        onFeedbackFormClicked = this@SettingsActivity::onFeedbackFormClicked,
                    )
                }
            }
        }
        viewBinding.apply {
            // Formats the version string, the number 346 and serverUrl into the
            // settings_build_info resource template.
            buildInfo.text = buildInfo.resources.getString(
                R.string.settings_build_info,
                "6.31.1",
                346,
                serverUrl,
            )

            // OR-ing the flag adds the underline and keeps every paint flag already set.
            showAttributions.paintFlags = showAttributions.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            showAttributions.setOnClickListener {
                onClickAttributions()
            }
            // The view stays hidden, so its listener can only fire if something else makes it
            // visible.
            launchDebug.isVisible = false
            launchDebug.setOnClickListener {
                DebugSettingsActivity.start(this@SettingsActivity)
            }
        }
    }

    internal fun onColorModeClicked(colorMode: Int) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            uiModeProvider.setUiMode(colorMode)
            // The change is logged only after setUiMode has returned.
            themeColorModeEventLogger.logColorModeChangeEvent(colorMode)
        }
    }

    @Suppress("DEPRECATION")
    private fun onClickAttributions() {
        // The title is set on the static licence menu before the activity starts, so the new
        // screen can read it.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.settings_show_attribution))
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
    }

    internal fun onHelpClicked() {
        // A generic view intent, so any app that handles the help-centre URI can open it.
        startActivity(Intent(Intent.ACTION_VIEW, HelpActivity.URI_HELP_CENTER))
    }

    internal fun onContactSupportClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, HelpActivity.URI_CONTACT_SUPPORT))
    }

    internal fun onFeedbackFormClicked() {
        // The user is read at click time, so the feedback link carries the email of the current
        // session.
        val currentUser = mobileSessionManager.session.originatingUserRecord
        val feedbackFormUrl = PublicFeedbackFormUrlBuilder.buildFeedbackFormUrl(
            email = currentUser.email,
            device = "${Build.MANUFACTURER}/${Build.MODEL}",
            appVersion = "6.31.1",
            sdkVersion = "${Build.VERSION.SDK_INT}"
        )
        // The built string is parsed into a Uri and opened by whichever app handles view intents.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(feedbackFormUrl)))
    }

    internal fun onSignoutClicked() {
        // The user id is read and the event logged before the logout runs.
        airtableAppEventLogger.logUserLogout(sessionManager.session.originatingUserRecord.id)
        appLogoutRunner.logout(
            needToLogoutOfWebviewClient = true
        )
    }

    /**
     * The companion serves as the IntentResolver for the Settings key, and the key's contents are
     * never read.
     */
    companion object : IntentResolver<IntentKey.Settings> {
        override fun getIntent(context: Context, intentKey: IntentKey.Settings): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
