/*
 * Models a saved filter set as one of two serializable variants sharing an id.
 */
package com.telsavik.http.models.interfaces.querycontainers

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.http.models.interfaces.ApiPageElementFilters
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization picks the subclass from the serial name written as the class
 * discriminator.
 */
@Serializable
sealed interface ApiQueryContainerSavedFilterSets {
    val id: SavedFilterSetId

    /**
     * Here name may be null, unlike the filtered variant.
     */
    @Serializable
    @SerialName("allRows")
    data class AllRowsSavedFilterSet(
        override val id: SavedFilterSetId,
        val name: String?,
    ) : ApiQueryContainerSavedFilterSets

    @Serializable
    @SerialName("filtered")
    data class FilteredSavedFilterSet(
        override val id: SavedFilterSetId,
        val name: String,
        val filters: ApiPageElementFilters?,
    ) : ApiQueryContainerSavedFilterSets
}
