/*
 * Holds a table's lock levels for creating rows, destroying rows and destroying the table,
 * exposing the user lists only as derived id sets.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Contains information about the table-level lock.
 */
@Serializable
data class TableLock(
  val lockLevelToCreateRows: ModelLockLevel? = null,
  val lockLevelToDestroyRows: ModelLockLevel? = null,
  val lockLevelToDestroyTable: ModelLockLevel = ModelLockLevel.REQUIRE_CREATE_PERMISSION,
  private val usersWhoCanCreateRows: List<UserLockInfo> = emptyList(),
  private val usersWhoCanDestroyRows: List<UserLockInfo> = emptyList(),
) {
  /**
   * Recomputed on every read from the private list, so callers get a set rather than the list
   * itself.
   */
  val userIdsWhoCanCreateRows: Set<String> get() = usersWhoCanCreateRows.toStringSet()
  val userIdsWhoCanDestroyRows: Set<String> get() = usersWhoCanDestroyRows.toStringSet()

  /**
   * False under the default destroy level, and true only for the package-installation level.
   */
  val isTableDeletePackageLocked get() = lockLevelToDestroyTable == ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION
}
