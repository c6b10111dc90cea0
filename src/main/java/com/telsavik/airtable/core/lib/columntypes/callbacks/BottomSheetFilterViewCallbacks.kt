/*
 * Declares the events a bottom-sheet filter view reports: applying a value, clearing it, and
 * switching operator.
 */
package com.telsavik.airtable.core.lib.columntypes.callbacks

import com.telsavik.http.models.ApiFilterOperator

interface BottomSheetFilterViewCallbacks {
    fun onFilterApplied(value: Any?)
    fun onFilterCleared()
    /**
     * The caller supplies the rule that decides, from the old and new operator, whether the
     * entered value is reset.
     */
    fun onFilterOperatorChanged(
        key: String,
        shouldClearFilterValueOnOperatorChange: (
            currentOperator: ApiFilterOperator?,
            newOperator: ApiFilterOperator?,
        ) -> Boolean
    )
}
