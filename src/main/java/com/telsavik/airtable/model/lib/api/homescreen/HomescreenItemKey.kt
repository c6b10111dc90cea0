/*
 * Keys a homescreen list item by workspace, application or page bundle; each variant is a
 * Parcelize data class, so keys compare by value.
 */
package com.telsavik.airtable.model.lib.api.homescreen

import android.os.Parcel
import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import kotlinx.parcelize.Parcelize

/**
 * Represents the keys that we use to identify a homescreen List item.
 */
sealed interface HomescreenItemKey : Parcelable {

    @Parcelize
    data class WorkspaceItemKey(
        val workspaceId: WorkspaceId
    ) : HomescreenItemKey

    /**
     * Needs both ids: two page bundles with the same id under different applications give
     * different keys.
     */
    @Parcelize
    data class PageBundleItemKey(
        val applicationId: ApplicationId,
        val pageBundleId: PageBundleId
    ) : HomescreenItemKey

    @Parcelize
    data class ApplicationItemKey(
        val applicationId: ApplicationId
    ) : HomescreenItemKey
}
