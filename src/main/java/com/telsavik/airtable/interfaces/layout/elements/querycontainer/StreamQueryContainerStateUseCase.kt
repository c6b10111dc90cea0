/*
 * Builds the flow of query container state for a page element, and also holds two top-level
 * helpers for preset filters and saved filter sets. The injected use case gathers its repositories
 * and helpers with the per-call layout, element and saved state. It passes them to a
 * QueryContainerStateFlowBuilder and returns the flow that builder produces.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterSavedStateHandle
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toQueryFiltersSpec
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The class holds only injected dependencies and no per-call state, so Dagger can share one
 * instance; every call's inputs go into a fresh builder.
 */
@Reusable
class StreamQueryContainerStateUseCase @Inject constructor(
    private val rowUnitRepository: RowUnitRepository,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val streamQueryContainerSortState: StreamEndUserControlSortStateUseCase,
    private val resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val presetFilterSavedStateHandle: PresetFilterSavedStateHandle,
) {

    /**
     * Stream query container state from data.
     *
     * @param applicationId the application id
     * @param pageLayout the page layout
     * @param element the page element
     * @param savedStateHandle the saved state handle
     */
    internal operator fun invoke(
        applicationId: ApplicationId,
        pageLayout: PageLayout,
        element: PageElement.QueryContainer,
        savedStateHandle: SavedStateHandle,
        isEmbedded: Boolean = false,
    ): Flow<QueryContainerState> {
        // A new builder is made on each call, so each returned flow is bound to the given element
        // and saved state handle. isEmbedded stays false unless the caller sets it.
        return QueryContainerStateFlowBuilder(
            rowUnitRepository = rowUnitRepository,
            tableRepository = tableRepository,
            columnRepository = columnRepository,
            featureFlagDataProvider = featureFlagDataProvider,
            streamQueryContainerSortState = streamQueryContainerSortState,
            applicationId = applicationId,
            pageLayout = pageLayout,
            element = element,
            savedStateHandle = savedStateHandle,
            isEmbedded = isEmbedded,
            columnTypeProviderFactory = columnTypeProviderFactory,
            resolveSpecialValueForJsonObject = resolveSpecialValueForJsonObject,
            presetFilterSavedStateHandle = presetFilterSavedStateHandle,
        ).build()
    }
}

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
        // The preset's own name wins; otherwise the column's name is used. A missing column with
        // no preset name leaves name null, which drops the preset.
        val name = preset.name ?: column?.name
        // Despite its name, this flag decides whether the preset is kept at all. The column type
        // must report at least one preset filter operator config, and a name must exist. Example:
        // an unnamed preset on a column named Status that supports operators is kept with the name
        // Status.
        val shouldResolveSpecialValue = !columnTypeProviderFactory
            .provideColumnType(column?.type)
            .getPresetFilterOperatorConfigs(column?.typeOptions)
            .isEmpty() && name != null

        if (shouldResolveSpecialValue) {
            // Only the filter value is rewritten through the special-value resolver. When
            // filterObj or its value is null, the original filterObj is kept.
            preset.copy(
                name = name,
                filterObj = preset.filterObj?.value?.let { value ->
                    preset.filterObj?.copy(
                        value = resolveSpecialValueForJsonObject(value),
                    )
                } ?: preset.filterObj,
            )
        } else {
            // Returning null makes mapNotNull omit this preset, so the result can be shorter than
            // the input map. It follows the order of the map's values.
            null
        }
    }

/**
 * Example: with sets A and B, the id of B returns B's spec, while a null or unmatched id returns
 * A's. An empty list passes null to toQueryFiltersSpec.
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
