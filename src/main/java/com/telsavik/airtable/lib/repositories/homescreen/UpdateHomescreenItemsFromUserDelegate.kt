/*
 * Declares the homescreen changes a user triggers: adding or removing a favorite by key and
 * posting a recently viewed application or page bundle.
 */
package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

interface UpdateHomescreenItemsFromUserDelegate {
    fun addFavoriteItemFromUser(itemKey: HomescreenItemKey)
    fun removeFavoriteItemFromUser(itemKey: HomescreenItemKey)
    fun postRecentlyViewedItem(applicationId: ApplicationId, pageBundleId: PageBundleId? = null)
}
