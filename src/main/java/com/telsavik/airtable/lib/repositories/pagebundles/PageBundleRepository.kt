/*
 * Wraps the local page bundle repository so that streaming page bundles can first trigger a
 * physical page read when the core repository lacks the needed data. Every local repository member
 * is delegated to the local plugin except the two stream methods. Each of these attaches an
 * onStart hook that checks the core repository's current maps and, if needed, asks the read
 * executor to populate the repositories before the local flow is collected.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.model.lib.interfaces.PageMetadata
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Repository that layers the local repository on top of core.
 */
@Reusable
class PageBundleRepository @Inject constructor(
    private val corePageBundleRepository: CorePageBundleRepository,
    private val localPageBundleRepositoryPlugin: LocalPageBundleRepository,
    private val readForPagesExecutor: ReadForPagesExecutor,
) : LocalPageBundleRepository by localPageBundleRepositoryPlugin {
    /**
     * Streams the page bundles of this application. Before streaming, the pages are read and the repositories
     * populated when [refreshCache] is set or no page bundles are cached for the application yet.
     */
    fun streamPageBundlesByApplicationId(
        applicationId: ApplicationId,
        initialPageBundleId: PageBundleId?,
        initialPageId: PageId?,
        refreshCache: Boolean = false
    ): Flow<List<PageBundle>> {
        // The check sits in onStart, so it runs again on every new collection of the returned
        // flow, not once when the flow is built.
        return localPageBundleRepositoryPlugin
            .streamPageBundlesByApplicationId(applicationId).onStart {
                // A read is needed when refreshCache is true or the core map holds no non-empty
                // list for the application. A missing key gives null, and null != false is true,
                // so both a missing entry and an empty list trigger the read, while a list with
                // one bundle does not.
                val shouldKickOffPhysicalRead = refreshCache ||
                        (corePageBundleRepository.pageBundlesByApplicationId.value[applicationId]?.isEmpty() != false)
                if (shouldKickOffPhysicalRead) {
                    readForPagesExecutor.readForPagesAndPopulateRepositories(
                        applicationId = applicationId,
                        pageBundleId = initialPageBundleId,
                        pageId = initialPageId
                    )
                }
            }
    }

    override fun streamPageBundleById(applicationId: ApplicationId, pageBundleId: PageBundleId): Flow<PageBundle> {
        return localPageBundleRepositoryPlugin.streamPageBundleById(applicationId, pageBundleId).onStart {
            val value = corePageBundleRepository.pageBundlesById.value[PageBundleKey(applicationId, pageBundleId)]
            if (value == null) {
                // Only the bundle id is passed as the initial target; pageId is left to the
                // executor's default.
                readForPagesExecutor.readForPagesAndPopulateRepositories(applicationId, pageBundleId = pageBundleId)
            }
        }
    }
}
