/*
 * Reads and writes the map in CoreInjectedPageElementRepository. Writers store a list and an
 * artificial-page flag under a page/origin key. Readers stream that key and get the list only when
 * their flag matches.
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Reusable
class InjectedPageElementRepository @Inject constructor(
    private val coreInjectedPageElementRepository: CoreInjectedPageElementRepository,
) {
    fun streamInjectedPageElementsByPageId(
        pageId: PageId,
        originPageElementId: LayoutNodeId.PageElementId,
        isArtificialPage: Boolean,
    ): Flow<List<PageElement>> {
        return coreInjectedPageElementRepository.injectedPageElementsByPageId.map {
            val injectedPageElements = it[InjectedPageElementKey(pageId, originPageElementId)]
            // A missing key gives null, which never equals a Boolean. So absence and a flag
            // mismatch both give an empty list; for example, stored true and requested false gives
            // [].
            if (injectedPageElements?.isArtificialPage == isArtificialPage) {
                injectedPageElements.injectedPageElements
            } else {
                emptyList()
            }
        }
    }

    fun injectPageElements(
        pageId: PageId,
        originPageElementId: LayoutNodeId.PageElementId,
        injectedPageElements: List<PageElement>,
        isArtificialPage: Boolean,
    ) {
        // update applies the lambda atomically. The + builds a new map that replaces any earlier
        // entry for the key, so concurrent writes keep each other's keys.
        coreInjectedPageElementRepository.injectedPageElementsByPageId.update {
            it + (InjectedPageElementKey(pageId = pageId, originPageElementId = originPageElementId) to InjectedPageElements(
                isArtificialPage = isArtificialPage,
                injectedPageElements = injectedPageElements,
            ))
        }
    }
}
