/*
 * Base activity for logged-in screens. It applies the user's night mode while resumed and, when
 * the shake-to-submit-feedback user flag is on, opens a prefilled feedback form on a device shake.
 * The shake detector is created once in onCreate, started there and on every onResume, and stopped
 * in onPause, so it listens only while the screen is in front. Subclasses get a helper that
 * installs a toolbar with a tinted back arrow. The class passes itself and its lifecycleScope to
 * LifecycleAwareFlowCollector.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.common.ui.lib.androidcore.R
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.common.ui.lib.androidcore.utils.getPrefilledFeedbackFormUri
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.UserSessionRepository
import com.squareup.seismic.ShakeDetector
import javax.inject.Inject
import javax.inject.Provider

/**
 * Activity layer responsible for managing individual [android.app.Activity]
 * instances within the android application.
 *
 * Should contain shared logic that is required while an individual user is logged in.
 */

abstract class LoggedInAirtableActivity : AirtableBaseActivity(), ShakeDetector.Listener,
  LifecycleAwareFlowCollector {
  @Inject
  lateinit var activeApplicationProvider: Provider<Application?>

  @Inject
  lateinit var activeSession: MobileSession

  @Inject
  lateinit var activeTableProvider: Provider<Table?>

  @Inject
  lateinit var activeTemplateProvider: Provider<Template?>

  @Inject
  lateinit var activeViewProvider: Provider<AirtableView?>

  @Inject
  lateinit var activeWorkspaceProvider: Provider<Workspace?>

  @Inject
  lateinit var featureFlagDataProvider: FeatureFlagDataProvider

  @Inject
  lateinit var permissionsManager: PermissionsManager

  @Inject
  lateinit var sessionManager: MobileSessionManager

  @Inject
  lateinit var uiModeProvider: UiModeProvider

  @Inject
  lateinit var userSessionRepository: UserSessionRepository

  /**
   * Both stay null when the flag is off, so the null-safe calls in onPause, onResume and
   * connectShakeDetector then do nothing.
   */
  private var sensorManager: SensorManager? = null
  private var shakeDetector: ShakeDetector? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each emitted ui mode becomes AppCompat's default night mode, which applies to the whole
    // process and not just this activity.
    collectLatestWhileResumed(this.uiModeProvider.getUiMode()) { uiMode ->
      AppCompatDelegate.setDefaultNightMode(uiMode)
    }
    // The flag is read only here, so a change takes effect only for activities created after it.
    if (this.featureFlagDataProvider.isUserFeatureEnabled(
        UserFeatureFlag.ANDROID_SHAKE_TO_SUBMIT_FEEDBACK,
      )
    ) {
      sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
      shakeDetector = ShakeDetector(this)
      connectShakeDetector()
    }
  }

  override fun onPause() {
    super.onPause()
    shakeDetector?.stop()
  }

  override fun onResume() {
    super.onResume()
    // Restarts listening after onPause stopped it.
    connectShakeDetector()
  }

  /**
   * Callback when the device is shaken. Takes user to the prefilled feedback Airtable form.
   */
  override fun hearShake() {
    // The current user's originating record is used to prefill the form, so the user does not have
    // to identify themselves.
    val originatingUserRecord =
      this.userSessionRepository.getCurrentUserSession().originatingUserRecord
    val prefillUri = getPrefilledFeedbackFormUri(applicationContext, originatingUserRecord)
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        prefillUri,
      ),
    )
  }

  protected fun setUpToolBarWithBack(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    val homeAsUpDrawable = R.drawable.ic_arrow_left
    supportActionBar?.apply {
      setHomeAsUpIndicator(homeAsUpDrawable)
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      setDisplayShowHomeEnabled(true)
    }
    // The icon is read after setHomeAsUpIndicator, so the tint lands on the arrow that was just
    // set.
    val upArrow: Drawable? = toolbar.navigationIcon
    // mutate() gives this drawable its own state, so the dark tint does not spread to other uses
    // of the same arrow resource.
    upArrow?.mutate()?.setColorFilter(getColor(R.color.dark), PorterDuff.Mode.SRC_IN)
  }

  override val flowLifecycleOwner: LifecycleOwner
    get() = this

  override val flowLifecycleScope: LifecycleCoroutineScope
    get() = lifecycleScope

  private fun connectShakeDetector() {
    // shakeDetector is non-null only when onCreate also set sensorManager, so a null manager is
    // never passed here.
    shakeDetector?.start(sensorManager, SensorManager.SENSOR_DELAY_UI)
  }
}
