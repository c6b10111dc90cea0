package com.telsavik.airtable.activity.homescreen.home.components

import com.telsavik.airtable.activity.homescreen.home.HomescreenHomeTopRowInteractionCallback

/**
 * No-op callbacks for cases where the top row's actions should do nothing, as in the previews.
 */
internal data object EmptyHomescreenHomeCallbacks : HomescreenHomeTopRowInteractionCallback {
    override fun onCreateApplicationClicked() {
        // Do nothing
    }

    override fun onProfileClicked() {
        // Do nothing
    }
}
