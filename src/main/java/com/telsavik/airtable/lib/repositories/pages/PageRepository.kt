package com.telsavik.airtable.lib.repositories.pages

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor
import com.telsavik.airtable.model.lib.interfaces.Page
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Repository for accessing [Page] data.
 */
@Reusable
class PageRepository @Inject constructor(
	private val localPageRepository: LocalPageRepository,
	private val corePageRepository: CorePageRepository,
	private val readForPagesExecutor: ReadForPagesExecutor,
) : LocalPageRepository by localPageRepository {

	/**
	 * Returns the locally stored page and, when collection starts, fetches it first if needed. The
	 * fetch runs before the local stream emits, so collectors see refreshed data rather than an
	 * empty page.
	 */
	fun streamPageById(
		applicationId: ApplicationId,
		pageId: PageId,
		refreshCache: Boolean,
		homePageIdForFullScreenRowPageIfExists: PageId?,
	): Flow<Page?> = localPageRepository
		.streamPageById(
			applicationId = applicationId,
			pageId = pageId,
		)
		.onStart {
			val page = corePageRepository.pagesById.value[pageId]
			// If a refresh is forced, OR the current page state is empty, call readForPages for the given page.
			// Note that this relies on knowing the structure of the cache in order to work out whether or not
			// we need to refresh.
			if (refreshCache || page == null || page.publishedLayout.layoutNodesById.isEmpty()) {
				// Runs once per collection, not per emission; a second collector triggers its own
				// fetch when the cache is still empty.
				readForPagesExecutor.readForPagesAndPopulateRepositories(
					applicationId = applicationId,
					pageId = pageId,
					homePageIdForFullScreenRowPageIfExists = homePageIdForFullScreenRowPageIfExists,
				)
			}
		}
}
