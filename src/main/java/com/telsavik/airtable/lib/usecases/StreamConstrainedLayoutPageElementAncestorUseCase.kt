/*
 * Streams the nearest ancestor page element of a requested class for a given page element, taken
 * from the page's published layout and recomputed each time the page repository emits that page.
 * The lookup climbs one level per loop pass. It finds the slot element that holds the current
 * element and reads that slot's parent node. It then returns the parent if it matches the class,
 * returns null if there is no parent page element, or repeats from the parent's id. The reified
 * overloads take the class from the type argument.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamConstrainedLayoutPageElementAncestorUseCase @Inject constructor(
    private val pageRepository: PageRepository,
) {
    /**
     * Each page emitted by the repository is mapped to the found ancestor or to null.
     */
    operator fun <ANCESTOR_TYPE: Any> invoke(
        applicationId: ApplicationId,
        pageId: PageId,
        pageElementId: LayoutNodeId.PageElementId,
        klass: Class<ANCESTOR_TYPE>,
    ): Flow<ANCESTOR_TYPE?> =
        pageRepository.streamPageById(
            applicationId = applicationId,
            pageId = pageId,
        ).map { page ->
            findConstrainedLayoutPageElementAncestor(
                pageLayout = page.publishedLayout,
                pageElementId = pageElementId,
                klass = klass,
            )
        }
}

fun <ANCESTOR_TYPE: Any> findConstrainedLayoutPageElementAncestor(
    pageLayout: PageLayout,
    pageElementId: LayoutNodeId.PageElementId,
    klass: Class<ANCESTOR_TYPE>,
): ANCESTOR_TYPE? {
    // Walk up through the slot parents until a page element of the requested type is found
    var currentPageElementId = pageElementId
    while (true) {
        // Each step scans all slot elements in order, so if several slots hold the element, the
        // first one found decides the parent.
        val slotElement = pageLayout.slotElementsById.values.firstOrNull { slotElement ->
            slotElement.elementId == currentPageElementId
        }
        // A missing slot, an unknown parentId, or a parent node that is not a PageElement all end
        // the walk with null.
        val parentPageElement = if (slotElement == null) null else {
            pageLayout.layoutNodesById[slotElement.parentId]
        } as? PageElement
        when {
            parentPageElement == null -> {
                return null
            }

            // The starting element is never tested. isInstance also accepts subclasses of klass.
            klass.isInstance(parentPageElement) -> {
                @Suppress("UNCHECKED_CAST")
                return parentPageElement as ANCESTOR_TYPE
            }

            else -> {
                val newPageElementId = parentPageElement.id
                currentPageElementId = newPageElementId
            }
        }
    }
}

inline fun <reified ANCESTOR_TYPE: Any> findConstrainedLayoutPageElementAncestor(
    pageLayout: PageLayout,
    pageElementId: LayoutNodeId.PageElementId,
): ANCESTOR_TYPE? =
    findConstrainedLayoutPageElementAncestor(pageLayout, pageElementId, ANCESTOR_TYPE::class.java)

inline operator fun <reified ANCESTOR_TYPE: Any> StreamConstrainedLayoutPageElementAncestorUseCase.invoke(
    applicationId: ApplicationId,
    pageId: PageId,
    pageElementId: LayoutNodeId.PageElementId,
): Flow<ANCESTOR_TYPE?> =
    invoke(applicationId, pageId, pageElementId, ANCESTOR_TYPE::class.java)
