/*
 * Converts recently viewed application and page-bundle entries into HomescreenForDisplayItem
 * values. Ids are typed through assertModelIdType, and timestamp strings are parsed by a shared
 * helper.
 */
package com.telsavik.airtable.model.adapter.modeladapters.homescreen

import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationIdAndTimestamp
import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp
import java.time.Instant

private const val TAG = "RecentFavoriteAdapters"

/**
 * The page bundle's id and its parent application id both come from the nested
 * applicationScopedPageBundleId.
 */
fun ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp.toAppModel(): HomescreenForDisplayItem =
    HomescreenForDisplayItem.PageBundle(
        id = this.applicationScopedPageBundleId.id.assertModelIdType<PageBundleId>(),
        parentApplicationId = this.applicationScopedPageBundleId.applicationId.assertModelIdType<ApplicationId>(),
        timestamp = timestamp.parseToInstant(),
    )

fun ApiRecentlyViewedApplicationIdAndTimestamp.toAppModel(): HomescreenForDisplayItem =
    HomescreenForDisplayItem.Application(
        id = this.applicationId.assertModelIdType<ApplicationId>(),
        timestamp = timestamp.parseToInstant(),
    )

/**
 * Instant.parse takes an ISO-8601 instant string. runCatching catches any failure and sends it to
 * the fallback branch.
 */
private fun String.parseToInstant(): Instant =
    runCatching { Instant.parse(this) }.getOrElse { e ->
        LogDebug.d(TAG, "Failed to parse date: $this", e)
        LogDebug.crashDebug("Failed to parse date received from API")
        // A timestamp that cannot be parsed becomes the current time, so the entry is still
        // returned but appears just viewed.
        Instant.now()
    }
