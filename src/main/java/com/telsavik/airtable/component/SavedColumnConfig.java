package com.telsavik.airtable.component;

import android.os.Bundle;

import com.telsavik.airtable.model.lib.api.DisplayType;

/**
 * Used to hold info about the saved state of a column view.
 * There is a special set of logic to decide whether display types share column views.
 */
public class SavedColumnConfig {

    private final DisplayType mDisplayType;
    private final Bundle mSavedState;

    public SavedColumnConfig(final DisplayType displayType, final Bundle savedState) {
        mDisplayType = displayType;
        mSavedState = savedState;
    }

    public DisplayType getDisplayType() {
        return mDisplayType;
    }

    public Bundle getSavedState() {
        return mSavedState;
    }

    /**
     * Determines whether two display types can share the same column view.
     * @param oldDisplayType The display type of the current info object configuration.
     * @param newDisplayType The display type of a new info object configuration.
     * @return Whether the info object with the new display type can use the same view
     *         as the current info object.
     */
    public static boolean doesShareConfig(DisplayType oldDisplayType, DisplayType newDisplayType) {
        // info types are the same
        if (oldDisplayType == newDisplayType) {
            // Identical types always share, including when both are null.
            return true;
        }

        // single select <--> multi select
        if (oldDisplayType == DisplayType.SELECT && newDisplayType == DisplayType.MULTI_SELECT) {
            // The select and collaborator pairs are checked in both directions so the relation
            // stays symmetric; all other distinct pairs get separate views.
            return true;
        }
        if (newDisplayType == DisplayType.SELECT && oldDisplayType == DisplayType.MULTI_SELECT) {
            return true;
        }

        // single collab <--> multi collab
        if (oldDisplayType == DisplayType.COLLABORATOR && newDisplayType == DisplayType.MULTI_COLLABORATOR) {
            return true;
        }
        if (newDisplayType == DisplayType.COLLABORATOR && oldDisplayType == DisplayType.MULTI_COLLABORATOR) {
            return true;
        }

        return false;
    }
}
