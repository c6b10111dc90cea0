/*
 * Keeps the collaborator details of an application, keyed by user id. Lookups of an unknown id
 * return one shared placeholder instead of null. The picker lists ids whose permission level
 * allows READ. CollaboratorInfo builds a display name and a profile image URL, each with
 * fallbacks.
 */
package com.telsavik.airtable.model;

import android.content.Context;
import android.text.TextUtils;

import com.telsavik.airtable.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Meta-information about an application, such as its collaborators.
 */
public class AppBlanket {
    private Map<String, CollaboratorInfo> collaboratorInfoById; // Map from userId to CollaboratorInfo
    
    /////////////////////////////// Private fields ////////////////////////////////
    private static final CollaboratorInfo UNKNOWN_USER_USER_INFO = new CollaboratorInfo();

    /**
     * An unknown id yields the shared static empty CollaboratorInfo, so callers always get a
     * non-null object, but its fields are null and any change to it affects every unknown lookup.
     */
    public CollaboratorInfo getCollaboratorInfoByCollaboratorId(String collaboratorId) {
        return collaboratorInfoById.containsKey(collaboratorId) ? collaboratorInfoById.get(collaboratorId) :
                UNKNOWN_USER_USER_INFO;
    }

    /**
     * The order follows the map's key iteration, not any sort.
     */
    public List<String> getCollaboratorPickerChoiceIds() {
        final List<String> collaboratorIds = new ArrayList<>();
        for (String collaboratorId : collaboratorInfoById.keySet()) {
            if (collaboratorInfoById.get(collaboratorId).permissionLevel.can(PermissionLevel.READ)) {
                collaboratorIds.add(collaboratorId);
            }
        }
        return collaboratorIds;
    }

    public static class CollaboratorInfo {
        public String id;
        public String email;
        public PermissionLevel permissionLevel;
        private String firstName;
        private String lastName;
        private String profilePicUrl;

        /**
         * Tries in order: both names joined by a space, first name alone, last name alone, email,
         * then a localized unknown-user string. For example, an empty first name with a set last
         * name returns just the last name.
         */
        public String getFullDisplayName(Context context) {
            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                return firstName + " " + lastName;
            } else if (!TextUtils.isEmpty(firstName)) {
                return firstName;
            } else if (!TextUtils.isEmpty(lastName)) {
                return lastName;
            } else if (!TextUtils.isEmpty(email)) {
                return email;
            } else {
                return context.getString(R.string.collaborator_field_unknown_user);
            }
        }

        /**
         * Falls back to a fixed unknown-user icon URL when no picture URL is set.
         */
        public String getProfilePicUrl() {
            return !TextUtils.isEmpty(profilePicUrl) ? profilePicUrl :
                    "https://static.airtable.com/images/userIcons/user_icon_unknown@3x.png";
        }
    }
}
