package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.PermissionLevel

// Returns the permission level with greater privileges, or NONE if both are null.
fun max(first: PermissionLevel?, second: PermissionLevel?): PermissionLevel? {
    // Two nulls give NONE rather than null, so the result is null only if a caller's input makes
    // it so through other branches, which it never does here.
    if (first == null && second == null) return PermissionLevel.NONE
    if (first == null && second != null) return second
    if (first != null && second == null) return first

    // Ties go to second, since can() is checked from second's side; when second cannot do what
    // first does, first wins.
    return if (first != null && second != null && second.can(first)) {
        // This assumes that there is a total ordering of the PermissionLevels
        second
    } else {
        // If second has lesser permissions
        // Just return something to keep flow happy
        first ?: PermissionLevel.NONE
    }
}
