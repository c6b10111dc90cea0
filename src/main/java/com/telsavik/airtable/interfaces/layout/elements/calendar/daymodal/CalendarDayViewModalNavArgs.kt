/*
 * Groups the page element, application, page bundle and page identifiers, the query spec, an entry
 * identifier and a date into one immutable value, passed together as navigation arguments.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.query.ApiQuerySpec
import java.time.LocalDate

/**
 * Every field is non-null with no default, so callers must supply all seven.
 */
data class CalendarDayViewModalNavArgs(
    val pageElementId: LayoutNodeId.PageElementId,
    val apiQuerySpec: ApiQuerySpec,
    val applicationId: ApplicationId,
    val entryIdentifier: String,
    val date: LocalDate,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
)
