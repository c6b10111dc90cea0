package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock

/**
 * Delegate for checking permissions for tables and table locks.
 */
interface TablePermissionsDelegate {
    /**
     * @return whether the table lock allows creation of rows by the current user of [applicationId].
     * If [lock] is null, defaults to true.
     */
    fun doesTableLockAllowCreatingRows(applicationId: String, lock: TableLock?): Boolean

    /**
     * Returns true if the [table] is not null, the user has at least EDIT permission level, the table lock
     * allows destroying rows and the table is not externally synced.
     */
    fun doesTableAllowRecordDelete(table: Table?): Boolean

    /**
     * Takes the permission level explicitly instead of looking up the session user's level, so
     * callers can check a level they already hold.
     */
    fun doesTableAllowRecordDelete(
        table: Table,
        currentUserPermissionLevel: PermissionLevel
    ): Boolean

    /**
     * Returns true if the [table] meets all the following conditions:
     * * Is not null
     * * Has not been locked by a package installation
     * * The user has at least CREATE permission level, unless that would be limited by the lock
     */
    fun doesCurrentUserPermissionAndTableLockAllowTableDelete(table: Table?): Boolean

    /**
     * Returns whether the current user can create rows in the given table.
     */
    fun canSessionUserCreateRowInTable(table: Table?): Boolean
}
