/*
 * Hosts the themed Compose interface screen for the application named in a required parcelable
 * intent extra. On creation it decides whether this instance is the root activity for that
 * application, records the application as active and sets the content. That root flag is saved
 * across recreation. On destroy it decides whether to unsubscribe realtime pushes and, when
 * finishing, clear the active application.
 */
package com.telsavik.airtable.interfaces

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.DialogFragment
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceActivityCallbacks
import com.telsavik.airtable.interfaces.root.InterfaceScreen
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.http.realtime.RealtimePushRouter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class InterfaceActivity : Hilt_InterfaceActivity(), InterfaceActivityCallbacks {

    override val handleHttpErrorWithDefaultDialogs: Boolean = false

    @Inject
    lateinit var webClientContainer: WebClientContainer

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var realtimePushRouter: RealtimePushRouter

    /**
     * Example: opening application A while B is active gives true; opening A while A is already
     * active gives false, so destroying this instance leaves A's subscription and active state
     * alone.
     */
    private var isActiveApplicationRootActivity = true

    // Required intent extra; fails fast when the activity was started without it.
    private val activityExtra: IntentKey.Interface by lazy(LazyThreadSafetyMode.NONE) {
        // From API 33 the typed overload is used; older versions fall back to the deprecated
        // untyped call.
        val extra: IntentKey.Interface? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.Interface::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<IntentKey.Interface>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
        }
        // Computed once without locking; the first read that finds no extra throws
        // IllegalArgumentException with this message.
        requireNotNull(extra) {
            "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start " +
                javaClass.name + "."
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity keeps its saved role; otherwise, if this application is already
        // the active one, another activity is its root.
        isActiveApplicationRootActivity = savedInstanceState?.getBoolean("is_active_application_root_activity")
            ?: (activityExtra.applicationId != applicationRepository.getActiveApplicationIdOrNull())
        // Runs after the root check, which compares against the previously active id; with the
        // order swapped, a fresh activity would always compare equal and never become root.
        applicationRepository.updateActiveApplicationId(activityExtra.applicationId)

        setContent {
            AirtableTheme {
                InterfaceScreen(
                    applicationId = activityExtra.applicationId,
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onCreate, so a recreated activity keeps its role instead
        // of comparing against the id it set itself.
        outState.putBoolean("is_active_application_root_activity", isActiveApplicationRootActivity)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isActiveApplicationRootActivity) {
            // Non-root instances skip this, leaving the subscription to the root activity of the
            // same application.
            realtimePushRouter.unsubscribe(activityExtra.applicationId)

            // We only want to reset active app ID one time when the root activity for the current application is being finished.
            if (isFinishing) {
                // A destroy caused by a configuration change has isFinishing false, so the active
                // id survives recreation.
                applicationRepository.updateActiveApplicationId(ApplicationId.Empty)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Web client updates are paused while this activity is started and resumed once it stops.
        webClientContainer.stopReceivingUpdates()
    }

    override fun onStop() {
        super.onStop()
        webClientContainer.resumeReceivingUpdates()
    }

    override fun closeActivity() {
        this.finish()
    }

    override fun openIntentKey(intentKey: IntentKey) {
        navigator.start(this, intentKey)
    }

    override fun showDialogFragment(
        fragment: DialogFragment,
        tag: String,
    ) {
        fragment.show(
            supportFragmentManager,
            tag,
        )
    }

    companion object : ActivityExtrasIntentKeyCompanion<InterfaceActivity, IntentKey.Interface>
}
