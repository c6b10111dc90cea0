package com.telsavik.airtable.metrics.loggers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The context in which a particular cell was selected in the UI.
 */
@Serializable
enum class CellContextType(val serializedValue: String) {
  /**
   * The SerialName and serializedValue are kept separately and are not always equal.
   */
  @SerialName("gridRead")
  GRID_READ("gridRead"),

  @SerialName("gridEdit")
  GRID_EDIT("gridEdit"),

  @SerialName("gridGroupHeader")
  GRID_GROUP_HEADER("gridGroupHeader"),

  /**
   * The SerialName is detailView but serializedValue is detailEdit, so the two paths emit
   * different strings.
   */
  @SerialName("detailView")
  DETAIL_VIEW("detailEdit"),

  @SerialName("kanbanGroupHeader")
  KANBAN_GROUP_HEADER("kanbanGroupHeader"),

  @SerialName("pagesRead")
  PAGES_READ("pagesRead")
}
