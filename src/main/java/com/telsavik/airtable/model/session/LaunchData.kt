/*
 * Reads launch ids from Intent string extras into an immutable value, then answers how deep into
 * the app those ids allow a launch to go. The factory fills each field from its matching extra
 * key, and only the application id may fall back to an active application. The canLaunchTo checks
 * build on each other, so a view or row launch also needs non-empty application and table ids.
 */
package com.telsavik.airtable.model.session

import android.content.Intent
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.model.lib.api.Application

/**
 * Captures data from an [Intent] representing data passed into an Airtable screen.
 */
data class LaunchData(
  val applicationId: String? = null,
  val tableId: String? = null,
  val viewId: ViewId? = null,
  val rowId: String? = null,
  val columnId: String? = null,
  val pageId: String? = null,
  val pageBundleId: String? = null,
) {
  companion object {
    const val EXTRA_APPLICATION_ID = "application_id"
    const val EXTRA_TABLE_ID = "table_id"
    const val EXTRA_VIEW_ID = "view_id"
    const val EXTRA_ROW_ID = "row_id"
    const val EXTRA_COLUMN_ID = "column_id"
    const val EXTRA_PAGE_ID = "page_id"
    const val EXTRA_PAGE_BUNDLE_ID = "page_bundle_id"

    fun fromIntent(intent: Intent): LaunchData = fromIntentWithActiveApplication(intent, null)

    fun fromIntentWithActiveApplication(
      intent: Intent,
      application: Application?
    ): LaunchData {
      // An id in the intent wins over the active application's id; with neither, the id stays null
      // and canLaunchToApplication returns false.
      val applicationId = intent.getStringExtra(EXTRA_APPLICATION_ID) ?: application?.id
      val tableId = intent.getStringExtra(EXTRA_TABLE_ID)
      // The raw view id string is passed through assertModelIdType before it is stored as a
      // ViewId.
      val viewId = intent.getStringExtra(EXTRA_VIEW_ID)?.let { maybeViewId ->
        assertModelIdType(maybeViewId, ViewId::class.java)
      }

      val rowId = intent.getStringExtra(EXTRA_ROW_ID)
      val columnId = intent.getStringExtra(EXTRA_COLUMN_ID)
      val pageId = intent.getStringExtra(EXTRA_PAGE_ID)
      val pageBundleId = intent.getStringExtra(EXTRA_PAGE_BUNDLE_ID)

      return LaunchData(
        applicationId = applicationId,
        tableId = tableId,
        viewId = viewId,
        rowId = rowId,
        columnId = columnId,
        pageId = pageId,
        pageBundleId = pageBundleId,
      )
    }
  }

  fun canLaunchToApplication(): Boolean = !applicationId.isNullOrEmpty()

  fun canLaunchToTable(): Boolean {
    return canLaunchToApplication() && !tableId.isNullOrEmpty()
  }

  fun canLaunchToView(): Boolean {
    return canLaunchToTable() && !viewId.isNullOrEmpty()
  }

  fun canLaunchToRow(): Boolean {
    // Unlike canLaunchToView, a row launch needs no view id, only non-empty application, table and
    // row ids.
    return canLaunchToTable() && rowId.isNullOrEmpty() == false
  }

  fun canLaunchToInterface(): Boolean {
    return canLaunchToApplication() && pageId.isNullOrEmpty() == false
  }

  /**
   * Same test as canLaunchToApplication, but kept as its own separate query.
   */
  fun shouldLaunchWithSessionData(): Boolean {
    return applicationId.isNullOrEmpty() == false
  }
}
