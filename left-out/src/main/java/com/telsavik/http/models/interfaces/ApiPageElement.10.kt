/*
 * Models the page elements exchanged over HTTP as a closed set of kotlinx.serialization variants.
 * The sealed parent requires a shared element id, and each subclass registers a serial name that
 * decoding uses to choose which subclass to build. Button carries only an action, while Calendar
 * carries a query plus its display settings.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.calendars.ApiCalendarViewDefaultPositionAndDisplayMode
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.viewmetadata.ApiDateColumnRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, the generated polymorphic serializer knows every
 * subclass at compile time, so no runtime registration is needed.
 */
@Serializable
sealed class ApiPageElement {
    /**
     * Every variant must override this, so callers can read the id without first matching on the
     * concrete subclass.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Wire tag "button" selects this subclass during decoding.
     */
    @SerialName("button")
    @Serializable
    class Button(
        override val id: LayoutNodeId.PageElementId,
        val action: ApiButtonPageElementAction,
    ) : ApiPageElement()

    /**
     * Fields with defaults may be absent from the input. visibleColumnIds defaults to an empty
     * list but also accepts an explicit null, so an absent key and a null value decode to
     * different results.
     */
    @SerialName("calendar")
    @Serializable
    class Calendar(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val label: ApiPageElementLabel?,
        val isReadOnly: Boolean,
        val defaultPositionAndDisplayMode: ApiCalendarViewDefaultPositionAndDisplayMode,
        val dateColumnRanges: List<ApiDateColumnRange>,
        val visibleColumnIds: List<ColumnId>? = emptyList(),
        val miniDetailViewConfig: ApiMiniDetailViewConfig? = null,
        val colorConfig: ApiColorConfig? = null,
        val coverColumnId: ColumnId? = null,
        val coverFitType: ApiCoverFitType? = null,
        val expandedRow: ApiPageElementExpandedRow? = null,
    ) : ApiPageElement()
}
