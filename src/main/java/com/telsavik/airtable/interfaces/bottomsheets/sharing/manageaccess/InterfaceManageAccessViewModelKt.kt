package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository
import com.telsavik.airtable.model.lib.interfaces.PageBundle
import com.telsavik.airtable.model.lib.interfaces.hasAnyPagePublished
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// Skips empty emissions and keeps only the page bundles that have at least one published page.
internal fun PageBundleRepository.streamPageBundles(
    applicationId: ApplicationId
): Flow<List<PageBundle>> {
    // The null, null, false arguments are passed as they stand. Because empty lists are dropped
    // before filtering, a non-empty list whose bundles have no published pages still emits an
    // empty list.
    return streamPageBundlesByApplicationId(applicationId, null, null, false)
        .filter { it.isNotEmpty() }
        .map { pageBundles ->
            pageBundles.filter { pageBundle -> pageBundle.data.hasAnyPagePublished() }
        }
}
