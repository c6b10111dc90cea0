package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
  /**
   * Every subtype must override this id.
   */
  abstract val id: LayoutNodeId.PageElementId

  // Page element that holds a record container, identified by its page element id.
  @Serializable
  @SerialName("recordContainer")
  data class RecordContainer(
    override val id: LayoutNodeId.PageElementId,
  ) : ApiPageElement()

}
