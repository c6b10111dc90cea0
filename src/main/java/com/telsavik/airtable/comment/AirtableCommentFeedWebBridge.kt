/*
 * Pushes comment-feed changes from Kotlin into a JavaScript feed running in a web view. Each
 * suspend method names a JS function from CommentFeedBridgeConstants and sends it arguments,
 * usually as one JSON object keyed by that function's argument constants. All calls go through a
 * single HyperbaseWebBridge created at construction. Besides that bridge and the injected Json,
 * the class keeps no state.
 */
package com.telsavik.airtable.comment

import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.BridgeWebViewContract
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridge
import com.telsavik.airtable.common.ui.lib.androidcore.webbridge.HyperbaseWebBridgeFactory
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.comments.ApiRowCommentData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.lang.ref.WeakReference
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Built by assisted injection: the caller supplies the web view reference, and Dagger provides the
 * Json instance and the bridge factory. Because the reference is weak, this object does not keep
 * the web view alive.
 */
class AirtableCommentFeedWebBridge @AssistedInject constructor(
  private val json: Json,
  @Assisted("webView") webViewRef: WeakReference<BridgeWebViewContract>,
  hyperbaseWebBridgeFactory: HyperbaseWebBridgeFactory,
) : AirtableCommentFeedBridge {
  /**
   * Created once per instance and bound to BRIDGE_NAME, so every method below talks to the same
   * named bridge on the same web view.
   */
  private val bridge: HyperbaseWebBridge = hyperbaseWebBridgeFactory.create(CommentFeedBridgeConstants.BRIDGE_NAME, webViewRef)

  override suspend fun prependActivitiesAndComments(
    activitiesAndComments: List<ApiRowCommentData>,
    canFetchNextPage: Boolean,
    applicationId: String,
    currentSessionUserId: String
  ) {
    // Each value is encoded separately with the injected Json, so its serializer settings apply.
    // For example, the comment list becomes a JSON array and canFetchNextPage becomes a JSON
    // boolean under its own key.
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.PrependActivitiesAndComments.ARG_ACTIVITIES_AND_COMMENTS, json.encodeToJsonElement(activitiesAndComments))
      put(CommentFeedBridgeConstants.PrependActivitiesAndComments.ARG_CAN_FETCH_NEXT_PAGE, json.encodeToJsonElement(canFetchNextPage))
      put(CommentFeedBridgeConstants.PrependActivitiesAndComments.ARG_APPLICATION_ID, json.encodeToJsonElement(applicationId))
      put(CommentFeedBridgeConstants.PrependActivitiesAndComments.ARG_CURRENT_SESSION_USER_ID, json.encodeToJsonElement(currentSessionUserId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.PrependActivitiesAndComments.FN, payload)
  }

  override suspend fun addComment(rowCommentData: ApiRowCommentData) {
    // Unlike the other methods, this passes the comment object itself as the typed argument rather
    // than wrapping it in a keyed JSON object.
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.AddComment.FN, rowCommentData)
  }

  override suspend fun updateComment(id: String, text: String) {
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.UpdateComment.ARG_ID, json.encodeToJsonElement(id))
      put(CommentFeedBridgeConstants.UpdateComment.ARG_TEXT, json.encodeToJsonElement(text))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.UpdateComment.FN, payload)
  }

  override suspend fun removeComment(id: String) {
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.RemoveComment.ARG_THE_ID, json.encodeToJsonElement(id))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.RemoveComment.FN, payload)
  }

  override suspend fun updateCommentId(oldId: String, newId: String) {
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.UpdateCommentId.ARG_OLD_ID, json.encodeToJsonElement(oldId))
      put(CommentFeedBridgeConstants.UpdateCommentId.ARG_NEW_ID, json.encodeToJsonElement(newId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.UpdateCommentId.FN, payload)
  }

  override suspend fun setIsFetchingNextPage(isFetchingNextPage: Boolean) {
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.SetIsFetchingNextPage.ARG_IS_FETCHING_NEXT_PAGE, json.encodeToJsonElement(isFetchingNextPage))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.SetIsFetchingNextPage.FN, payload)
  }

  override suspend fun empty() {
    // Takes no arguments, so it uses the call that sends no payload; scrollToBottom does the same.
    bridge.callJavascriptFunctionInBridge(CommentFeedBridgeConstants.Empty.FN)
  }

  override suspend fun scrollToBottom() {
    bridge.callJavascriptFunctionInBridge(CommentFeedBridgeConstants.ScrollToBottom.FN)
  }

  override suspend fun scrollToComment(commentId: String) {
    val payload = buildJsonObject {
      put(CommentFeedBridgeConstants.ScrollToComment.ARG_COMMENT_ID, json.encodeToJsonElement(commentId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.ScrollToComment.FN, payload)
  }

  override suspend fun updateRowUnit(rowUnit: RowUnit?) {
    val payload = buildJsonObject {
      // The declared type is nullable, so a null rowUnit is encoded as JSON null. The key is still
      // sent rather than left out.
      put(CommentFeedBridgeConstants.UpdateRowUnit.ARG_ROW_UNIT, json.encodeToJsonElement(rowUnit))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs(CommentFeedBridgeConstants.UpdateRowUnit.FN, payload)
  }
}
