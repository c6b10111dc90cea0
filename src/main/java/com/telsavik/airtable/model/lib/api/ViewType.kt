/*
 * Maps view type strings to enum constants, matching case-insensitively and falling back to
 * UNKNOWN for null or unrecognized input.
 */
package com.telsavik.airtable.model.lib.api

/** All the different types of view that can exist */
enum class ViewType(val viewName: String) {
  GRID("grid"),
  GALLERY("gallery"),
  KANBAN("kanban"),
  CALENDAR("calendar"),
  FORM("form"),
  TIMELINE("timeline"),
  /**
   * GANTT and LIST match the strings "block" and "levels", not their constant names.
   */
  GANTT("block"),
  LIST("levels"),
  UNKNOWN("unknown"),
  ;

  companion object {
    fun typeFromString(type: String?): ViewType =
      when (type?.lowercase()) {
        GRID.viewName -> GRID
        GALLERY.viewName -> GALLERY
        KANBAN.viewName -> KANBAN
        CALENDAR.viewName -> CALENDAR
        FORM.viewName -> FORM
        TIMELINE.viewName -> TIMELINE
        GANTT.viewName -> GANTT
        LIST.viewName -> LIST
        else -> UNKNOWN
      }
  }
}
