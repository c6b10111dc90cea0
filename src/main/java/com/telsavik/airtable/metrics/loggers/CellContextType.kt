package com.telsavik.airtable.metrics.loggers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The context in which a particular cell was selected in the UI.
 */
@Serializable
enum class CellContextType(val serializedValue: String) {
  /**
   * The SerialName and serializedValue are kept separately.
   */
  @SerialName("gridRead")
  GRID_READ("gridRead"),

  @SerialName("gridEdit")
  GRID_EDIT("gridEdit"),

  @SerialName("gridGroupHeader")
  GRID_GROUP_HEADER("gridGroupHeader"),

  @SerialName("detailView")
  DETAIL_VIEW("detailView"),

  @SerialName("kanbanGroupHeader")
  KANBAN_GROUP_HEADER("kanbanGroupHeader"),

  @SerialName("pagesRead")
  PAGES_READ("pagesRead")
}
