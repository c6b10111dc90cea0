/*
 * Ranks the access levels a user can hold. Each level is tied to its JSON string, a display string
 * resource and an order number running from 1 for NONE to 8 for OWNER. can() compares those
 * numbers, so a higher level implies every lower one. Two fixed lists give the levels offered for
 * workspaces and for applications.
 */
package com.telsavik.airtable.model;

import com.telsavik.airtable.R;
import com.google.gson.annotations.SerializedName;

public enum PermissionLevel {

    @SerializedName("none") NONE("none", R.string.permission_none, 1),
    @SerializedName("readWithSharingToken") READ_WITH_SHARING_TOKEN("readWithSharingToken", R.string.permission_read_with_sharing_token, 2),
    @SerializedName("read") READ("read", R.string.permission_read, 3),
    @SerializedName("comment") COMMENT("comment", R.string.permission_comment, 4),
    @SerializedName("append") APPEND("append", R.string.permission_append, 5),
    @SerializedName("edit") EDIT("edit", R.string.permission_edit, 6),
    @SerializedName("create") CREATE("create", R.string.permission_create, 7),
    @SerializedName("owner") OWNER("owner", R.string.permission_owner, 8);

    /**
     * The choices offered for a workspace collaborator. OWNER is here but is left out of the
     * application list below.
     */
    private static final PermissionLevel[] AVAILABLE_PERMISSION_LEVELS_WORKSPACE =
            new PermissionLevel[]{READ, COMMENT, EDIT, CREATE, OWNER};

    private static final PermissionLevel[] AVAILABLE_PERMISSION_LEVELS_APPLICATION =
            new PermissionLevel[]{READ, COMMENT, EDIT, CREATE};

    public final String jsonString;
    public final int displayNameResource;
    /**
     * The number can() compares. Both the declaration order and these numbers rise from NONE to
     * OWNER.
     */
    public int numberRepresentationForLevel;

    PermissionLevel(String jsonString, int displayNameResource, int numberRepresentationForLevel) {
        this.jsonString = jsonString;
        this.displayNameResource = displayNameResource;
        this.numberRepresentationForLevel = numberRepresentationForLevel;
    }

    public static PermissionLevel[] getAvailablePermissionLevelsForWorkspace() {
        return AVAILABLE_PERMISSION_LEVELS_WORKSPACE;
    }

    public static PermissionLevel[] getAvailablePermissionLevelsForApplication() {
        return AVAILABLE_PERMISSION_LEVELS_APPLICATION;
    }

    /**
     * True when the given level ranks at or below this one. For example, EDIT (6).can(COMMENT (4))
     * is true, while COMMENT.can(EDIT) is false.
     */
    public boolean can(PermissionLevel permissionLevel) {
        return permissionLevel.numberRepresentationForLevel <= this.numberRepresentationForLevel;
    }
}
