/*
 * Decides whether one row meets a page element's visibility filters by converting both ids with
 * asModelId and handing the conjunction and filter set to EvaluateFilterListUseCase.
 */
package com.telsavik.airtable.lib.usecases.summaryfunctions

import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.lib.usecases.EvaluateFilterListUseCase
import com.telsavik.airtable.model.lib.api.VisibilityFilters
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EvaluatePageElementFilterUseCase @Inject constructor(
    private val evaluateFilterList: EvaluateFilterListUseCase,
) {

    /**
     * A null filterSet is passed on as an empty list.
     */
    operator fun invoke(applicationId: String, rowId: String, pageElementFilters: VisibilityFilters): Boolean =
        evaluateFilterList(
            applicationId = applicationId.asModelId(),
            rowId = rowId.asModelId(),
            conjunction = pageElementFilters.conjunction,
            filterList = pageElementFilters.filterSet.orEmpty(),
        )
}
