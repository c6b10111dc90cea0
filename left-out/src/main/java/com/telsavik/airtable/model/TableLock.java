/*
 * Holds a table's lock levels and user whitelists for creating and destroying rows, and turns each
 * whitelist into a set of user ids on first access, keeping that set for later calls.
 */
package com.telsavik.airtable.model;

import java.util.List;
import java.util.Set;

public class TableLock {
    private List<UserLockInfo> usersWhoCanDestroyRows;

    private List<UserLockInfo> usersWhoCanCreateRows;

    public ModelLockLevel lockLevelToCreateRows;

    public ModelLockLevel lockLevelToDestroyRows;

    /**
     * Cached sets of only the user id strings, converted from the server user whitelists.
     */
    private Set<String> userIdsWhoCanCreateRows;
    private Set<String> userIdsWhoCanDestroyRows;

    /**
     * Converted once; after that the cached set is returned even if the whitelist list changes,
     * because only a null cache triggers conversion.
     */
    public Set<String> getUserIdsWhoCanCreateRows() {
        if (userIdsWhoCanCreateRows == null) {
            userIdsWhoCanCreateRows = PermissionUtils.convertUsersWhitelistToUserIdsSet(usersWhoCanCreateRows);
        }
        return userIdsWhoCanCreateRows;
    }

    public Set<String> getUserIdsWhoCanDestroyRows() {
        if (userIdsWhoCanDestroyRows == null) {
            userIdsWhoCanDestroyRows = PermissionUtils.convertUsersWhitelistToUserIdsSet(usersWhoCanDestroyRows);
        }
        return userIdsWhoCanDestroyRows;
    }

}
