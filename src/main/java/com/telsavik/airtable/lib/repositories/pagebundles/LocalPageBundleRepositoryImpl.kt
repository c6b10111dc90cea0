/*
 * Reads page bundles and their metadata from one CorePageBundleRepository, as current snapshot
 * lists or as Flows narrowed to one application or one bundle. Updating and checking are handed to
 * plugins built on that same core repository instance.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class LocalPageBundleRepositoryImpl(
    private val corePageBundleRepository: CorePageBundleRepository,
) : LocalPageBundleRepository,
    UpdatePageBundleDelegate by UpdatePageBundlePlugin(corePageBundleRepository),
    CheckPageBundleDelegate by CheckPageBundlePlugin(corePageBundleRepository) {

    /**
     * Scans every metadata entry on each call, so cost grows with the total number of bundles. It
     * returns an empty list when nothing matches.
     */
    override fun getPageBundleMetadataForApplicationId(applicationId: ApplicationId): List<PageBundleMetadata> {
        return corePageBundleRepository.pageBundleMetadatasById.value.values.filter {
            it.applicationId == applicationId
        }
    }

    /**
     * Reads the current value once. An application with no entry gives an empty list, not null.
     */
    override fun getPageBundlesByApplicationId(applicationId: ApplicationId): List<PageBundle> =
        corePageBundleRepository.pageBundlesByApplicationId.value[applicationId]
            ?: emptyList()

    /**
     * There is no distinctUntilChanged here, so every upstream emission yields a new list even
     * when the filtered result is unchanged.
     */
    override fun streamPageBundleMetadataForApplicationId(applicationId: ApplicationId): Flow<List<PageBundleMetadata>> {
        return corePageBundleRepository.pageBundleMetadatasById.map { metas ->
            metas.values.filter {
                it.applicationId == applicationId
            }
        }
    }

    /**
     * mapNotNull skips emissions that lack this key, so the flow stays silent until the bundle
     * exists and emits nothing when it is removed. distinctUntilChanged drops repeats caused by
     * changes to other bundles.
     */
    override fun streamPageBundleById(applicationId: ApplicationId, pageBundleId: PageBundleId): Flow<PageBundle> {
        return corePageBundleRepository.pageBundlesById
            .mapNotNull {
                it[PageBundleKey(
                    applicationId = applicationId,
                    pageBundleId = pageBundleId
                )]
            }
            .distinctUntilChanged()
    }

    override fun streamPageBundlesByApplicationId(applicationId: ApplicationId): Flow<List<PageBundle>> =
        corePageBundleRepository.pageBundlesByApplicationId.map { pagesByApplicationId ->
            pagesByApplicationId[applicationId]
                ?: emptyList()
        }.distinctUntilChanged()

    /**
     * Returns the core flow itself, with nothing filtered.
     */
    override fun streamAllPageBundleMetadatas(): Flow<Map<PageBundleKey, PageBundleMetadata>> {
        return corePageBundleRepository.pageBundleMetadatasById
    }
}
