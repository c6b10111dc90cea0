package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterSavedStateHandle
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Reusable scope lets Dagger share one instance; the class keeps no per-call state, since every
 * invoke builds a fresh builder.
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
        // A new builder is created on each call, so each returned flow is independent and bound
        // only to the arguments of that call. The isEmbedded flag defaults to false and is passed
        // through unchanged.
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
