package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import kotlinx.serialization.Serializable

/** A view section that groups views together, may be pinned. */
@Serializable
data class ViewSection(
  val id: ViewSectionId,
  val name: String,
  val viewOrder: List<ViewId>,
  /** Null if the section is not pinned, otherwise the user Id for
   * which this section was pinned. */
  val pinnedForUserId: String? = null,
) {
  /**
   * Derived only from pinnedForUserId, so it cannot disagree with it.
   */
  val isPinned: Boolean
    get() = pinnedForUserId != null
}
