/*
 * Shows a looping spinner while session data loads, then opens onboarding or the homescreen and
 * closes itself. On create it registers with the web client status bus. If the session is not yet
 * initialized, it posts a readiness check to the handler; otherwise it moves on at once. Status
 * events are handed to the base class. A SessionDataLoadedEvent either continues directly when the
 * loaded user matches the active session, or builds a new session component and requests the
 * messaging token, continuing once that request completes. The bus registration made in onCreate
 * is undone in onDestroy.
 */
package com.telsavik.airtable.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.LoadsWebClientActivity
import com.telsavik.airtable.activity.onboarding.OnboardingTemplateGalleryActivity
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.event.SessionDataLoadedEvent
import com.telsavik.airtable.event.StatusReceivedEvent
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.WebClientStatusBus
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * Intent extra key written by start and read in onCreate, where an absent value defaults to false.
 */
private const val EXTRA_IS_FIRST_LOGIN = "is_first_login"

class SessionLoaderActivity : LoadsWebClientActivity() {

  @Inject lateinit var modelSyncApiWrapper: ModelSyncApiWrapper
  @Inject lateinit var viewProjectionsDebugMonitor: ViewProjectionsDebugMonitor
  @Inject lateinit var homescreenLogger: HomescreenEventLogger

  /**
   * Set from the intent in onCreate and used by continueToActivity to choose between onboarding
   * and the homescreen.
   */
  private var isFirstLogin = false
  private lateinit var imageView: ImageView

  override fun inject() {
    super.inject()
    injector.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.airtable_loading_screen)
    imageView = findViewById(R.id.loading_spinner)

    homescreenLogger.logHomescreenOpenedDeferred()
    isFirstLogin = intent.getBooleanExtra(EXTRA_IS_FIRST_LOGIN, false)
    WebClientStatusBus.getInstance().register(this)
    if (!MobileSessionManager.getInstance().session.isInitialized) {
      mHandler.post(mCheckJsReadyRunnable)
    } else {
      continueToActivity()
    }
  }

  override fun onStart() {
    super.onStart()
    // If the image holds some other kind of drawable, the as? cast gives null, no callback is
    // registered and nothing animates.
    val spinner = imageView.drawable as? AnimatedVectorDrawable
    if (spinner != null) {
      // Restart the spinner animation each time it ends so it loops.
      spinner.registerAnimationCallback(object : Animatable2.AnimationCallback() {
          override fun onAnimationEnd(drawable: Drawable?) {
              super.onAnimationEnd(drawable)
              imageView.post {
                  spinner.start()
              }
          }
      })
    }
    spinner?.start()
  }

  override fun onDestroy() {
    super.onDestroy()
    WebClientStatusBus.getInstance().unregister(this)
  }

  /**
   * Connects the debug monitor, opens the next screen, then finishes this one so that Back does
   * not return to the loading screen.
   */
  private fun continueToActivity() {
    viewProjectionsDebugMonitor.connect()

    if (isFirstLogin) {
      OnboardingTemplateGalleryActivity.start(this)
    } else {
      // Builds the homescreen intent from this activity's own intent, so extras copied in by start
      // are passed on.
      startActivity(HomescreenActivity.createHomescreenExtrasWithCopiedValues(this, intent))
    }
    finish()
  }

  @Subscribe
  fun onReceiveStatus(event: StatusReceivedEvent) {
    super.receiveStatus(event.status)
  }

  @Subscribe
  fun onSessionDataLoaded(event: SessionDataLoadedEvent) {
    // Otto delivers on the posting thread, so the logging, session setup and activity start are
    // moved onto the UI thread.
    runOnUiThread {
      Log.w("LoadingTimestamps", "Homescreen data loaded " + System.currentTimeMillis())

      val result = event.data
      // A result with no user record initializes the logger with an empty id.
      homescreenLogger.initialize(result.originatingUserRecord?.id ?: "")

      val app = AirtableApp.getInstance()
      val mobileSessionComponent = app.getActiveSessionComponent()
      val session: MobileSession = mobileSessionComponent.session()
      // Two null ids do not count as a match, because the first check requires the active session
      // to have a user record.
      if (session.originatingUserRecord != null &&
          session.originatingUserRecord?.id == result.originatingUserRecord?.id) {
        // Same user as the active session: go straight on.
        continueToActivity()
      } else {
        app.initializeSessionComponent(result)
        performInitializationWhenMobileSessionIsReady(result)
        // Continuing to the next screen waits for this token request. On failure, only the push
        // registration is skipped.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
              if (task.isSuccessful) {
                app.putGcmToken(task.result)
                modelSyncApiWrapper.registerForPushNotifications(
                    task.result,
                    resources.getString(R.string.push_platform))
              }
              // Runs whether or not the task succeeded, so a failed token request does not leave
              // the user on the spinner.
              continueToActivity()
            }
      }
    }
  }

  companion object {
    /**
     * JvmOverloads gives Java callers overloads without the trailing defaults. CLEAR_TOP removes
     * activities above any existing instance of this activity in the task.
     */
    @JvmStatic @JvmOverloads fun start(caller: Context, isFirstLogin: Boolean = false, intentToCopy: Intent? = null) {
      val intent = Intent(caller, SessionLoaderActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
      intent.putExtra(EXTRA_IS_FIRST_LOGIN, isFirstLogin)
      // Homescreen extras are copied only when a source intent is given; continueToActivity later
      // forwards them.
      if (intentToCopy != null) {
        HomescreenActivity.copyHomescreenExtrasToIntent(intentToCopy, intent)
      }
      caller.startActivity(intent)
    }
  }
}
