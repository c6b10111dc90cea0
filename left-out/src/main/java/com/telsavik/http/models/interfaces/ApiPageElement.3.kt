/*
 * Models page elements for the HTTP API as a sealed serializable hierarchy, where each subtype's
 * @SerialName tag lets kotlinx.serialization choose the concrete class when decoding. Fields that
 * default to ApiOptional.None or an empty list may be left out of the payload. ApiConfigByLevel is
 * nested here but does not extend ApiPageElement.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ApiPageElement {

  /**
   * Only id is required; a payload without bookmarks decodes to an empty list.
   */
  @Serializable
  @SerialName("bookmarkGrid")
  public data class ApiBookmarkGrid(
    val id: LayoutNodeId.PageElementId,
    val title: ApiOptional<String> = ApiOptional.None,
    val description: ApiOptional<String> = ApiOptional.None,
    val variant: ApiOptional<ApiBookmarkGridPageElementVariant> = ApiOptional.None,
    val bookmarks: List<ApiBookmark> = emptyList(),
    val isBookmarkColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
  ) : ApiPageElement() {

    public enum class ApiBookmarkGridPageElementVariant {
      DEFAULT,
      SIDEBAR,
    }

  }

  // Levels are serialized under the numeric keys "1", "2" and "3".
  @Serializable
  @SerialName("configByLevel")
  public data class ApiConfigByLevel(
    @SerialName("1")
    val level1: ApiHierarchyLevel,
    @SerialName("2")
    val level2: ApiOptional<ApiHierarchyLevel> = ApiOptional.None,
    @SerialName("3")
    val level3: ApiOptional<ApiHierarchyLevel> = ApiOptional.None,
  )
}
