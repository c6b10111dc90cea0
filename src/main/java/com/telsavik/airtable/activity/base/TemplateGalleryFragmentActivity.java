package com.telsavik.airtable.activity.base;

/**
 * Activity that holds the template gallery and provides the ID of the workspace containing it.
 */
public interface TemplateGalleryFragmentActivity {
    /**
     * @return The ID of the workspace containing the template gallery.
     */
    String getContainingWorkspaceId();

    /**
     * Method invoked when the user chooses to start a new empty app from the gallery.
     */
    void onNewEmptyApplicationClicked();
}
