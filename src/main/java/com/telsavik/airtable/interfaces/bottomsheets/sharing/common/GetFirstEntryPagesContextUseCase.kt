package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.model.lib.interfaces.getFirstPublishedEntryPageId
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

@Reusable
class GetFirstEntryPagesContextUseCase @Inject constructor(
    private val pageBundleRepository: PageBundleRepository,
) {
    /**
     * Suspends until the repository emits a non-empty list of bundles. Returns null if the stream
     * ends without ever emitting one, or if no bundle in it has a published entry page.
     */
    suspend operator fun invoke(applicationId: ApplicationId): ApiPagesContext? {
        // Waits for the first non-empty list of page bundles for the application.
        val pageBundles = pageBundleRepository.streamPageBundlesByApplicationId(applicationId, null, null, false)
            .filter { it.isNotEmpty() }
            .firstOrNull()
        // Uses the first bundle, in list order, that has a published entry page; null if no bundle
        // in the list has one.
        return pageBundles?.firstNotNullOfOrNull { pageBundle ->
            val firstEntryPageId = pageBundle.data.getFirstPublishedEntryPageId()
            firstEntryPageId?.let {
                ApiPagesContext.create(
                    firstEntryPageId,
                    pageBundle.metadata.id,
                )
            }
        }
    }
}
