/*
 * Describes a serializable request body listing the view ids subscribed per table, the subscribed
 * queries and an optional pages context.
 */
package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQuery
import kotlinx.serialization.Serializable

/**
 * All fields default, so callers may pass any subset.
 */
@Serializable
data class ApiUpdateViewAndQuerySubscriptionsBody(
    val subscribedViewIdsByTableId: Map<TableId, List<ViewId>> = emptyMap(),
    val pagesContext: ApiPagesContext? = null,
    val subscribedQueries: List<ApiQuery> = emptyList(),
    val route: String = "/applicationUpdateViews/",
)
