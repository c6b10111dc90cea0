/*
 * Serializable model of a view section: its name and id, creator, optional pinning user, and
 * ordered view ids.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewSection(
    val name: String,
    val id: ViewSectionId,
    val createdByUserId: String,
    val pinnedForUserId: String?,
    val viewOrder: List<ViewId>,
)
