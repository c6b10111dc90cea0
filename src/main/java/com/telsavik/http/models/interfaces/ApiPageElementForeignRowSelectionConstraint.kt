/*
 * Models a cell editor's link constraint as a sealed hierarchy; FilteredRows carries page element
 * filters that toQueryFiltersSpec can turn into query filters.
 */
package com.telsavik.http.models.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which foreign rows a cell editor may link; an unrecognised type decodes to [Unknown].
 */
@Serializable
sealed interface ApiPageElementForeignRowSelectionConstraint {
    @Serializable
    @SerialName("allRows")
    data object AllRows : ApiPageElementForeignRowSelectionConstraint

    @Serializable
    @SerialName("filteredRows")
    data class FilteredRows(
        val filters: ApiPageElementFilters,
    ) : ApiPageElementForeignRowSelectionConstraint

    @Serializable
    data object Unknown : ApiPageElementForeignRowSelectionConstraint
}
