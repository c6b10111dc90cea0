/*
 * Declares three callbacks that carry out context-action side effects: favoriting or unfavoriting
 * a homescreen item, and deleting an application by id.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * Delegate interface for handling context action side effects
 */
interface HandleContextActionsDelegate {
    fun onAddToFavorites(itemKey: HomescreenItemKey)
    fun onRemoveFromFavorites(itemKey: HomescreenItemKey)
    fun onDeleteApp(applicationId: ApplicationId)
}
