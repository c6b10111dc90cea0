/*
 * Builds the API query spec for a flat page element from its page element query, the surrounding
 * query containers, row id outputs, columns and an optional color config. invoke first picks one
 * container map keyed by output id. From that map it derives the source spec, the virtual columns,
 * the filters and the sorts, so all of them see the same containers. Filters merge the element's
 * own filters with those implied by its source before the injected use case resolves special
 * values. Sorts come from walking the chain of query sources back to a container on the element's
 * own table, falling back to the element's own sorts.
 */
package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.toApiQueryFiltersSpec
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.utils.symmetricColumnIdMap
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiForeignKeyPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiQueryPageElementQuerySource
import com.telsavik.http.models.interfaces.ApiTablePageElementQuerySource
import com.telsavik.http.models.query.ApiPageElementQuery
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQuerySortSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.toApiQuerySourceSpec
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.Json

@Reusable
class BuildQuerySpecForFlatPageElementUseCase @Inject constructor(
    private val resolveFilterSpecialValues: ResolveFilterSpecialValuesUseCase,
    private val resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
    private val json: Json,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
) {
    /**
     * rowIdOutputs supplies the row id for an output id while the source is converted; an output
     * id with no entry yields null to toApiQuerySourceSpec.
     */
    suspend operator fun invoke(
        pageElementQuery: ApiPageElementQuery,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        columnIds: Set<ColumnId>,
        columnsById: Map<ColumnId, Column>,
        fetchRowLevelComments: Boolean = false,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
        colorConfig: ColorConfig? = null,
    ): ApiQuerySpec {
        // Only a Definition config is sent as color definitions, each converted with the shared
        // Json instance and the special-value resolver; Select, DateColumnRange and a missing
        // config all leave the color part empty.
        val colorDefinitionSpec = when (colorConfig) {
            is ColorConfig.Definition -> ApiColorConfig.Definition(
                colorDefinitions = colorConfig.colorDefinitions.map { colorDefinition ->
                    colorDefinition.toApiModel(
                        json = json,
                        resolveSpecialValueForJsonObject = resolveSpecialValueForJsonObject::invoke,
                    )
                },
                defaultColor = colorConfig.defaultColor,
            )
            is ColorConfig.Select,
            ColorConfig.DateColumnRange,
            null,
            -> null
        }
        val apiColorConfig = ApiQueryVirtualColumnsSpec(
            commentCounts = if (fetchRowLevelComments) {
                // Comment counts are requested only when fetchRowLevelComments is true; otherwise
                // the field becomes an optional holding null.
                ApiQueryVirtualColumnsSpec.CommentCounts(emptyList(), true)
            } else {
                null
            }.asApiOptional(),
            colorConfig = colorDefinitionSpec.asApiOptional(),
        )

        // Level-keyed sources are only used when the query container hierarchy flag is enabled
        val querySourceContainers = if (queryContainerSourcesByLevel.isNotEmpty() && featureFlagDataProvider.isUserFeatureEnabled(
                UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY)) {
            // Rekeys the level map by each container's output id so it has the same shape as
            // queryContainerSourcesById; if two levels share an output id, associateBy keeps the
            // later one.
            queryContainerSourcesByLevel.values.associateBy { it.outputId }
        } else {
            // With the flag off or an empty level map, the id-keyed map is used unchanged.
            queryContainerSourcesById
        }
        // Converting the element's source needs only each container's query source, not its sorts.
        val querySourceMap = querySourceContainers.mapValues {
            it.value.querySource
        }
        val querySourcesSpec = pageElementQuery.source.toApiQuerySourceSpec(
            querySourceByOutputId = querySourceMap,
            getRowIdForOutputId = {
                rowIdOutputs[it]
            },
        )
        // The chosen container map feeds both filters and sorts, so they agree with the source
        // spec.
        return ApiQuerySpec(
            source = querySourcesSpec,
            columnIds = columnIds,
            virtualColumns = apiColorConfig.asApiOptional(),
            filters = buildFiltersSpec(
                pageElementQuery = pageElementQuery,
                queryContainerSourcesById = querySourceContainers,
                rowIdOutputs = rowIdOutputs,
                columnsById = columnsById,
            ),
            sorts = buildSortsSpecs(
                pageElementQuery = pageElementQuery,
                queryContainerSourcesById = querySourceContainers,
            ),
        )
    }

    /**
     * Joins the element's own filters, which may be absent, with the filters derived from its
     * source chain through the plus operator. It passes a symmetric column id map built from
     * columnsById, then resolves special values on the combined spec.
     */
    private fun buildFiltersSpec(
        pageElementQuery: ApiPageElementQuery,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
        columnsById: Map<ColumnId, Column>,
    ): ApiQueryFiltersSpec = (pageElementQuery.filters.valueOrNull() +
        toApiQueryFiltersSpec(
            pageElementQuery.source,
            queryContainerSourcesById = queryContainerSourcesById,
            rowIdOutputs = rowIdOutputs,
            symmetricColumnIds = columnsById.symmetricColumnIdMap(),
        )
        ).let { resolveFilterSpecialValues.invoke(it) }

    /**
     * Returns the sorts to apply, or null when no container supplies sorts and the element has
     * none of its own.
     */
    private fun buildSortsSpecs(
        pageElementQuery: ApiPageElementQuery,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    ): List<ApiQuerySortSpec>? {
        val fallbackSorts = pageElementQuery.sorts.valueOrNull()
        // Table and foreign-key sources have no query chain to follow, so the element's own sorts
        // apply directly.
        return when (val source = pageElementQuery.source) {
            is ApiForeignKeyPageElementQuerySource,
            is ApiTablePageElementQuerySource,
            -> fallbackSorts
            is ApiQueryPageElementQuerySource -> {
                var querySources: QueryContainerSources? =
                    queryContainerSourcesById[source.query.outputId]
                // The walk ends with the fallback when an output id has no container in the map.
                while (querySources != null) {
                    // Example: an element on table T reads query output A, and A's container reads
                    // query output B with tableId U, so the walk moves on to B; B's container has
                    // tableId T, so B's sortSpecs are returned, or the fallback if B has none.
                    if (querySources.querySource.tableId == pageElementQuery.source.tableId) {
                        return querySources.sortSpecs ?: fallbackSorts
                    }
                    // A container whose source is a table or foreign key on a different table ends
                    // the walk with the fallback; a query source moves on to the container of that
                    // query's output id.
                    querySources = when (val querySource = querySources.querySource) {
                        is ApiForeignKeyPageElementQuerySource,
                        is ApiTablePageElementQuerySource,
                        -> return fallbackSorts
                        is ApiQueryPageElementQuerySource ->
                            queryContainerSourcesById[querySource.query.outputId]
                    }
                }
                fallbackSorts
            }
        }
    }
}
