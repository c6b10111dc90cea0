/*
 * Serializable flags saying which row and cell edits a page element permits.
 */
package com.telsavik.http.models.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageElementEditability(
  val canUpdateAllVisibleCells: Boolean,
  val canCreateRowsInline: Boolean,
  val canDestroyRows: Boolean,
)
