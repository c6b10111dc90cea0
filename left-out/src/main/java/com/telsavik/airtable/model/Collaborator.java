package com.telsavik.airtable.model;

/**
 * Base or app collaborator.
 */
public class Collaborator {
    /**
     * Type codes separating workspace collaborators from application collaborators.
     */
    public static final int TYPE_WORKSPACE = 0;
    public static final int TYPE_APPLICATION = 1;

    public String userId; // collaborator user_id
    public PermissionLevel permissionLevel; // collaborator's permission level
    /**
     * Application uses this flag to decide which workspace-level changes apply.
     */
    public boolean isSharedAtWorkspaceLevel; // true if collaborator is shared at the workspace level for a base, false otherwise

    public Collaborator(String userId, PermissionLevel permissionLevel, boolean isSharedAtWorkspaceLevel) {
        this.userId = userId;
        this.permissionLevel = permissionLevel;
        this.isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel;
    }
}
