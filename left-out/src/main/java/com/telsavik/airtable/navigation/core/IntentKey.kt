package com.telsavik.airtable.navigation.core

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import kotlinx.parcelize.Parcelize

sealed interface IntentKey {
  object Settings : IntentKey

  data class Login(
    val urlString: String?,
    val clearActivityBackstack: Boolean = false,
  ) : IntentKey

  /**
   * needToLogoutOfWebviewClient defaults to true, so a plain Logout() also ends the web view
   * session.
   */
  @Parcelize
  data class Logout(
    val needToLogoutOfWebviewClient: Boolean = true,
  ) : IntentKey, Parcelable

  data class WebView(
    val url: String,
  ) : IntentKey

  /**
   * @param displayType Allows the caller to specify whether it is a specific type that they would like to be displayed
   * @param isDeeplink True if the RecordDetail is coming from a deeplink, false otherwise
   * @param singleRecord True if the RecordDetail is expected to only be dealing with a single record. False otherwise.
   */
  @Parcelize
  data class RecordDetail(
    val applicationId: ApplicationId? = null,
    val tableId: TableId,
    val viewId: ViewId? = null,
    val rowId: RowId,
    val columnId: ColumnId? = null,
    val displayType: DisplayType = DisplayType.Default,
    val isDeeplink: Boolean = false,
    val singleRecord: Boolean = false,
  ) : IntentKey, Parcelable {
    sealed interface DisplayType : Parcelable {
      @Parcelize
      data object Default : DisplayType
      @Parcelize
      data object LinkedRecord : DisplayType
    }
  }

  /**
   * deeplink is kept as a raw string to be resumed once the session is loaded; null means there is
   * nothing to resume.
   */
  @Parcelize
  data class SessionLoader(
    val isFirstLogin: Boolean,
    val shouldReloadSession: Boolean = false,
    val deeplink: String? = null,
  ) : IntentKey, Parcelable

  data class Home(
    val shouldScrollToWorkspaceId: WorkspaceId? = null,
    val shouldAutoLaunchActiveApplication: Boolean = false,
    val shouldRecreate: Boolean = false,
    val urlError: UrlError? = null,
  ) : IntentKey {
    /**
     * Pairs the rejected URL with the dialog to show for it, so Home can report why a launch
     * failed.
     */
    data class UrlError(val urlString: String, val errorDialogType: DisplayLaunchErrorDialogType)
    enum class DisplayLaunchErrorDialogType {
      GROUPS,
      BLOCK_LIST,
      MALFORMED_URL,
    }
  }

  data class Deeplink(val plainUrlString: String) : IntentKey

  data class EditWorkspace(val workspaceId: WorkspaceId) : IntentKey

  data class PreviewApplication(
    val workspaceId: WorkspaceId,
  ) : IntentKey

  data class ManageWorkspaceCollaborators(val workspaceId: WorkspaceId) : IntentKey

  @Parcelize
  data class Search(val initialSearch: String) : IntentKey, Parcelable {
    companion object {
      /**
       * An empty initial query is the default way to open search.
       */
      val Default = Search("")
    }
  }

  data class ManageApplicationCollaborators(
    val applicationId: ApplicationId,
    val workspaceId: WorkspaceId,
  ) : IntentKey

  data class Application(
    val isFromApplicationCreate: Boolean,
    val applicationId: ApplicationId,
    val tableId: TableId?,
    val viewId: ViewId?,
  ) : IntentKey

  @Parcelize
  data class ShowRecordActivity(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val rowId: RowId,
    val commentId: CommentId?,
  ) : IntentKey, Parcelable

  /**
   * initialViewId defaults to ViewId.Empty rather than null, so callers cannot tell an omitted
   * view apart by a null check.
   */
  @Parcelize
  data class TableViewSwitcher(
    val initialTableId: String,
    val initialViewId: ViewId = ViewId.Empty,
  ) : IntentKey, Parcelable

  /**
   * Every interface destination exposes its applicationId, so callers can read it without knowing
   * which subtype they hold.
   */
  sealed interface Interface : IntentKey, Parcelable {
    val applicationId: ApplicationId

    @Parcelize
    data class Sharing(
      override val applicationId: ApplicationId,
    ) : Interface, Parcelable

