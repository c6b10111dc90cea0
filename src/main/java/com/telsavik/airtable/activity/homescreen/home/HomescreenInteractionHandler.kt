/*
 * Groups the application, page-bundle and workspace callbacks with a browse-all action for
 * homescreen items.
 */
package com.telsavik.airtable.activity.homescreen.home

interface HomescreenInteractionHandler : HomescreenApplicationInteractionCallback,
    HomescreenPageBundleInteractionCallback, HomescreenWorkspaceInteractionCallback {
    fun onBrowseAllClicked()
}
