/*
 * Declares read access to locally held page bundles, either as one-shot lists or as flows,
 * addressed by application id or by application and bundle id together. It also inherits the
 * update and check delegate contracts. A same-named factory function builds an implementation from
 * a CorePageBundleRepository.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import kotlinx.coroutines.flow.Flow

/**
 * Read access to locally stored page bundles, combined with the update and check delegates.
 */
interface LocalPageBundleRepository : UpdatePageBundleDelegate, CheckPageBundleDelegate {
    fun getPageBundleMetadataForApplicationId(applicationId: ApplicationId): List<PageBundleMetadata>

    fun getPageBundlesByApplicationId(applicationId: ApplicationId): List<PageBundle>

    fun streamAllPageBundleMetadatas(): Flow<Map<PageBundleKey, PageBundleMetadata>>

    fun streamPageBundleById(applicationId: ApplicationId, pageBundleId: PageBundleId): Flow<PageBundle>

    fun streamPageBundleMetadataForApplicationId(applicationId: ApplicationId): Flow<List<PageBundleMetadata>>

    fun streamPageBundlesByApplicationId(applicationId: ApplicationId): Flow<List<PageBundle>>
}

/**
 * Shares the interface name so call sites read like a constructor call, and returns the
 * implementation only through the interface type.
 */
fun LocalPageBundleRepository(corePageBundleRepository: CorePageBundleRepository): LocalPageBundleRepository {
    return LocalPageBundleRepositoryImpl(
        corePageBundleRepository = corePageBundleRepository,
    )
}
