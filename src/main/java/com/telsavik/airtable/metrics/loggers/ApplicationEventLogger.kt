/*
 * Posts one-time analytics events for a single opened application: opened, loaded, and the change
 * in its transaction number. initialize stores the user, workspace and application ids and clears
 * the three once-only flags, so each log method posts at most once between calls to initialize.
 * logApplicationTransactionNumber reads the last transaction number saved in shared prefs under a
 * key built from the application id, posts the difference, then saves the new number. That saved
 * value persists across calls to initialize and becomes the baseline for the next delta.
 */
package com.telsavik.airtable.metrics.loggers

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.metrics.core.DefaultEventFactory
import com.telsavik.airtable.metrics.core.EventLogger

class ApplicationEventLogger(
  exceptionLogger: ExceptionLogger,
  private val prefsReader: PrefsReader,
  private val prefsWriter: PrefsWriter,
): EventLogger(exceptionLogger) {
  private var userId = ""
  /**
   * Nullable, unlike the other ids; each event gets it through orEmpty, so null is sent as an
   * empty string.
   */
  private var workspaceId: String? = ""
  private var applicationId = ""
  private var hasLoggedTransactionDeltaForApplication = false
  private var hasLoggedApplicationOpened = false
  private var hasLoggedApplicationLoaded = false

  private val eventFactory = DefaultEventFactory()

  /**
   * Clearing the flags here is what lets the same application be logged again after a reopen.
   * Calling initialize again with the same ids still resets them.
   */
  fun initialize(userId: String, workspaceId: String?, applicationId: String) {
    this.userId = userId
    this.workspaceId = workspaceId
    this.applicationId = applicationId
    hasLoggedTransactionDeltaForApplication = false
    hasLoggedApplicationOpened = false
    hasLoggedApplicationLoaded = false
  }

  /**
   * The workspace id is not checked, so a null or empty workspace still counts as initialized.
   */
  override fun isInitialized(): Boolean = userId.isNotEmpty() && applicationId.isNotEmpty()

  fun logApplicationOpened() {
    if (!hasLoggedApplicationOpened) {
      postEvent(
        eventFactory.createApplicationOpenedEvent(
          userId = userId,
          workspaceId = workspaceId.orEmpty(),
          applicationId = applicationId,
        )
      )
      hasLoggedApplicationOpened = true
    }
  }

  fun logApplicationLoaded(origin: String, slot: Int?) {
    if (!hasLoggedApplicationLoaded) {
      postEvent(
        eventFactory.createApplicationLoadedEvent(
          userId = userId,
          workspaceId = workspaceId.orEmpty(),
          applicationId = applicationId,
          origin = origin,
          slot = slot,
        )
      )
      hasLoggedApplicationLoaded = true
    }
  }

  fun logApplicationTransactionNumber(transaction: Long) {
    if (!hasLoggedTransactionDeltaForApplication) {
      // If nothing is stored yet for this application, the default 0 is used. The first delta then
      // equals the full transaction number: for example 150 - 0 = 150.
      val prev = prefsReader.getOrDefault(
        key = SharedPrefsKey.KeyTransactionNumber(applicationId = applicationId),
        defaultValue = 0L,
        typeStoredInSharedPrefs = Long::class.javaObjectType,
      ).toLong()
      // Example: stored 120 and transaction 150 post a delta of 30. A smaller transaction than the
      // stored one gives a negative delta.
      postEvent(
        eventFactory.createApplicationTransactionLogEvent(
          userId = userId,
          workspaceId = workspaceId.orEmpty(),
          applicationId = applicationId,
          transactionDelta = transaction - prev,
        )
      )
      // Stash latest transaction number
      prefsWriter.set(
        key = SharedPrefsKey.KeyTransactionNumber(applicationId = applicationId),
        value = transaction,
        typeToStoreInSharedPrefs = Long::class.javaObjectType,
      )
      // Set only after the new number is written. Until the next initialize, later calls neither
      // post nor overwrite the stored baseline.
      hasLoggedTransactionDeltaForApplication = true
    }
  }
}
