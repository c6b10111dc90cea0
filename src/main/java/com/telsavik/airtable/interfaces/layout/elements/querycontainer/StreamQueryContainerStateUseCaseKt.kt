@file:JvmName("StreamQueryContainerStateUseCaseKt")

package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toQueryFiltersSpec
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.query.ApiQueryFiltersSpec

/**
 * Keeps only the preset filters that have a name and whose column type supports preset filter
 * operators, resolving special values in their filter values.
 */
internal fun mapPresetFilters(
    presetFilters: Map<FilterId, PageElement.QueryContainer.QueryContainerPresetFilters>,
    columnsById: Map<ColumnId, Column>,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
): List<PageElement.QueryContainer.QueryContainerPresetFilters> =
    presetFilters.values.mapNotNull { preset ->
        val column = columnsById[preset.columnId]
        // An explicit preset name wins; without one the column name is used, and if the column is
        // also missing from columnsById the name stays null and the preset is dropped.
        val name = preset.name ?: column?.name
        // Both conditions must hold: the column type must offer at least one preset filter
        // operator and a name must exist. A null column still goes to provideColumnType with a
        // null type.
        val shouldResolveSpecialValue = !columnTypeProviderFactory
            .provideColumnType(column?.type)
            .getPresetFilterOperatorConfigs(column?.typeOptions)
            .isEmpty() && name != null

        if (shouldResolveSpecialValue) {
            // Only the filter value is rewritten; if filterObj or its value is null, the original
            // filterObj is kept as is.
            preset.copy(
                name = name,
                filterObj = preset.filterObj?.value?.let { value ->
                    preset.filterObj?.copy(
                        value = resolveSpecialValueForJsonObject(value),
                    )
                } ?: preset.filterObj,
            )
        } else {
            // Returning null here makes mapNotNull drop the preset, so the result can be shorter
            // than the input map.
            null
        }
    }

/**
 * When savedFilterSetId is null or matches nothing, the first set is used; with an empty list the
 * null receiver goes to toQueryFiltersSpec.
 */
internal fun getApiQueryFiltersSpecByFilterSetId(
    savedFilterSets: List<ApiQueryContainerSavedFilterSets>,
    savedFilterSetId: SavedFilterSetId?,
): ApiQueryFiltersSpec? =
    (
        savedFilterSets.find { it.id == savedFilterSetId }
            // if there's no matching filter set for the selected one, use the first if available
            ?: savedFilterSets.firstOrNull()
        ).toQueryFiltersSpec()
