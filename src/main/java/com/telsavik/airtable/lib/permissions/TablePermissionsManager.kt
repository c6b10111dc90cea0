package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.TableLock
import dagger.Reusable
import javax.inject.Inject

/**
 * Reusable lets Dagger share an instance where it can, but it is not a singleton guarantee, so
 * this class keeps no state of its own.
 */
@Reusable
class TablePermissionsManager @Inject constructor(
    private val generalPermissionsManager: GeneralPermissionsManager,
    private val applicationPermissionsManager: ApplicationPermissionsManager,
) : TablePermissionsDelegate {

    /**
     * @return whether the given table lock allows creation of rows by the current session user.
     * If [lock] is null, defaults to true.
     */
    override fun doesTableLockAllowCreatingRows(applicationId: String,  lock: TableLock?): Boolean {
       val lockLevelToCreateRows = lock?.lockLevelToCreateRows
       // A lock that sets no level for creating rows places no limit, the same as having no lock.
       if (lock == null || lockLevelToCreateRows == null) {
           return true
       }

        // Extract session user's permission level
        val sessionUserAppPermissionLevel = applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId)

        // The lock's user id list is passed along so that named users can be allowed through even
        // below the lock's level.
        return generalPermissionsManager.canPerformActionWithModelLockLevel(
            sessionUserAppPermissionLevel,
            lockLevelToCreateRows,
            lock.userIdsWhoCanCreateRows
        )
    }

    override fun doesTableAllowRecordDelete(table: Table?): Boolean {
        table ?: return false
        val sessionUserAppPermissionLevel = applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(table.applicationId)
        return doesTableAllowRecordDelete(table, sessionUserAppPermissionLevel)
    }

    /**
     * Externally synced tables never allow record deletion here, whatever the user's level or the
     * lock.
     */
    override fun doesTableAllowRecordDelete(table: Table, currentUserPermissionLevel: PermissionLevel): Boolean {
        val can = currentUserPermissionLevel.can(PermissionLevel.EDIT)
        val doesTableLockAllowDestroyingRows = doesTableLockAllowDestroyingRows(currentUserPermissionLevel, table.lock)
        val isExternallySynced = table.isExternallySynced
        return can &&
                doesTableLockAllowDestroyingRows &&
                !isExternallySynced
    }

    /**
     * @return whether the given table lock allows destruction of rows for [currentUserPermissionLevel].
     * If [lock] is null, defaults to true.
     */
    private fun doesTableLockAllowDestroyingRows(currentUserPermissionLevel: PermissionLevel, lock: TableLock?): Boolean {
        val lockLevelToDestroyRows = lock?.lockLevelToDestroyRows
        // As with creating rows, a lock with no destroy level places no limit.
        if (lock == null || lockLevelToDestroyRows == null) {
            return true
        }

        return generalPermissionsManager.canPerformActionWithModelLockLevel(
            currentUserPermissionLevel,
            lockLevelToDestroyRows,
            lock.userIdsWhoCanDestroyRows
        )
    }

    /**
     * Returns true if the [table] meets all the following conditions:
     * * Is not null
     * * Has not been locked by a package installation
     * * The user has at least CREATE permission level, unless that would be limited by the lock
     */
    override fun doesCurrentUserPermissionAndTableLockAllowTableDelete(table: Table?): Boolean {
        table ?: return false // assume no permission to delete any table if no table is given
        val sessionUserAppPermissionLevel = applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(table.applicationId)
        val lockLevelToDestroyTable = table.lock?.lockLevelToDestroyTable
        // Without a lock, table deletion needs CREATE; with a lock only two levels are valid, and
        // the rest throw.
        return when (lockLevelToDestroyTable) {
            null -> sessionUserAppPermissionLevel.can(PermissionLevel.CREATE)
            ModelLockLevel.REQUIRE_CREATE_PERMISSION -> {
                // An empty user set means no one is let through by id; only the permission level
                // counts.
                generalPermissionsManager.canPerformActionWithModelLockLevel(
                    userPermissionLevel = sessionUserAppPermissionLevel,
                    modelLockLevel = lockLevelToDestroyTable,
                    userIdsWhitelist = emptySet(),
                )
            }
            // Package-installed locks block deletion even for the highest permission level.
            ModelLockLevel.LOCKED_BY_PACKAGE_INSTALLATION -> false
            // These levels are treated as invalid for table deletion, so a table carrying one
            // makes this call throw rather than return false.
            ModelLockLevel.REQUIRE_EDIT_PERMISSION,
            ModelLockLevel.ONLY_SPECIFIC_USER_IDS,
            ModelLockLevel.LOCKED -> throw IllegalStateException("Unsupported ModelLockLevel for given lock")
        }
    }

    /**
     * Returns whether the current user can create rows in the given table.
     */
    override fun canSessionUserCreateRowInTable(table: Table?): Boolean {
        if (table == null) {
            return false
        }
        val sessionUserAppPermissionLevel = applicationPermissionsManager.getApplicationPermissionLevelForCurrentUser(table.applicationId)
        // The lock check runs last and is skipped by && when the level or sync state already
        // refuses.
        return sessionUserAppPermissionLevel.can(PermissionLevel.EDIT) && !table.isExternallySynced && doesTableLockAllowCreatingRows(table.applicationId, table.lock)
    }
}
