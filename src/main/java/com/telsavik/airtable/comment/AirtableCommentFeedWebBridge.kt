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
 * Forwards comment-feed changes to JavaScript in a web view, one named bridge function per method.
 * The web view is held weakly, so it can be destroyed while this object still exists.
 */
class AirtableCommentFeedWebBridge @AssistedInject constructor(
  private val json: Json,
  @Assisted("webView") webViewRef: WeakReference<BridgeWebViewContract>,
  hyperbaseWebBridgeFactory: HyperbaseWebBridgeFactory,
) : AirtableCommentFeedBridge {
  /**
   * "AIRTABLE_COMMENT_FEED" is the bridge name on the JavaScript side and must match it there.
   */
  private val bridge: HyperbaseWebBridge = hyperbaseWebBridgeFactory.create("AIRTABLE_COMMENT_FEED", webViewRef)

  override suspend fun prependActivitiesAndComments(
    activitiesAndComments: List<ApiRowCommentData>,
    canFetchNextPage: Boolean,
    applicationId: String,
    currentSessionUserId: String
  ) {
    // Each argument is encoded with the injected Json, so the keys and value shapes follow its
    // serializers. The key strings are part of the contract with the JavaScript function.
    val payload = buildJsonObject {
      put("activitiesAndComments", json.encodeToJsonElement(activitiesAndComments))
      put("canFetchNextPage", json.encodeToJsonElement(canFetchNextPage))
      put("applicationId", json.encodeToJsonElement(applicationId))
      put("currentSessionUserId", json.encodeToJsonElement(currentSessionUserId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("prependActivitiesAndComments", payload)
  }

  override suspend fun addComment(rowCommentData: ApiRowCommentData) {
    // The comment is passed as the typed argument itself, with no wrapping object, unlike the
    // other calls.
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("addComment", rowCommentData)
  }

  override suspend fun updateComment(id: String, text: String) {
    val payload = buildJsonObject {
      put("id", json.encodeToJsonElement(id))
      put("text", json.encodeToJsonElement(text))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("updateComment", payload)
  }

  override suspend fun removeComment(id: String) {
    val payload = buildJsonObject {
      // The key is "theId", not "id" as in updateComment; the JavaScript side reads this key, so
      // renaming it here alone would break removal.
      put("theId", json.encodeToJsonElement(id))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("removeComment", payload)
  }

  /**
   * Swaps a comment's id in the feed, for example replacing an id the client created with the one
   * the server assigned.
   */
  override suspend fun updateCommentId(oldId: String, newId: String) {
    val payload = buildJsonObject {
      put("oldId", json.encodeToJsonElement(oldId))
      put("newId", json.encodeToJsonElement(newId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("updateCommentId", payload)
  }

  override suspend fun setIsFetchingNextPage(isFetchingNextPage: Boolean) {
    val payload = buildJsonObject {
      put("isFetchingNextPage", json.encodeToJsonElement(isFetchingNextPage))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("setIsFetchingNextPage", payload)
  }

  override suspend fun empty() {
    // Takes no arguments, so the untyped call is used.
    bridge.callJavascriptFunctionInBridge("empty")
  }

  override suspend fun scrollToBottom() {
    bridge.callJavascriptFunctionInBridge("scrollToBottom")
  }

  override suspend fun scrollToComment(commentId: String) {
    val payload = buildJsonObject {
      put("commentId", json.encodeToJsonElement(commentId))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("scrollToComment", payload)
  }

  override suspend fun updateRowUnit(rowUnit: RowUnit?) {
    val payload = buildJsonObject {
      put("rowUnit", json.encodeToJsonElement(rowUnit))
    }
    bridge.callJavascriptFunctionInBridgeWithTypedArgs("updateRowUnit", payload)
  }
}
