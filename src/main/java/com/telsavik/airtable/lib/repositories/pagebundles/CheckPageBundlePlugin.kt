/*
 * For each emission of the repository's page bundles keyed by application id, emits whether any
 * bundle of that application lists the page as published.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class CheckPageBundlePlugin(
    private val corePageBundleRepository: CorePageBundleRepository,
) : CheckPageBundleDelegate {

    override fun streamIsPublishedEntryPage(applicationId: ApplicationId, pageId: PageId): Flow<Boolean> {
        // Emissions without the application's key are dropped rather than mapped to false; a page
        // unpublished in one bundle but published in another yields true.
        return corePageBundleRepository.pageBundlesByApplicationId
            .mapNotNull { it[applicationId] }
            .map { pageBundles ->
                pageBundles.any { pageBundle ->
                    pageBundle.data.pageMetadataList
                        .any { it.id == pageId && it.isPublished }
                }
            }
    }
}