    @Parcelize
    data class Page(
      override val applicationId: ApplicationId,
      val pageId: PageId,
      val forwardedUrlQuery: String? = null,
    ) : Interface, Parcelable

    @Parcelize
    data class PageBundle(
      override val applicationId: ApplicationId,
      val pageBundleId: PageBundleId?,
      val pageId: PageId?,
      val origin: PageNavigationOrigin,
      val fromTemplateOnboarding: Boolean = false,
      val forwardedUrlQuery: String? = null,
      // Determines whether, when navigating into this bundle, we should default to opening or closing the top-level group
      val expandInitialPageBundle: Boolean = true,
    ) : Interface, Parcelable

    /**
     * Record pages differ only in how the record is located: by detail page and row, by table and
     * row, or by an encoded detail string.
     */
    sealed interface RecordPage : Interface {
      val entryPageId: PageId?

      @Parcelize
      data class WithPageId(
        override val applicationId: ApplicationId,
        override val entryPageId: PageId?,
        val detailPageId: PageId,
        val rowId: RowId,
        val showComment: Boolean = false,
      ) : RecordPage, Parcelable

      @Parcelize
      data class WithTableId(
        override val applicationId: ApplicationId,
        override val entryPageId: PageId,
        val rowId: RowId,
        val tableId: TableId,
      ) : RecordPage, Parcelable

      @Parcelize
      data class WithDetailBase64Encoded(
        override val applicationId: ApplicationId,
        override val entryPageId: PageId,
        val base64EncodedDetail: String,
      ) : RecordPage, Parcelable
    }
  }

  @Parcelize
  data class EditTableMetadata(
    val tableId: String,
  ) : IntentKey, Parcelable

  @Parcelize
  data class EditViewMetadataV2(val tableId: String, val viewId: ViewId) : IntentKey, Parcelable

  /**
   * Unlike its neighbours this is a plain class, so equality is by identity, and two keys with
   * equal fields are not equal.
   */
  @Parcelize
  class LinkForeignKey(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val rowId: RowId?,
    val columnId: ColumnId,
    val foreignTableId: TableId,
    val title: String,
    val rowIdsToIgnore: List<RowId> = emptyList(),
    val allowEmptyRecordCreation: Boolean = true,
    val callerExpectsResult: Boolean = false,
  ) : IntentKey, Parcelable

  @Parcelize
  data class EditMultilineText(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val viewId: ViewId?,
    val rowId: RowId,
    val columnId: ColumnId,
    val pageId: PageId?,
    val pageBundleId: PageBundleId?,
    val useNativeCellUpdater: Boolean,
  ) : IntentKey, Parcelable

  @Parcelize
  data class EditRichText(
    val tableId: String,
    val viewId: ViewId,
    val rowId: String,
    val columnId: String,
    val applicationId: ApplicationId? = null,
  ) : IntentKey, Parcelable

  data class TextShareSheet(val title: String, val text: String) : IntentKey

  data class ExternalBrowser(val url: String) : IntentKey

  // Intent keys for barcode scanners.
  sealed interface BarcodeScanner : IntentKey, Parcelable {
    /**
     * Callers read the scanned value from a returned Intent under this extra name, so the string
     * must stay in step with whoever writes it.
     */
    @Parcelize
    object Search : BarcodeScanner {
      const val EXTRA_SEARCH_RESULT_BARCODE_VALUE = "extra_barcode_value"
    }

    @Parcelize
    data class Edit(
      val applicationId: String,
      val tableId: String,
      val rowId: String,
      val columnId: String,
      val useNativeCellUpdater: Boolean = false,
      val pageBundleId: PageBundleId? = null,
      val pageId: PageId? = null,
    ) : BarcodeScanner, Parcelable
  }

  @Parcelize
  data class FullscreenAttachment(
    val applicationId: ApplicationId,
    val tableId: TableId,
    val rowId: RowId,
    val columnId: ColumnId,
    val attachmentId: AttachmentId,
    val pageId: PageId? = null,
    val pageBundleId: PageBundleId? = null,
  ) : IntentKey, Parcelable {
    /**
     * Set once when the object is built from the constructor values; a key with either pageId or
     * pageBundleId non-null counts as an interface-page attachment.
     */
    val isForInterfacePage: Boolean = pageId != null || pageBundleId != null
  }

  data object InterfaceTemplateOnboarding : IntentKey
}
