package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class SortConfig(
    @AutoDeserialized
    var sortSet: MutableList<Sort>? = null,
    @AutoDeserialized
    var shouldAutoSort: Boolean = false,
) {
    /**
     * Auto-sort applies only when enabled and at least one sort exists; a null or empty sortSet
     * disables it even with shouldAutoSort true.
     */
    fun willApplyAutoSort() = shouldAutoSort && !sortSet.isNullOrEmpty()
}
