/*
 * Keeps page bundle metadata and data in two state flows keyed by PageBundleKey and derives
 * complete PageBundle views from them. Writers replace whole maps via MutableStateFlow.update.
 * pageBundlesById recomputes when either map changes, and pageBundlesByApplicationId regroups that
 * result per application. Both derived flows collect only while subscribed and start as empty
 * maps. A session reset empties both source maps, while application changes keep them.
 */
package com.telsavik.airtable.lib.repositories.pagebundles

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.PageBundleData
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * CorePageBundleRepository manages data for page bundles.
 * It extends ApplicationAwareCoreRepository to act as a source of truth for PageBundle data.
 */
@Singleton
class CorePageBundleRepository @Inject constructor(
    private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository) {

    /**
     * The key pairs application id with page bundle id, so the same bundle id under two
     * applications is stored as two independent entries.
     */
    val pageBundleMetadatasById = MutableStateFlow<Map<PageBundleKey, PageBundleMetadata>>(emptyMap())
    val pageBundleDatasById = MutableStateFlow<Map<PageBundleKey, PageBundleData>>(emptyMap())

    // Only keys that have both metadata and data become a PageBundle.
    val pageBundlesById = combine(
        pageBundleMetadatasById,
        pageBundleDatasById
    ) { metadatas, datas ->
        metadatas.keys.filter { datas.containsKey(it) }.associateWith { key ->
            PageBundle(
                metadata = metadatas[key] ?: throw IllegalStateException("Metadata not found for PageBundle ID $key"),
                data = datas[key] ?: throw IllegalStateException("Data not found for PageBundle ID $key")
            )
        }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), emptyMap())

    /**
     * Groups the combined bundles by the applicationId in their metadata, and applications with no
     * complete bundle get no entry; for example, complete bundles at keys (A,1), (A,2) and (B,1)
     * give A two bundles and B one.
     */
    val pageBundlesByApplicationId = pageBundlesById
        .map { pageBundles ->
            pageBundles.values.groupBy { it.metadata.applicationId }
        }
        .stateIn(scope, SharingStarted.WhileSubscribed(), emptyMap())

    override fun clearOnApplicationChange() {
        // Page bundles are kept across application changes.
    }

    override fun clearOnSessionReset() = clear()

    /**
     * Once the metadata map is emptied, the combined flow yields an empty map, so subscribers
     * never see bundles that mix cleared and stale entries.
     */
    private fun clear() {
        pageBundleMetadatasById.update { emptyMap() }
        pageBundleDatasById.update { emptyMap() }
    }

    /**
     * Only rewrites an entry that already exists; for an unknown key the map is returned unchanged
     * and the update lambda is not called, so this never inserts new metadata.
     */
    fun updatePageBundleMetadata(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        update: (PageBundleMetadata) -> PageBundleMetadata
    ) {
        // MutableStateFlow.update retries when another writer changes the value concurrently, so
        // the update lambda may run more than once and should have no side effects.
        pageBundleMetadatasById.update { pageBundleMetadatas: Map<PageBundleKey, PageBundleMetadata> ->
            val key = PageBundleKey(applicationId, pageBundleId)
            val metadata = pageBundleMetadatas[key]
            if (metadata != null) {
                val updatedMetadata = update(metadata)
                pageBundleMetadatas + (key to updatedMetadata)
            } else {
                pageBundleMetadatas
            }
        }
    }

    /**
     * Mirrors updatePageBundleMetadata for the data map: missing keys are left alone, and a
     * changed entry makes pageBundlesById recompute.
     */
    fun updatePageBundleData(
        pageBundleId: PageBundleId,
        applicationId: ApplicationId,
        update: (PageBundleData) -> PageBundleData
    ) {
        pageBundleDatasById.update { pageBundleDatas: Map<PageBundleKey, PageBundleData> ->
            val key = PageBundleKey(applicationId, pageBundleId)
            val data = pageBundleDatas[key]
            if (data != null) {
                val updatedData = update(data)
                pageBundleDatas + (key to updatedData)
            } else {
                pageBundleDatas
            }
        }
    }

}
