package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Re-runs the ancestor search on every page emission, so the result follows changes to the
 * published layout; a null emission means no ancestor of the requested type exists.
 */
@Reusable
class StreamConstrainedLayoutPageElementAncestorUseCase @Inject constructor(
    private val pageRepository: PageRepository,
) {
    /**
     * The Class token is needed because the generic type is erased at runtime; the reified
     * extension overload supplies it from the type argument.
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
