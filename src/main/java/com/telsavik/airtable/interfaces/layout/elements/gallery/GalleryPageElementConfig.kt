/*
 * Holds what a gallery page element needs, and derives from the element and its query sources the
 * search text and the columns it shows.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.utils.getSearchQuery

/**
 * searchQuery's default reads both source maps, so it must follow them, and it turns a null result
 * into an empty string.
 */
internal data class GalleryPageElementConfig(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
    val pageId: PageId,
    val element: PageElement.Gallery,
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    val searchQuery: String = element.query.getSearchQuery(
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
    ) ?: "",
    val rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    /**
     * A body property, so equals, hashCode and copy ignore it. Nulls drop out and duplicates
     * merge: cover null, title A and non-title [A, B] give {A, B}.
     */
    val visibleColumnIds: Set<ColumnId> =
        setOfNotNull(element.coverColumnId, element.titleColumnId) +
            element.nonTitleColumnIds
}
