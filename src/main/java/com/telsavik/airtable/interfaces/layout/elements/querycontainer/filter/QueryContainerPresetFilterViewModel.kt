/*
 * Drives a bottom-sheet editor for one preset filter. A composable listener pushes a config into a
 * state flow. For each distinct config, uiState combines the column, application blanket and table
 * row-unit streams into a Content state, cancelling the previous subscription when a new config
 * arrives. The filter callbacks read the latest config, build an updated preset filter (new value,
 * new operator, or no filter object) and hand it to the config's delegate, so the view model never
 * writes the edited filter back into its own config.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.interfaces.usecase.LookupResolvedResultType
import com.telsavik.airtable.interfaces.usecase.ResolveLookupResultTypeUseCase
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toApiModel
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.type.provider.CollaboratorColumnTypeProvider
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiFilterObj

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

import provider.base.DetailRendererConfiguration

@HiltViewModel
class QueryContainerPresetFilterViewModel @Inject constructor(
  val columnRepository: ColumnRepository,
  val columnTypeProviderFactory: ColumnTypeProviderFactory,
  val applicationRepository: ApplicationRepository,
  val rowUnitRepository: RowUnitRepository,
  val resolveLookupResultType: ResolveLookupResultTypeUseCase,
  val columnDataProviderFactory: ColumnDataProviderFactory,
  val json: Json,
) : ViewModel(), BottomSheetFilterViewCallbacks {

  /**
   * Null until setConfig runs; while null, uiState stays Loading and every filter callback does
   * nothing.
   */
  private var config = MutableStateFlow<QueryContainerPresetFilterConfig?>(null)
  /**
   * Runs only while collected (WhileSubscribed) and starts as Loading. distinctUntilChanged skips
   * a config equal to the current one by data-class equality, so sending equal args again does not
   * restart the streams. transformLatest cancels the running combine when a different config
   * arrives.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  internal val uiState: StateFlow<QueryContainerPresetFilterUiState> = config
    .filterNotNull()
    .distinctUntilChanged()
    .transformLatest { config ->
      combine(
        columnRepository.streamColumnById(
          applicationId = config.applicationId,
          columnId = config.filter.columnId
        ),
        applicationRepository.streamAppBlanketById(applicationId = config.applicationId),
        rowUnitRepository.streamTableIdToRowUnit(config.applicationId)
      ) {
        // Emits a new Content whenever any of the three streams emits, once each has emitted at
        // least once. The renderer gets the empty view, a callback that drops cell-value events,
        // and a provider picked from the column's result type or its own type.
        column, appBlanket, rowUnits ->
          QueryContainerPresetFilterUiState.Content(
            detailRendererConfiguration = DetailRendererConfiguration(
              column = column,
              callback = CellValueSetCallback,
              appBlanket = appBlanket,
              tableIdToRowUnit = rowUnits,
              applicationId = config.applicationId,
              tableId = config.tableId,
              viewId = ViewId.Empty,
              rowId = RowId(""),
              columnId = column.id.assertModelIdType(ColumnId::class.java),
            ),
            columnTypeProvider = getColumnTypeOptions(column),
            columnTypeOptions = column.typeOptions,
            filter = config.filter
          )
      }.collectLatest {
        emit(value = it)
      }
    }
    .filterNotNull()
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      initialValue = QueryContainerPresetFilterUiState.Loading
    )

  /**
   * tryEmit on a MutableStateFlow replaces the current value, so the latest config wins, and
   * uiState restarts its streams only if that config differs.
   */
  internal fun setConfig(args: QueryContainerPresetFilterConfig) {
    viewModelScope.launch {
      config.tryEmit(value = args)
    }
  }

  /**
   * A column whose type options carry a resultType gets the provider for that result type instead
   * of its own type. A null column reaches the factory with a null type.
   */
  internal fun getColumnTypeOptions(column: Column?): BaseColumnTypeProvider {
    return column?.typeOptions?.resultType?.let {
      columnTypeProviderFactory.provideColumnType(it)
    } ?: columnTypeProviderFactory.provideColumnType(column?.type)
  }

  /**
   * Converts the editor's value to JSON according to the provider class, then stores it in the
   * filter object. When the filter has no object yet, a new one is made using the filter's
   * operator or, failing that, the provider's default operator, plus the provider's operator
   * options.
   */
  private fun getFilterValue(
    filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    value: Any?,
    columnTypeProvider: BaseColumnTypeProvider,
    typeOptions: ColumnTypeOptions?,
  ): PageElement.QueryContainer.QueryContainerPresetFilters {
    // Date values are kept only when they are already a JsonElement; anything else becomes
    // JsonNull. Providers not matching any named class use their generic conversion.
    val filterValue = when (columnTypeProvider) {
      is LookupColumnTypeProvider -> getLookupValue(typeOptions, value)
      is ForeignKeyColumnTypeProvider -> ForeignKeyColumnTypeProvider.Companion.convertRowListToJsonElement(value, json)
      is CollaboratorColumnTypeProvider -> CollaboratorColumnTypeProvider.Companion.getStringValuesFromArray(value)
      is DateColumnTypeProvider -> value as? JsonElement ?: JsonNull
      else -> columnTypeProvider.convertJavaRepresentationToJsonElement(value)
    }

    val filterObj = if (filter.filterObj == null) {
      ApiFilterObj(
        id = filter.id,
        columnId = filter.columnId,
        operator = filter.operator ?: columnTypeProvider.defaultFilterOperator.toApiModel(),
        value = filterValue,
        operatorOptions = columnTypeProvider.filterOperatorOptions.asApiOptional()
      )
    } else {
      // Keeps the existing object's id, operator and options; only the value is replaced.
      filter.filterObj?.copy(
        value = filterValue
      )
    }

    return filter.copy(
      filterObj = filterObj
    )
  }

  /**
   * Encoding depends on the lookup's resolved result type. Checkbox goes through the checkbox
   * converter, and Text and Unknown always give JsonNull whatever the value.
   */
  private fun getLookupValue(typeOptions: ColumnTypeOptions?, value: Any?): JsonElement {
    return when (val resolvedColumnType = resolveLookupResultType(typeOptions)) {
      is LookupResolvedResultType.ResultType -> {
        when {
          // The check looks only at the first item; after that, non-String items are dropped. For
          // example, ["a", 3, "b"] encodes as ["a","b"], while [3, "a"], an empty list or a
          // non-list gives JsonNull.
          value is List<*> && value.isNotEmpty() && value[0] is String -> {
            json.encodeToJsonElement(
              ListSerializer(String.serializer()),
              value.filterIsInstance<String>()
            )
          }

          else -> null
        }
          ?: JsonNull
      }

      LookupResolvedResultType.Checkbox -> CheckboxColumnTypeProvider.Companion.convertJsonToAbstractBoolean(
        value
      )

      LookupResolvedResultType.Text -> JsonNull
      LookupResolvedResultType.Unknown -> JsonNull
    }
  }

  /**
   * Reads the column from the repository instead of from uiState, so it does not depend on Content
   * having loaded. It always starts from the config's filter, which is the one
   * ConfigurationListener last supplied.
   */
  override fun onFilterApplied(value: Any?) {
    config.value?.let {
      val column = columnRepository.getColumn(
        applicationId = it.applicationId,
        columnId = it.filter.columnId
      )
      it.presetFilterUpdateCallbacks.onPresetFilterChange(
        it.keys,
        getFilterValue(
          filter = it.filter,
          value = value,
          columnTypeProvider = getColumnTypeOptions(column),
          typeOptions = column?.typeOptions
        )
      )
    }
  }

  override fun onFilterOperatorChanged(
    key: String,
    shouldClearFilterValueOnOperatorChange: (oldFilterOperator: ApiFilterOperator?, newFilterOperator: ApiFilterOperator?) -> Boolean
  ) {
    config.value?.let {
      // Keys unknown to FilterOperator end the call without notifying the delegate.
      val newFilterOperator = FilterOperator[key]?.toApiModel() ?: return

      // IS_EMPTY and IS_NOT_EMPTY drop the value, as does a filter that has no object yet. For
      // example, switching to IS_EMPTY from an operator with value "x" gives null.
      val filterValue = if (newFilterOperator.toAppModel().isEmptyCheckOperator || it.filter.filterObj == null) {
        null
      } else {
        it.filter.filterObj!!.value
      }

      // The predicate receives filter.operator as the old operator, not filterObj's operator. A
      // fresh object is built from the id, column id and new operator when there was no object or
      // the predicate says this change clears the value.
      val filterObj = if (it.filter.filterObj == null || shouldClearFilterValueOnOperatorChange(
          it.filter.operator, newFilterOperator
        )
      ) {
        ApiFilterObj(
          id = it.filter.id,
          columnId = it.filter.columnId,
          operator = newFilterOperator,
          null
        )
      } else {
        // Otherwise the existing object keeps its id and options but takes the new operator and
        // the value decided above.
        it.filter.filterObj?.copy(
          operator = newFilterOperator,
          value = filterValue
        )
      }

      it.presetFilterUpdateCallbacks.onPresetFilterChange(
        it.keys,
        it.filter.copy(
          filterObj = filterObj
        )
      )
    }
  }

  /**
   * The delegate gets a copy of the filter without a filter object; the filter's other fields are
   * unchanged.
   */
  override fun onFilterCleared() {
    config.value?.let {
      it.presetFilterUpdateCallbacks.onPresetFilterClear(
        keys = it.keys,
        presetFilter = it.filter.copy(filterObj = null)
      )
    }
  }

  /**
   * Given to the renderer configuration in uiState; cell-value events from the renderer are
   * discarded.
   */
  object CellValueSetCallback : OnCellValueSetCallback() {
    override fun onCellValueSet(metadata: Metadata) {
      // Intentionally a no-op
    }
  }
}

/**
 * The empty checks compare against no value, so they carry none.
 */
internal val FilterOperator.isEmptyCheckOperator: Boolean
  get() = this == FilterOperator.IS_EMPTY || this == FilterOperator.IS_NOT_EMPTY

/**
 * Sends a config on first composition and whenever applicationId, tableId or filter changes. keys
 * and the delegate are not effect keys, so a change to only those is not sent until one of the
 * three keys changes.
 */
@Composable
internal fun QueryContainerPresetFilterViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    tableId: TableId,
    filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    keys: QueryContainerSavedStateKeys,
    presetFilterUpdateDelegate: PresetFilterUpdateDelegate,
) {
    LaunchedEffect(applicationId, tableId, filter) {
        setConfig(
            QueryContainerPresetFilterConfig(
                applicationId = applicationId,
                tableId = tableId,
                filter = filter,
                keys = keys,
                presetFilterUpdateCallbacks = presetFilterUpdateDelegate
            )
        )
    }
}
