package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageBookmarkId
import com.telsavik.airtable.core.lib.basevalues.PageElementId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.ApiOptional.None
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Sealed so the serializer can pick the subtype from the serial name written with each element.
 */
@Serializable
sealed class ApiPageElement {

  abstract val id: PageElementId

  /**
   * "bookmark" is the name a JSON element carries to be read back as this subtype.
   */
  @Serializable
  @SerialName("bookmark")
  data class ApiBookmark(
    val id: PageBookmarkId,
    // Optional fields are left out of the output while they are unset
    @EncodeDefault(EncodeDefault.Mode.NEVER) val title: ApiOptional<String> = None,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val description: ApiOptional<JsonArray> = None,
    val type: ApiBookmarkType,
    val shouldOpenInNewTab: Boolean = false,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val url: ApiOptional<String> = None,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val pageId: ApiOptional<String> = None
  ) {

    @SerialName("bookmark")
    enum class ApiBookmarkType(val value: String) {
      /**
       * The serial name and the value string are the same text, so the JSON form and value agree;
       * change both together.
       */
      @SerialName("page") PAGE("page"),
      @SerialName("externalUrl") EXTERNAL_URL("externalUrl")
    }

  }
}
