/*
 * Works out the current user's permission level on workspaces and applications from the
 * MobileSessionManager session, and the highest level a user may set for another collaborator.
 * Lookups go through findUserPermissionLevel over a collaborator list. For an application, the
 * workspace and application levels are combined by max, so the higher one wins. The table-lock
 * checks pass the active application's level into canPerformActionWithModelLockLevel. A separate
 * pair of helpers checks Android runtime permissions and requests only the missing ones.
 */
package com.telsavik.airtable.model;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telsavik.airtable.model.session.MobileSessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionUtils {

    public static PermissionLevel getActiveWorkspacePermissionLevelForCurrentUser() {
        // The active workspace id is read from the session manager on each call, so the result
        // follows whichever workspace is active at that moment.
        return getWorkspacePermissionLevelForCurrentUser(MobileSessionManager.getInstance().getActiveWorkspaceId());
    }

    public static PermissionLevel getWorkspacePermissionLevelForCurrentUser(String workspaceId) {
        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession session = mobileSessionManager.getSession();

        // Precondition: the session must have an originating user record, which stands for the
        // current user.
        return getWorkspacePermissionLevelForUser(workspaceId, session.originatingUserRecord.id);

    }

    /**
     * An empty or null id gives NONE, and a workspace missing from the session gives READ. A known
     * workspace gives the user's own level, or NONE when the user is not among its collaborators.
     */
    public static PermissionLevel getWorkspacePermissionLevelForUser(String workspaceId, String userId) {
        if (TextUtils.isEmpty(workspaceId)) {
            return PermissionLevel.NONE;
        }

        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession session = mobileSessionManager.getSession();

        Workspace workspace = session.workspaceRecordsById.get(workspaceId);

        if (workspace == null) {
            return PermissionLevel.READ;
        }

        return findUserPermissionLevel(workspace.collaborators, userId);
    }

    /**
     * Removal is allowed whenever some level other than NONE may be set for this collaborator, so
     * it follows the rules of the method below.
     */
    public static boolean canCurrentUserRemoveFromWorkspace(PermissionLevel originalPermissionLevel, Collaborator collaborator, int workspaceOwnerCount) {
        return maxSettableWorkspacePermissionLevelByCurrentUser(originalPermissionLevel, collaborator, workspaceOwnerCount) != PermissionLevel.NONE;
    }

    /**
     * originalPermissionLevel is the current user's own level. Example: a CREATE user editing an
     * EDIT collaborator gets CREATE, but gets NONE for an OWNER collaborator. An OWNER editing
     * themselves gets NONE when they are the only owner, and OWNER when the count is 2.
     */
    public static PermissionLevel maxSettableWorkspacePermissionLevelByCurrentUser(PermissionLevel originalPermissionLevel,
                                                                                   Collaborator collaborator,
                                                                                   int workspaceOwnerCount) {
        // With no collaborator there is nothing to set, so NONE is returned.
        if (collaborator == null) {
            return PermissionLevel.NONE;
        }

        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession session = mobileSessionManager.getSession();
        String currentUserId = session.originatingUserRecord.id;

        if (TextUtils.equals(currentUserId, collaborator.userId)) {
            // You can remove yourself from a workspace if you are not the
            // last workspace owner
            if (originalPermissionLevel.can(PermissionLevel.OWNER) &&
                workspaceOwnerCount <= 1) {
                return PermissionLevel.NONE;
            } else {
                return originalPermissionLevel;
            }
        } else {
            // can(OWNER) is true only for OWNER itself, since it ranks highest.
            if (originalPermissionLevel.can(PermissionLevel.OWNER)) {
                // you can set the permission level to owner or lower
                return PermissionLevel.OWNER;
            } else if (originalPermissionLevel.can(PermissionLevel.CREATE)) {
                // you can set the permission level to create or lower
                if (collaborator.permissionLevel == PermissionLevel.OWNER) {
                    // but if the person's permission is currently owner,
                    // you can't remove them, so they must be kept as owner
                    return PermissionLevel.NONE;
                } else {
                    // if the user level is not owner, you can set it to a
                    // lower level than create
                    return PermissionLevel.CREATE;
                }
            } else {
                // Users below CREATE cannot change another collaborator's level at all.
                return PermissionLevel.NONE;
            }
        }
    }

    public static PermissionLevel getActiveApplicationPermissionLevelForCurrentUser() {
        // Like the workspace version, this reads the active application id from the session
        // manager on each call.
        return getApplicationPermissionLevelForCurrentUser(MobileSessionManager.getInstance().getActiveApplicationId());
    }

    public static PermissionLevel getApplicationPermissionLevelForCurrentUser(String applicationId) {
        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession session = mobileSessionManager.getSession();

        return getApplicationPermissionLevelForUser(applicationId, session.originatingUserRecord.id);
    }

    /**
     * An empty application or user id gives NONE. A missing application record, or a missing
     * record for its workspace, gives READ.
     */
    public static PermissionLevel getApplicationPermissionLevelForUser(String applicationId, String userId) {
        if (TextUtils.isEmpty(applicationId) || TextUtils.isEmpty(userId)) {
            return PermissionLevel.NONE;
        }

        MobileSession session = MobileSessionManager.getInstance().getSession();

        // Find if Application exists
        Application applicationRecord = session.applicationRecordsById.get(applicationId);
        if (applicationRecord == null) {
            return PermissionLevel.READ;
        }

        // Find the workspace the application belongs to
        Workspace workspace = session.workspaceRecordsById.get(applicationRecord.workspaceId);
        if (workspace == null) {
            return PermissionLevel.READ;
        }

        PermissionLevel workspacePermissionLevel = findUserPermissionLevel(workspace.collaborators, userId);
        // A user can appear in either list, both lists or neither; a list without the user yields
        // NONE.
        PermissionLevel applicationPermissionLevel = findUserPermissionLevel(applicationRecord.collaborators, userId);

        // Example: workspace COMMENT and application EDIT give EDIT. A user in neither list gets
        // NONE.
        return max(workspacePermissionLevel, applicationPermissionLevel); // most liberal permission level gets returned
    }

    public static boolean canCurrentUserRemoveFromApplication(PermissionLevel originalPermissionLevel, Collaborator collaborator) {
        return maxSettableApplicationPermissionLevelByCurrentUser(originalPermissionLevel, collaborator) != PermissionLevel.NONE;
    }

    /**
     * For themselves, the current user gets back their own level, so self-removal is allowed
     * unless that level is NONE. For others, CREATE or OWNER gives CREATE and anything lower gives
     * NONE. Unlike the workspace version, there is no owner-count check and no check of the
     * collaborator's current level.
     */
    public static PermissionLevel maxSettableApplicationPermissionLevelByCurrentUser(PermissionLevel originalPermissionLevel,
                                                                                     Collaborator collaborator) {
        if (collaborator == null) {
            return PermissionLevel.NONE;
        }

        MobileSessionManager mobileSessionManager = MobileSessionManager.getInstance();
        MobileSession session = mobileSessionManager.getSession();
        String currentUserId = session.originatingUserRecord.id;

        if (TextUtils.equals(currentUserId, collaborator.userId)) {
            // You can remove yourself from an application
            return originalPermissionLevel;
        } else {
            if (originalPermissionLevel.can(PermissionLevel.CREATE)) {
                return PermissionLevel.CREATE;
            } else {
                return PermissionLevel.NONE;
            }
        }
    }

    // Returns the higher of the two levels; if one is null, the other is returned
    private static PermissionLevel max(PermissionLevel permissionLevelOne, PermissionLevel permissionLevelTwo) {
        if (permissionLevelOne == null) {
            return permissionLevelTwo;
        }

        if (permissionLevelTwo == null) {
            return permissionLevelOne;
        }

        // Equal levels return permissionLevelTwo, which is the same constant anyway.
        return permissionLevelTwo.can(permissionLevelOne) ? permissionLevelTwo : permissionLevelOne;
    }

    /**
     * Returns the level of the first collaborator whose userId matches, or NONE when none matches.
     */
    private static PermissionLevel findUserPermissionLevel(List<Collaborator> collaborators, String userId) {
        for (Collaborator collaborator : collaborators) {
            if (TextUtils.equals(collaborator.userId, userId)) {
                return collaborator.permissionLevel;
            }
        }
        return PermissionLevel.NONE;
    }

    // true if the user has already granted the permission
    // false if the user has not been asked before, or did not grant the permission
    public static boolean isPermissionGrantedAndRequestIfNot(Activity activity, String permission, int requestCode) {
        return isPermissionGrantedAndRequestIfNot(activity, new String[]{permission}, requestCode);
    }

    /**
     * Only the permissions not yet granted are requested, all under one requestCode. The user's
     * answer comes later through the activity's permission-result callback, so false here means a
     * request is pending. An empty array gives true and makes no request.
     */
    public static boolean isPermissionGrantedAndRequestIfNot(Activity activity, String[] permissions, int requestCode) {
        ArrayList<String> permissionsNotYetGranted = new ArrayList<>();

        for (String permission: permissions) {
            int writePermission = ContextCompat.checkSelfPermission(activity, permission);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsNotYetGranted.add(permission);
            }
        }
        if (!permissionsNotYetGranted.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionsNotYetGranted.toArray(new String[0]), requestCode);
            return false;
        } else return true;
    }

    /**
     * No lock, or no create-rows lock level, means creating rows is allowed. Otherwise the active
     * application level and the lock's create whitelist decide.
     */
    public static boolean doesTableLockAllowCreatingRows(@Nullable TableLock tableLock) {
        if (tableLock == null || tableLock.lockLevelToCreateRows == null) {
            return true;
        }
        return canPerformActionWithModelLockLevel(
                PermissionUtils.getActiveApplicationPermissionLevelForCurrentUser(),
                tableLock.lockLevelToCreateRows,
                tableLock.getUserIdsWhoCanCreateRows());
    }

    /**
     * Same rule as the create check above, using the destroy-rows level and its whitelist.
     */
    public static boolean doesTableLockAllowDestroyingRows(@Nullable TableLock tableLock) {
        if (tableLock == null || tableLock.lockLevelToDestroyRows == null) {
            return true;
        }
        return canPerformActionWithModelLockLevel(
                PermissionUtils.getActiveApplicationPermissionLevelForCurrentUser(),
                tableLock.lockLevelToDestroyRows,
                tableLock.getUserIdsWhoCanDestroyRows());
    }

    /**
     * REQUIRE_EDIT_PERMISSION needs EDIT or higher, and REQUIRE_CREATE_PERMISSION needs CREATE or
     * higher. LOCKED always refuses. ONLY_SPECIFIC_USER_IDS needs EDIT and the current user's id
     * in the whitelist, so an OWNER missing from the list is refused.
     */
    public static boolean canPerformActionWithModelLockLevel(
            PermissionLevel currentUserPermissionLevel,
            ModelLockLevel lockLevel,
            Set<String> userIdsWhitelist) {
        switch (lockLevel) {
            case REQUIRE_EDIT_PERMISSION:
                return currentUserPermissionLevel.can(PermissionLevel.EDIT);
            case REQUIRE_CREATE_PERMISSION:
                return currentUserPermissionLevel.can(PermissionLevel.CREATE);
            case LOCKED:
                return false;
            case ONLY_SPECIFIC_USER_IDS:
                // The whitelist is needed only in this case; every other case ignores it.
                if (userIdsWhitelist == null) {
                    throw new AssertionError("userIdsWhitelist cannot be null when lock level is onlySpecificUserIds");
                }
                String currentUserRecordId = MobileSessionManager.getInstance().getSession().originatingUserRecord.id;
                return currentUserPermissionLevel.can(PermissionLevel.EDIT) &&
                        userIdsWhitelist.contains(currentUserRecordId);
            default:
                // Any lock level not handled above throws instead of quietly allowing or refusing.
                throw new RuntimeException("ModelLockLevel not recognized");
        }
    }

    /**
     * A null list gives an empty set rather than null. Repeated ids collapse into one entry
     * because the result is a set.
     */
    public static Set<String> convertUsersWhitelistToUserIdsSet(List<UserLockInfo> usersWhitelist) {
        Set<String> userIds = new HashSet<>();
        if (usersWhitelist == null) {
            return userIds;
        }

        for (UserLockInfo userLockInfo : usersWhitelist) {
            // Each entry is read by its "userId" key.
            userIds.add(userLockInfo.get("userId"));
        }

        return userIds;
    }
}
