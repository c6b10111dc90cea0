/*
 * Turns recently viewed entries and favorites from the home screen API into
 * HomescreenForDisplayItem variants for applications, workspaces and page bundles. Every converter
 * converts the raw ids with assertModelIdType and parses the entry's timestamp with the shared
 * private ISO parser. That parser never throws: an unparsable timestamp is logged, reported
 * through crashDebug and replaced with the current time.
 */
package com.telsavik.http.modeladapters.homescreen

import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.http.models.homescreen.favorites.ApiFavoriteItemValue
import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationIdAndTimestamp
import com.telsavik.http.models.homescreen.recents.ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

private const val TAG = "RecentFavoriteAdapters"

/**
 * ISODateTimeFormat.dateTime() expects the full ISO form with milliseconds and an offset,
 * yyyy-MM-dd'T'HH:mm:ss.SSSZZ. A Joda formatter is immutable, so one shared instance serves every
 * call.
 */
private val dateTimeFormatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

private fun String.isoToDateTime(): DateTime {
    // Falls back to the current time when the timestamp can't be parsed.
    return try {
        dateTimeFormatter.parseDateTime(this)
    } catch (exception: Exception) {
        LogDebug.d(TAG, "Failed to parse date: $this", exception)
        LogDebug.crashDebug("Failed to parse date received from API")
        DateTime.now()
    }
}

/**
 * Recently viewed page bundle ids arrive as a pair, the bundle id and its application id, and both
 * are copied into the item.
 */
fun ApiRecentlyViewedApplicationScopedPageBundleIdAndTimestamp.toAppModel(): HomescreenForDisplayItem = HomescreenForDisplayItem.PageBundle(
    pageBundleId = applicationScopedPageBundleId.id.assertModelIdType(),
    applicationId = applicationScopedPageBundleId.applicationId.assertModelIdType(),
    updatedAtForUser = timestamp.isoToDateTime(),
)

fun ApiRecentlyViewedApplicationIdAndTimestamp.toAppModel(): HomescreenForDisplayItem = HomescreenForDisplayItem.Application(
    applicationId = applicationId.assertModelIdType(),
    updatedAtForUser = timestamp.isoToDateTime(),
)

/**
 * Favorites fill updatedAtForUser from createdTimestamp, not from a view time. With no else
 * branch, a new ApiFavoriteItemValue variant must get its own branch here before this compiles.
 */
fun ApiFavoriteItemValue.toAppModel(): HomescreenForDisplayItem = when (this) {
    is ApiFavoriteItemValue.Application -> HomescreenForDisplayItem.Application(
        applicationId = id.assertModelIdType(),
        updatedAtForUser = createdTimestamp.isoToDateTime(),
    )
    is ApiFavoriteItemValue.Workspace -> HomescreenForDisplayItem.Workspace(
        workspaceId = id.assertModelIdType(),
        updatedAtForUser = createdTimestamp.isoToDateTime(),
    )
    is ApiFavoriteItemValue.PageBundle -> HomescreenForDisplayItem.PageBundle(
        pageBundleId = id.pageBundleId.assertModelIdType(),
        applicationId = id.applicationId.assertModelIdType(),
        updatedAtForUser = createdTimestamp.isoToDateTime(),
    )
}
