/*
 * Enumerates the four end-user control kinds: filter, sort, group, view switcher.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

enum class EndUserControlType {
  FILTER,
  SORT,
  GROUP,
  VIEW_SWITCHER,
}
