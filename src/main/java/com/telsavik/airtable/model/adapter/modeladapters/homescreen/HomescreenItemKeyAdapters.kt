/*
 * Turns an app-side homescreen key back into the API's favorite item specifier, matching each of
 * the three key variants to its counterpart.
 */
package com.telsavik.airtable.model.adapter.modeladapters.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemSpecifier

/**
 * A page bundle key keeps both its application id and its page bundle id, nested inside
 * PageBundleKey.
 */
fun HomescreenItemKey.toApiFavoriteItemSpecifier(): ApiFavoriteItemSpecifier =
    when (this) {
        is HomescreenItemKey.ApplicationItemKey -> ApiFavoriteItemSpecifier.Application(applicationId)
        is HomescreenItemKey.WorkspaceItemKey -> ApiFavoriteItemSpecifier.Workspace(workspaceId)
        is HomescreenItemKey.PageBundleItemKey -> ApiFavoriteItemSpecifier.PageBundle(
            ApiFavoriteItemSpecifier.PageBundle.PageBundleKey(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
            )
        )
    }
