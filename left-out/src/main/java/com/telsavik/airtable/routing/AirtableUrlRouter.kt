package com.telsavik.airtable.routing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.HomescreenActivity
import com.telsavik.airtable.activity.RecordDetailActivity
import com.telsavik.airtable.activity.WebViewActivity
import com.telsavik.airtable.activity.base.AirtableBaseActivity
import com.telsavik.airtable.activity.detail.ShowRecordActivityActivity
import com.telsavik.airtable.android.ContextWithTheme
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.corelib.routing.AirtableElementUtils
import com.telsavik.airtable.event.PendingApplicationDataLoadedEvent
import com.telsavik.airtable.event.SessionDataLoadedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.WebClientStatusBus
import com.telsavik.airtable.util.Utils
import com.squareup.otto.Subscribe
import java.net.MalformedURLException
import java.net.URL

/**
 *
 * Singleton responsible for handling and performing actions to route within the app based on a given URL.
 * Parsing the URL to find the resource ID will be delegated off to AirtableElementUtils
 */
class AirtableUrlRouter private constructor() {

  private var markNotificationAsReadWhenHomescreenLoaded: (() -> Unit)? = null
  internal var onApplicationDataLoaded: (() -> Unit)? = null
  /**
   * Action to perform once session data has been loaded.
   */
  private var onHomescreenDataLoaded: (() -> Unit)? = null

  /**
   * Fails with a NullPointerException if there is no active session component, so routing must
   * only run while a session exists.
   */
  private val mobileSessionManager: MobileSessionManager
    get() = AirtableApp.instance.activeSessionComponent!!.sessionManager()

  init {
    // Registered once for the singleton's lifetime and never unregistered.
    WebClientStatusBus.getInstance().register(this)
  }

  @Subscribe
  fun onSessionDataLoaded(event: SessionDataLoadedEvent?) {
    tryPerformOnHomescreenDataLoadedAction()
  }

  @Subscribe
  fun onPendingApplicationDataLoaded(event: PendingApplicationDataLoadedEvent?) {
    tryPerformOnApplicationDataLoadedAction()
  }

  /**
   * Opens the [urlString] within the app, or if unable to do so, in the WebView,
   * and marks the notification as read once the homescreen has loaded.
   */
  fun handleUrlFromNotificationClickedAndMarkNotificationAsRead(urlString: String, activity: AirtableBaseActivity<*>, notificationId: String?) {
    // Stored instead of sent immediately so the notification is only marked read once the session
    // is initialized; a newer notification click replaces an unsent one.
    markNotificationAsReadWhenHomescreenLoaded = { ModelSyncApi.markNotificationAsRead(notificationId) }
    handleUrl(urlString, activity as Context)
  }

  /**
   * Opens the [urlString] within the app, or if unable to do so, in the WebView.
   */
  fun handleUrl(urlString: String, context: Context) {
    var path: String
    // There are two cases for input URL types:
    // 1. "airtable://appAbc123/tblXyz987" => extract "/appAbc123/tblXyz987"
    // 2. "https://airtable.com/appAbc123/tblXyz987" => extract only the path portion (either same URL, or append onto endpoint URL for WebView)
    val urlForWebView: String
    try {
      if (urlString.isNotEmpty() && urlString.startsWith("airtable://")) {
        path = urlString.replace("airtable://", "/")
        urlForWebView = urlString.replace("airtable://", AirtableApp.instance.getString(R.string.server_url) + "/")
      } else {
        // Throws MalformedURLException for strings without a known protocol; that case is only
        // logged and nothing opens.
        path = URL(urlString).path
        urlForWebView = urlString
      }
      if (!handleUrlInApp(path, context)) {
        // URLs not handled natively open in the in-app WebView only when they share the base URL's
        // scheme and host; everything else goes to an external app.
        if (isAppHostUrl(urlForWebView)) {
          WebViewActivity.start(context, urlForWebView)
        } else {
          openInExternalBrowser(urlForWebView, context)
        }
      }
    } catch (e: MalformedURLException) {
      Log.e(TAG, "malformed URL $urlString $e")
    }

  }

  /**
   * Returns true if [url] points at the same scheme and host as the app's base URL.
   */
  private fun isAppHostUrl(url: String): Boolean {
    return try {
      val target = URL(url)
      val base = URL(AirtableApp.instance.getString(R.string.server_url))
      // A URL without a host never matches, even if the base URL's host were also empty.
      target.protocol.equals(base.protocol, ignoreCase = true) &&
        !target.host.isNullOrEmpty() &&
        target.host.equals(base.host, ignoreCase = true)
    } catch (e: MalformedURLException) {
      false
    }
  }

