/*
 * Logs homescreen open, load, manual reload and workspace search events. It also records whether
 * the app went to the background during a load. Opening is deferred: the start event is built and
 * held in openedEvent, then posted only when logHomescreenLoaded runs, just before the load event.
 * Each start (deferred open or manual reload start) posts adding a process lifecycle observer to
 * the main looper, and onPause sets the background flag. Each completion posts removing the
 * observer and clearing the flag, so a start must come before its matching completion.
 */
package com.telsavik.airtable.metrics.loggers

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.backends.beacon.ConnectionType
import com.telsavik.airtable.metrics.core.AndroidEvent
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomescreenEventLogger @Inject constructor(
  exceptionLogger: ExceptionLogger,
) : EventLogger(exceptionLogger) {
  private var userId: String = ""

  private val eventFactory = DefaultEventFactory()

  fun initialize(userId: String) {
    this.userId = userId
  }

  override fun isInitialized(): Boolean = userId.isNotEmpty()

  data class HomescreenLoadEventContext(
    val language: String,
    val connectionType: ConnectionType,
    val numWorkspacesAccessible: Long,
    val numBasesAccessible: Long,
    val numInterfacesAccessible: Long
  )

  /**
   * Built now but not posted. A second call before the load replaces the held event, and the
   * earlier one is never sent.
   */
  fun logHomescreenOpenedDeferred() {
    openedEvent = eventFactory.createHomescreenOpenStartEventData(userId = userId)
    startObservingAppBackgrounding()
  }

  fun logHomescreenLoaded(
    homescreenLoadEventContext: HomescreenLoadEventContext
  ) {
    // If no deferred open event is held, only the load event is posted.
    openedEvent?.let {
      postEvent(event = it)
    }
    // Log the homescreen load event.
    val event = eventFactory.createHomescreenLoadedEvent(
      userId = userId,
      language = homescreenLoadEventContext.language,
      connectionType = homescreenLoadEventContext.connectionType,
      didEnterBackgroundWhileLoading = didEnterBackgroundWhileLoading,
      numWorkspacesAccessible = homescreenLoadEventContext.numWorkspacesAccessible,
      numBasesAccessible = homescreenLoadEventContext.numBasesAccessible,
      numInterfacesAccessible = homescreenLoadEventContext.numInterfacesAccessible
    )
    // Cleared so a later load call cannot post the same open event again.
    openedEvent = null
    postEvent(event = event)

    // The removal and flag reset run later on the main looper, after the flag has already been
    // read into the event above.
    stopObservingAppBackgrounding()
  }

  fun logManualHomescreenReloadStart() {
    startObservingAppBackgrounding()
    postEvent(eventFactory.createHomescreenReloadStartEvent(userId = userId))
  }

  /**
   * Unlike the deferred open, the reload start event was already posted in
   * logManualHomescreenReloadStart.
   */
  fun logManualHomescreenReloadComplete(homescreenLoadEventContext: HomescreenLoadEventContext) {
    postEvent(
      eventFactory.createHomescreenReloadedEvent(
        userId = userId,
        language = homescreenLoadEventContext.language,
        connectionType = homescreenLoadEventContext.connectionType,
        didEnterBackgroundWhileLoading = didEnterBackgroundWhileLoading,
        numWorkspacesAccessible = homescreenLoadEventContext.numWorkspacesAccessible,
        numBasesAccessible = homescreenLoadEventContext.numBasesAccessible,
        numInterfacesAccessible = homescreenLoadEventContext.numInterfacesAccessible
      )
    )
    stopObservingAppBackgrounding()
  }

  private val appBackgroundedObserver = object : DefaultLifecycleObserver {
    // Process lifecycle onPause fires when the whole app leaves the foreground. The flag then
    // stays true until stopObservingAppBackgrounding runs.
    override fun onPause(owner: LifecycleOwner) {
      super.onPause(owner)
      didEnterBackgroundWhileLoading = true
    }
  }

  /**
   * Posted to the main looper because lifecycle observers are added on the main thread. The
   * Boolean returned by post is ignored by callers.
   */
  private fun startObservingAppBackgrounding() = Handler(Looper.getMainLooper()).post {
    ProcessLifecycleOwner.get().lifecycle.addObserver(appBackgroundedObserver)
  }

  private fun stopObservingAppBackgrounding() = Handler(Looper.getMainLooper()).post {
    ProcessLifecycleOwner.get().lifecycle.removeObserver(appBackgroundedObserver)
    didEnterBackgroundWhileLoading = false
  }

  fun logWorkspaceSearch() {
    postEvent(event = eventFactory.createWorkspaceSearchEvent(userId = userId))
  }

  private var openedEvent: AndroidEvent? = null

  /**
   * True only between an app pause and the next stop. Both the flag and openedEvent are shared by
   * the open and reload paths.
   */
  private var didEnterBackgroundWhileLoading: Boolean = false
}
