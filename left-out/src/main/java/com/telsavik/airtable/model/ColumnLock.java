package com.telsavik.airtable.model;

import java.util.List;
import java.util.Set;

/**
 * Lock rules for one column, read by Gson from the server.
 */
public class ColumnLock {

  public ModelLockLevel lockLevelToSetCellsInNewRows;

  /** The lock level to use when updating cells in this Column */
  public ModelLockLevel lockLevelToUpdateCells;

  /**
   * A set of the IDs of all users that can update cells in this column, built lazily from
   * the users whitelist.
   */
  private Set<String> userIdsWhoCanUpdateCells;

  private List<UserLockInfo> usersWhoCanUpdateCells;

  /**
   * @return  A set of the IDs of all users that can update cells in this column.
   */
  public Set<String> getUserIdsWhoCanUpdateCells() {
    // Built once on first call and cached; later changes to the users list are not reflected.
    if (userIdsWhoCanUpdateCells == null) {
      userIdsWhoCanUpdateCells = PermissionUtils
          .convertUsersWhitelistToUserIdsSet(usersWhoCanUpdateCells);
    }

    return userIdsWhoCanUpdateCells;
  }

}