  /**
   * Hands [url] to the system so that it opens outside of the app's WebView.
   */
  private fun openInExternalBrowser(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NEW_TASK is required because context may not be an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Log.e(TAG, "no activity to open URL $url $e")
    }
  }

  /**
   * Performs the action that will direct to the respective native screen in the app
   * and returns true if the url was handled accordingly otherwise false
   */
  fun handleUrlInApp(path: String?, context: Context): Boolean {
    // Null or empty paths are not routed; handleUrl then falls through to the WebView or browser
    // check.
    if (path.isNullOrEmpty()) {
      return false
    }
    // Remove the first "/" so that there won't be an empty string first element.
    val urlPath = path.substring(1)
    val urlPathSegments = TextUtils.split(urlPath, "/")
    // Routing is decided purely by segment count (1 to 5) and the ID kind of each segment; any
    // unmatched shape falls through to the blacklist check and then returns false.
    if (urlPathSegments.size == 1) {
      // One part of the path...We expect just the base workspace or application ID.
      val firstPart = urlPathSegments[0]
      if (AirtableElementUtils.isWorkspaceId(firstPart)) {
        onHomescreenDataLoaded = { HomescreenActivity.startAndScrollToWorkspace(context, firstPart) }
        tryPerformOnHomescreenDataLoadedAction()
        return true
      } else if (AirtableElementUtils.isApplicationId(firstPart)) {
        val applicationId = firstPart
        // Active models are cleared before the existence check so a stale application is never
        // left active, even when the ID is unknown.
        onHomescreenDataLoaded = {
          mobileSessionManager.clearAllActiveModels()

          if (mobileSessionManager.doesApplicationExist(applicationId)) {
            // The application exists, so we can activate and launch it.
            mobileSessionManager.setActiveApplication(applicationId)
            ApplicationActivity.start(context)
          } else {
            // The application ID is unknown, so we display an error message.
            Utils.showErrorDialog(
              ContextWithTheme.assertContextHasTheme(context),
              context.getString(R.string.routing_application_not_found)
            )
          }
        }
        tryPerformOnHomescreenDataLoadedAction()
        return true
      } else if (AirtableElementUtils.isTableId(firstPart)) {
        handleTable(context, firstPart)
        return true
      }
    } else if (urlPathSegments.size == 2) {
      // Two parts to the path.
      // Two expected formats, table + view or table + record, which both redirect the same way.
      if (!AirtableElementUtils.isTableId(urlPathSegments[0])) {
        Log.e(TAG, "URL had 2 segments, but first one was not table ID. URL: $path")
        return false
      }
      val tableId = urlPathSegments[0]
      if (AirtableElementUtils.isViewId(urlPathSegments[1])) {
        handleTableView(context, tableId, urlPathSegments[1])
        return true
      } else if (AirtableElementUtils.isRecordId(urlPathSegments[1])) {
        handleTableRecord(context, tableId, urlPathSegments[1])
        return true
      }
    } else if (urlPathSegments.size == 3) {
      // Three parts to the path.
      // Two expected formats:
      // 1. Table + Record + Column which again has a uniform handling regardless of view and:
      // 2. Table + View + Record, which has a unique way of loading (the view must not change when
      // switching to record detail.
      // First part should always be airtable table ID if valid, the other parts can be anything else.
      if (!AirtableElementUtils.isTableId(urlPathSegments[0])) {
        Log.e(TAG, "URL had 3 segments, but first one was not table ID. URL: $path")
        return false
      }

      val tableId = urlPathSegments[0]
      if (AirtableElementUtils.isViewId(urlPathSegments[1])) {

        // The second element is the view ID.
        // Third element is record ID.
        handleTableViewRecord(context, tableId, urlPathSegments[1], urlPathSegments[2])
        return true
      } else if (AirtableElementUtils.isRecordId(urlPathSegments[1])) {

        val recordId = urlPathSegments[1]

        if (AirtableElementUtils.isColumnId(urlPathSegments[2])) {

          // The second element is the record ID
          // The third element is the column ID
          handleTableRecordColumn(context, tableId, recordId, urlPathSegments[2])
          return true
        } else if (AirtableElementUtils.isCommentId(urlPathSegments[2])) {

          // The second element is the record ID
          // The third element is the comment ID
          handleTableRecordComment(context, tableId, recordId, urlPathSegments[2])
          return true
        }
      }
    } else if (urlPathSegments.size == 4) {
      // Four parts to the path.
      // One expected format:
      // Table + View + Record + Column or Comment.

      if (!AirtableElementUtils.isTableId(urlPathSegments[0]) || !AirtableElementUtils.isViewId(urlPathSegments[1]) || !AirtableElementUtils.isRecordId(
          urlPathSegments[2]
        )
      ) {
        Log.e(
          TAG,
          "URL had 3 segments, but did not follow pattern table/view/record/xxx. URL: $path"
        )
        return false
      }

      val tableId = urlPathSegments[0]

      // The second element is the view ID.
      val viewId = urlPathSegments[1]
      // Third element is the record ID
      val recordId = urlPathSegments[2]
      if (AirtableElementUtils.isColumnId(urlPathSegments[3])) {

        // Fourth element is the column ID
        handleTableViewRecordColumn(context, tableId, viewId, recordId, urlPathSegments[3])
        return true
      } else if (AirtableElementUtils.isCommentId(urlPathSegments[3])) {

        handleTableViewRecordComment(context, tableId, viewId, recordId, urlPathSegments[3])
        return true
      }
    } else if (urlPathSegments.size == 5) {
      // Five parts to the path.
      // One expected format:
      // Table + Record + Column + Attachment + Comment.

      val tableId = urlPathSegments[0]
      val recordId = urlPathSegments[1]
      val columnId = urlPathSegments[2]
      val attachmentId = urlPathSegments[3]
      val commentId = urlPathSegments[4]

      if (!(AirtableElementUtils.isTableId(tableId) && AirtableElementUtils.isRecordId(recordId) && AirtableElementUtils.isColumnId(
          columnId
        ) && AirtableElementUtils.isAttachmentId(attachmentId) && AirtableElementUtils.isCommentId(
          commentId
        ))
      ) {
        Log.e(
          TAG,
          "URL had 5 segments, but did not follow pattern tbl/rec/fld/att/com. URL: $path"
        )
        return false
      }

      // Five-segment URLs carry column and attachment IDs, but only table, record and comment are
      // used, with no view.
      handleTableViewRecordComment(context, tableId, null, recordId, commentId)
      return true
    }

    // Try to open the path within the app failed. If blacklisted from WebView, show error.
    if (URL_WEBVIEW_BLACKLIST.contains(path)) {
      Utils.showErrorDialog(
        ContextWithTheme.assertContextHasTheme(context),
        String.format(
          context.getString(R.string.open_with_browser_prompt),
          AirtableApp.instance.getString(R.string.server_url) + path
        )
      )
      return true
    }

    return false
  }

  private fun handleTable(context: Context, tableId: String) {
    handleTableView(context, tableId, null)
  }

  private fun handleTableView(context: Context, tableId: String, viewId: String?) {
    onHomescreenDataLoaded = {
      ModelSyncApi.getApplicationIdForTable(
        tableId
      ) { jsonEncodedApplicationId ->

        val applicationId = Utils.parseJsonStringAsJavaString(jsonEncodedApplicationId)

        // Use the retrieved application ID
        if (!applicationId.isNullOrEmpty() && applicationId != "null") {
          mobileSessionManager.clearAllActiveModels()
          mobileSessionManager.setActiveApplication(applicationId)

          val lastTableIdsUsedByApplicationId =
            mobileSessionManager.session.lastTableIdsUsedByApplicationId
          // Recording this table as the application's last used one makes ApplicationActivity open
          // on it rather than its previously used table.
          lastTableIdsUsedByApplicationId[applicationId] = tableId

          mobileSessionManager.setViewToAutomaticallyLoadIfNotActiveView(viewId)
          ApplicationActivity.start(context)
        }
      }
    }
    tryPerformOnHomescreenDataLoadedAction()
  }

  private fun handleTableRecord(context: Context, tableId: String, recordId: String) {
    handleTableViewRecord(context, tableId, null, recordId)
  }

  private fun handleTableViewRecord(context: Context, tableId: String, viewId: String?, recordId: String) {
    onHomescreenDataLoaded = {
      ModelSyncApi.getApplicationIdForTable(
        tableId
      ) { jsonEncodedApplicationId ->

        val applicationId = Utils.parseJsonStringAsJavaString(jsonEncodedApplicationId)

        // Use the retrieved application ID
        if (!applicationId.isNullOrEmpty() && applicationId != "null") {
          mobileSessionManager.clearAllActiveModels()
          mobileSessionManager.setActiveApplication(applicationId)

          val lastTableIdsUsedByApplicationId =
            mobileSessionManager.session.lastTableIdsUsedByApplicationId
          lastTableIdsUsedByApplicationId[applicationId] = tableId

          mobileSessionManager.setViewToAutomaticallyLoadIfNotActiveView(viewId)

          //this loads the application data and then executes the code to open the record detail activity
          onApplicationDataLoaded = { RecordDetailActivity.start(context, tableId, recordId) }
          ApplicationActivity.start(context)
        }
      }
    }
    tryPerformOnHomescreenDataLoadedAction()
  }

  private fun handleTableRecordColumn(context: Context, tableId: String, recordId: String, columnId: String) {
    handleTableViewRecordColumn(context, tableId, null, recordId, columnId)
  }

  private fun handleTableViewRecordColumn(
    context: Context,
    tableId: String,
    viewId: String?,
    recordId: String,
    columnId: String
  ) {
    //if we're handling this backwards compatibility route, we're loading a tbl/rec route since we can't resolve
    //the column, attachment and comment ids
    handleTableViewRecord(context, tableId, viewId, recordId)
  }

  private fun handleTableRecordComment(context: Context, tableId: String, recordId: String, commentId: String) {
    handleTableViewRecordComment(context, tableId, null, recordId, commentId)
  }

  private fun handleTableViewRecordComment(
    context: Context,
    tableId: String,
    viewId: String?,
    recordId: String,
    commentId: String
  ) {
    onHomescreenDataLoaded = {
      ModelSyncApi.getApplicationIdForTable(
        tableId
      ) { jsonEncodedApplicationId -> // Convert the JavaScript result to the desired value

        val applicationId = Utils.parseJsonStringAsJavaString(jsonEncodedApplicationId)

        // Use the retrieved application ID
        if (!applicationId.isNullOrEmpty() && applicationId != "null") {
          mobileSessionManager.clearAllActiveModels()
          mobileSessionManager.setActiveApplication(applicationId)

          val lastTableIdsUsedByApplicationId =
            mobileSessionManager.session.lastTableIdsUsedByApplicationId
          lastTableIdsUsedByApplicationId[applicationId] = tableId

          mobileSessionManager.setViewToAutomaticallyLoadIfNotActiveView(viewId)

          //this loads the application data and then executes the code to open the record detail activity
          onApplicationDataLoaded = {

            RecordDetailActivity.start(context, tableId, recordId)
            val title = context.resources.getString(R.string.record_activity_title_placeholder)
            ShowRecordActivityActivity.start(context, applicationId, tableId, recordId, title)
          }
          ApplicationActivity.start(context)
        }
      }
    }
    tryPerformOnHomescreenDataLoadedAction()
  }

  private fun backOutToHomescreen() {
    RoutingEventBus.getInstance().backOutToHomescreen()
  }

  /**
   * Checks if [onHomescreenDataLoaded] action is ready to be performed, and performs it if so.
   * Essentially "clears the queue" so that future URLs can be navigated to within the app.
   */
  private fun tryPerformOnHomescreenDataLoadedAction() {
    // Until the session is initialized both pending actions stay queued; the
    // SessionDataLoadedEvent subscriber calls back here so they run once data arrives. Each
    // handler overwrites onHomescreenDataLoaded, so only the most recent URL survives while
    // waiting.
    if (mobileSessionManager.session.isInitialized) {
      if (onHomescreenDataLoaded != null) {
        // Backing out before invoking means the activities started by the action sit on top of the
        // homescreen rather than whatever screen was open.
        backOutToHomescreen()
        onHomescreenDataLoaded?.invoke()
        // Cleared after invoking, so a later session-loaded event will not replay the same
        // navigation.
        onHomescreenDataLoaded = null
      }
      if (markNotificationAsReadWhenHomescreenLoaded != null) {
        backOutToHomescreen()
        markNotificationAsReadWhenHomescreenLoaded?.invoke()
        markNotificationAsReadWhenHomescreenLoaded = null
      }
    }
  }

  /**
   * Performs the pending [onApplicationDataLoaded] action, if any, once application data has loaded.
   * Essentially "clears the queue" so that future URLs can be navigated to within the app.
   */
  private fun tryPerformOnApplicationDataLoadedAction() {
    // The action is cleared after running, so each pending record or comment navigation fires on
    // only the first application-data-loaded event after it was set; later loads do nothing.
    onApplicationDataLoaded?.invoke()
    onApplicationDataLoaded = null
  }

  companion object {
    private const val TAG = "AirtableUrlRouter"

    /**
     * Lazy creation defers bus registration until the router is first requested.
     */
    private val instance: AirtableUrlRouter by lazy { AirtableUrlRouter() }

    @JvmStatic
    @Synchronized
    fun getInstance(): AirtableUrlRouter {
      return instance
    }
  }
}
