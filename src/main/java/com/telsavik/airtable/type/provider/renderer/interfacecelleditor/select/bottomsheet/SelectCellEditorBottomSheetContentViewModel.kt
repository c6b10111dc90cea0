/*
 * Supplies the shared view model behind select-cell bottom sheets in interfaces. The composable
 * Subscribe call pushes cell coordinates into a configuration subscriber, and each configuration
 * is turned into a data-source plugin. That plugin's configuration flow and loaded cell-value flow
 * are combined into one UI state. Subclasses decide how selected ids are parsed from the raw
 * value, what a selection change does, and whether the sheet closes after a new color is picked.
 * Creating a new choice goes straight to the cell value repository.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.bottomsheets.cellupdate.InterfacesCellUpdateArgs
import com.telsavik.airtable.interfaces.lib.compose.ui.useLabelOrColumnNameAsHeaderText
import com.telsavik.airtable.lib.usecases.TableCellValueState
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.api.orderedChoices
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.CellEditorPageElementVisualVariant
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository
import com.telsavik.airtable.type.provider.renderer.compose.detail.select.SelectFieldCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePlugin
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorBottomSheetDataSourcePluginFactory
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.json.JsonElement

/**
 * Only the big and small select-column variants can allow choice creation. For the big variant an
 * unset flag counts as false, and any other variant, or a null receiver, gives false.
 */
private fun CellEditorPageElementVisualVariant?.allowChoiceCreation(): Boolean {
	return when (this) {
		is CellEditorPageElementVisualVariant.BigSelectColumn -> this.allowChoiceCreation == true
		is CellEditorPageElementVisualVariant.SmallSelectColumn -> this.allowChoiceCreation
		else -> false
	}
}

/**
 * Subclasses supply the three abstract members at the bottom, which the uiStates pipeline and the
 * callback object call into.
 */
abstract class SelectCellEditorBottomSheetContentViewModel(
    interfaceCellEditorBottomSheetDataSourcePluginFactory: InterfaceCellEditorBottomSheetDataSourcePluginFactory,
    private val checkPremiumFeature: CheckPremiumFeatureUseCase,
    private val cellValueRepository: CellValueRepository,
) : ViewModel() {
    /**
     * uiStates is derived entirely from the stream fed here, so the sheet's state depends on this
     * being called from composition with the cell's ids.
     */
    @Composable
    fun Subscribe(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        cellEditorElementId: LayoutNodeId.PageElementId,
    ) {
        configSubscriber.Subscribe(
            InterfacesCellUpdateArgs(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                cellEditorElementId = cellEditorElementId,
            )
        )
    }

    /**
     * This property must stay declared above sourceFlow: property initializers run in order, and
     * sourceFlow reads configStream from it during construction.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<InterfacesCellUpdateArgs>()

    /**
     * mapLatest cancels any plugin creation still running for an older configuration, so a newer
     * configuration always takes precedence.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sourceFlow: Flow<InterfaceCellEditorBottomSheetDataSourcePlugin> = configSubscriber.configStream.mapLatest { config ->
        interfaceCellEditorBottomSheetDataSourcePluginFactory.create(config)
    }
    /**
     * flatMapLatest switches to the newest plugin's configuration flow and stops collecting the
     * previous plugin's flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sourceConfigurationFlow: Flow<InterfaceCellEditorRendererConfiguration> = sourceFlow.flatMapLatest {
        it.configurationFlow
    }
    // Only loaded cell values are passed on to the UI state.
    @OptIn(ExperimentalCoroutinesApi::class)
    val tableCellValueFlow: Flow<TableCellValueState> = sourceFlow.flatMapLatest {
        it.tableCellValueStateFlow.filterIsInstance<TableCellValueState.Loaded>()
    }
    /**
     * combine waits until every source has emitted at least once and then re-emits whenever any of
     * them changes. No state is built before the first loaded cell value, and each new value or
     * configuration rebuilds the whole state, callbacks included.
     */
    val uiStates: StateFlow<BaseUiState<SelectCellEditorBottomSheetUiState>> = combine(
        sourceConfigurationFlow,
        sourceFlow,
        tableCellValueFlow,
    ) { configuration, plugin, state ->
        val createChoiceAllowed = configuration.element.visualVariant.allowChoiceCreation()
        val column = configuration.columnTypeConfig.column
        val choices = column.typeOptions.orderedChoices
        val headerText = configuration.element.label.useLabelOrColumnNameAsHeaderText(column = column)
        // Delegates to the subclass, for example turning a multi-select value into its set of ids.
        val selectedIds = parseSelectedIdsFromValue(state.rawValue)

        // Null type options leave colors enabled.
        val disableColor = column.typeOptions?.disableColors ?: false
        // The billing check runs again on every emission, keyed by the configuration's application
        // id.
        val allowNewSelectColors = checkPremiumFeature.doesBillingPlanAllowNewSelectColors(configuration.applicationId)
        SelectCellEditorBottomSheetUiState(
            selectedIds = selectedIds,
            selectChoices = choices,
            allowChoiceCreation = createChoiceAllowed,
            disableColors = disableColor,
            allowNewSelectColors = allowNewSelectColors,
            titleText = headerText,
            closeBottomSheetIfNewColorIsSelected = closeBottomSheetIfNewColorIsSelected,
            selectFieldCallbacks = selectFieldCallbacks(
                configuration = configuration,
                rowId = plugin.rowId
            )
        )
    }.stateInWrappedUnderBaseUiStates(viewModelScope)

    /**
     * A fresh callback object is built for each emitted state. It captures that emission's
     * configuration and the plugin's row id, so it acts on the cell that the state was built for.
     */
    private fun selectFieldCallbacks(
        configuration: InterfaceCellEditorRendererConfiguration,
        rowId: RowId,
    ) = object : SelectFieldCallbacks {
        // This is evaluated separately from the state's field, so the callback object holds its
        // own result of the same billing check.
        override val allowNewSelectColors = checkPremiumFeature.doesBillingPlanAllowNewSelectColors(configuration.applicationId)
        override fun onSelectIdChanged(changedId: String, isSelected: Boolean) {
            this@SelectCellEditorBottomSheetContentViewModel.onSelectIdChanged(
                configuration = configuration,
                changedId = changedId,
                isSelected = isSelected,
            )
        }

        override fun onCreateNewSelectId(name: String, color: SelectItemColor) {
            // Choice creation bypasses onSelectIdChanged. The repository is asked to create the
            // choice and update the cell in one call, with string forms of the ids and the row id
            // taken from the plugin rather than from the configuration.
            cellValueRepository.createChoiceAndUpdateCellInRow(
                applicationId = configuration.applicationId.stringValue,
                tableId = configuration.tableId.stringValue,
                rowId = rowId.stringValue,
                columnId = configuration.columnId.stringValue,
                newSelectChoiceName = name,
                newSelectChoiceColor = color,
                pageElementId = configuration.element.id.stringValue,
                pagesContext = configuration.pagesContext,
            )
        }
    }
    /**
     * This is read into every UI state; the multi-select subclass sets it to false.
     */
    protected abstract val closeBottomSheetIfNewColorIsSelected: Boolean
    abstract fun onSelectIdChanged(
        configuration: InterfaceCellEditorRendererConfiguration,
        changedId: String,
        isSelected: Boolean,
    )

    /**
     * Receives the raw JSON of a loaded cell, which may be null.
     */
    abstract fun parseSelectedIdsFromValue(cellValue: JsonElement?): Set<String>
}
