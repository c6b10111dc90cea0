/*
 * Renders the record picker of a linked-record filter: each selected row id becomes a named cell,
 * and tapping the list opens a bottom sheet that edits the selection. onDataChanged decodes the
 * value into row ids and queries the foreign table for those rows, asking only for its primary
 * column. Each loaded result triggers onQueryLoaded, which streams the rows' values, turns the
 * primary cell into a display name and calls onForeignRecordsChanged to rebuild the cells. Edits
 * come back through the activity-scoped relay view model for this filterId, which redraws the
 * cells and reports the new id array to the callback. queryLoadJob and streamRowsJob are cancelled
 * before each new load so that only the latest selection updates the view.
 */
package com.telsavik.airtable.type.provider.renderer.record

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.collectLatestWhileStarted
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterRelayViewModel
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer.Companion.getTableIdOfForeignKeyOrLookupField
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.query.ApiApplicationQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec
import io.reactivex.disposables.Disposable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * A null column gives the base class an empty column id and gives the bottom sheet description an
 * empty column name.
 */
class ForeignKeyFilterRenderer(
  private val activity: AppCompatActivity,
  val columnTypeProviderFactory: ColumnTypeProviderFactory,
  applicationId: ApplicationId,
  tableId: String,
  // This column can be optional.
  val column: Column?,
  isViewFilterTokenEditor: Boolean,
  opts: ColumnTypeOptions?,
  appBlanket: AppBlanket?,
  initialValue: JsonElement?,
  tableIdToRowUnit: Map<String, RowUnit>,
  callback: OnCellValueSetCallback?,
  private val filterId: String,
  private val filterOperatorData: FilterOperatorData,
  private val applicationRepository: ApplicationRepository,
  private val tableRepository: TableRepository,
  private val rowRepository: RowRepository,
  private val columnRepository: ColumnRepository,
  private val queryRepository: QueryRepository,
  private val json: Json,
) : BaseColumnTypeProvider.DetailViewRenderer(applicationId.stringValue, tableId, column?.id ?: "", isViewFilterTokenEditor, opts) {


  companion object {
    /**
     * Opacity used to dim the placeholder text of records whose display name is empty.
     */
    private const val HALF_ALPHA = 0.5f
  }

  /**
   * Scoped to the activity, so it outlives this renderer and is shared with anything else in the
   * activity that asks for the same view model class.
   */
  private val viewModel: LinkedRecordsFilterRelayViewModel by activity.viewModels()
  private var foreignRecordsRequest: Disposable? = null
  /**
   * Resolved once at construction against the repository's active application id; construction
   * fails with an error when no foreign table id can be found.
   */
  private val foreignTableId = columnRepository.getTableIdOfForeignKeyOrLookupField(
    applicationRepository.getActiveApplicationId(),
    columnId
  )?.let {
    assertModelIdType<TableId>(it)
  } ?: error("Invalid foreign table id when trying to render filter.")
  /** The application as a typed id; the base class keeps it as a string. */
  private val typedApplicationId: ApplicationId = applicationId
  /**
   * Updated on every onDataChanged so that redraws triggered by the view model stream use the most
   * recent row-unit map.
   */
  private var latestTableIdToRowUnitMap: Map<String, RowUnit> = mapOf()

  // Notified when the user updates the filter record selection.
  private val callback = callback

  // Launch mostly to stream record values every query load.
  private var streamRowsJob: Job? = null

  /**
   * A supervisor parent for query collectors: cancelChildren stops the running collector but
   * leaves this job active, so the next load can start under it.
   */
  private var queryLoadJob: CompletableJob = SupervisorJob()

  /**
   * Inflating with this layout as root attaches the inflated content directly to it.
   */
  private val viewRoot = FrameLayout(activity).apply {
    layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    LayoutInflater.from(activity).inflate(R.layout.view_foreign_filter_key_detail, this)
  }
  /**
   * Holds the record cells followed by the see-all button, and is rebuilt on every change.
   */
  private val cellContainer = viewRoot.findViewById<LinearLayout>(R.id.records_list_container)

  /**
   * Every property this block uses is declared above it, so viewRoot, cellContainer,
   * foreignTableId and both jobs are ready before the first onDataChanged.
   */
  init {
    onDataChanged(initialValue, appBlanket, tableIdToRowUnit, json)
    onPermissionChanged()
    activity.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
          foreignRecordsRequest?.dispose()
        }
      }
    )
    // The observer follows the activity lifecycle. Row ids are taken from the records in order,
    // and display names come from the records themselves rather than from a new query.
    viewModel.streamLinkedRecordsOf(filterId).observe(activity) { records ->
      onForeignRecordsChanged(
        records.map { record -> assertModelIdType<RowId>(record.foreignRowId) },
        records,
        latestTableIdToRowUnitMap
      )

      callback?.apply {
        // For records with ids a and b, the callback receives the JSON array ["a","b"] as the new
        // cell value.
        val jsonArgs = buildJsonArray {
          records.forEach { record -> add(record.foreignRowId) }
        }
        onCellValueSet(
          OnCellValueSetCallback
          .Metadata(
            value = jsonArgs
          ))
      }
    }
  }

  override fun getView(): View {
    return viewRoot
  }

  override fun onDataChanged(
    newValue: JsonElement?,
    newAppBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    json: Json
  ) {
    latestTableIdToRowUnitMap = tableIdToRowUnit


    // A JSON array of strings such as ["a","b"] gives two ids; null, JsonNull or a malformed value
    // gives an empty array.
    val rowIdArray = if (newValue == null || newValue is JsonNull) {
      null
    } else {
      try {
        json.decodeFromJsonElement<Array<String>>(newValue)
      } catch (_: IllegalArgumentException) {
        // Malformed values are treated as an empty selection.
        null
      }
    } ?: arrayOf<String>()

    // The ids keep the order of the stored array, and cells are drawn in that order.
    val foreignRowIds = rowIdArray.map { rowId -> assertModelIdType<RowId>(rowId) }

    // An empty selection is rendered directly without querying. Any earlier query job and row
    // stream are cancelled first.
    if (rowIdArray.isEmpty()) {
      queryLoadJob.cancelChildren()
      streamRowsJob?.cancelIfNecessary()
      onForeignRecordsChanged(emptyList(), emptyList(), tableIdToRowUnit)
      return
    }

    val foreignTable = tableRepository.getTable(
      tableId = foreignTableId,
      applicationId = typedApplicationId,
    )
    val foreignTablePrimaryColumnId = foreignTable
      ?.primaryColumnId

    // Without a primary column id a freshly created id is used, so the lookup below finds no column.
    val foreignTablePrimaryColumnIdAsSuperType = if (foreignTablePrimaryColumnId.isNullOrEmpty()) {
      AirtableModelId.create<ColumnId>()
    } else {
      assertModelIdType<ColumnId>(foreignTablePrimaryColumnId)
    }
    // When no primary column is found the method returns here, before the cancellations below, so
    // any earlier query and its cells remain.
    val foreignTablePrimaryColumn = columnRepository.getColumn(
      columnId = foreignTablePrimaryColumnIdAsSuperType,
      applicationId = typedApplicationId
    ) ?: return

    // Stops collectors of the previous selection so their results cannot overwrite cells for this
    // one.
    queryLoadJob.cancelChildren()
    streamRowsJob?.cancelIfNecessary()

    // A single row-ids filter under OR keeps only the selected rows, and only Loaded states pass.
    // Collection follows the activity lifecycle, is parented by queryLoadJob, and restarts the row
    // stream on every new loaded result.
    queryRepository
      .streamQuery(
        applicationId = typedApplicationId,
        querySpec = ApiQuerySpec(
          source = ApiTableQuerySourceSpec(tableId = foreignTableId),
          // Only the primary column value is needed to display the matching records.
          columnIds = setOf(foreignTablePrimaryColumnIdAsSuperType),
          filters = ApiQueryFiltersSpec(
            conjunction = ApiConjunction.OR,
            listOf(ApiQueryRowIdsFilterSpec(foreignRowIds))
          ),
        ),
        realm = ApiApplicationQueryRealm
      )
      .filterIsInstance<QueryModel.Loaded>()
      .collectLatestWhileStarted(activity, activity.lifecycleScope, queryLoadJob) {
        // Streams the row values' current state whenever the current query would return anything new.
        onQueryLoaded(typedApplicationId, foreignRowIds, tableIdToRowUnit, foreignTablePrimaryColumn)
      }
  }

  /**
   * Called again on each loaded query result. It cancels the previous row stream, then streams
   * values for the requested ids and converts each row's primary cell into a ForeignRecord name.
   */
  private fun onQueryLoaded(
    applicationId: ApplicationId,
    foreignRowIds: List<RowId>,
    tableIdToRowUnit: Map<String, RowUnit>,
    foreignTablePrimaryColumn: Column
  ) {
    streamRowsJob?.cancelIfNecessary()
    rowRepository
      .streamRowValues(
        applicationId = applicationId,
        rowIds = foreignRowIds
      )
      .collectLatestWhileStarted(
        lifecycleOwner = activity,
        coroutineScope = activity.lifecycleScope,
        coroutineContext = EmptyCoroutineContext
      ) { rowValues ->
        val formattedRecords = rowValues.map { populatedRow ->
          ForeignRecord(
            foreignRowId = populatedRow.id,
            foreignRowDisplayName = getRowDisplayName(
              foreignTablePrimaryColumn,
              populatedRow.getCellValueByColumnId(foreignTablePrimaryColumn.id),
              tableIdToRowUnit
            )
          )
        }

        // Cells are built from the requested ids, not from the rows returned. If ids a and b are
        // requested but only a comes back, a shows its name and b shows the deleted-record label.
        onForeignRecordsChanged(foreignRowIds, formattedRecords, tableIdToRowUnit)
      }
      .also { streamRowsJob = it }
  }

  /**
   * Updates the row created view renderer to display a list of the foreign records linked.
   */
  private fun onForeignRecordsChanged(
    foreignRowIds: List<RowId>,
    foreignRows: List<ForeignRecord>,
    tableIdToRowUnit: Map<String, RowUnit>
  ) {
    // The listener is replaced on every redraw so the bottom sheet opens with the records of the
    // latest redraw.
    cellContainer.setOnClickListener {
      openLinkedRecordsBottomSheet(tableIdToRowUnit, foreignRows)
    }

    // Null or empty display names are replaced by this placeholder in the map below, so a null
    // name reaches setDisplayName only for an id missing from foreignRows.
    val recordNamePlaceholder = with(ForeignKeyColumnDataProvider) {
      activity.getEmptyRecordName(rowUnit = tableIdToRowUnit[foreignTableId.value] ?: RowUnit.RECORD)
    }
    // associateBy keeps the last record when two records share an id.
    val foreignRawRecordNameById = foreignRows.associateBy(
      keySelector = { it.foreignRowId },
      valueTransform = { it.foreignRowDisplayName.orEmpty().ifEmpty { recordNamePlaceholder } }
    )

    // Clears both the old cells and the old see-all button before rebuilding.
    cellContainer.removeAllViews()

    val views = foreignRowIds.map { rowId ->
      createNewForeignRecordFilterCellView(
        foreignRecordDisplayName = foreignRawRecordNameById[rowId.value],
        tableIdToRowUnit = tableIdToRowUnit
      )
    }

    views.forEach { view ->
      cellContainer.addView(view)
    }

    // The see-all button is appended after the cells on every rebuild, including when the
    // selection is empty.
    LayoutInflater.from(activity).inflate(
      R.layout.view_foreign_filter_key_detail_see_all_button,
      cellContainer, false
    )
      .also {
        cellContainer.addView(it)
      }
  }

  private fun openLinkedRecordsBottomSheet(
    tableIdToRowUnit: Map<String, RowUnit>,
    foreignRecords: List<ForeignRecord>
  ) {
    val title = activity.getRowUnitString(
      stringResource = RowUnitStringsResource.FILTER_FRAGMENT_TITLE,
      // the records pane uses the current table, not foreign table to determine the title
      rowUnit = tableIdToRowUnit[tableId] ?: RowUnit.RECORD
    )
    val columnName = column?.name.orEmpty()
    val labelRes = filterOperatorData.filterOperatorConfig.labelRes
    // Combines the column name with the localized label of the filter operator into the sheet's
    // description.
    val filterDescription = activity.getString(
      R.string.filter_description_column_and_operator, columnName, activity.getString(labelRes)
    )
    // The sheet receives the records from the latest redraw together with the filter id that the
    // relay view model stream is keyed on.
    LinkedRecordsFilterEditBottomSheet.newInstance(
      title,
      filterDescription,
      filterId = filterId,
      this.tableId,
      foreignTableId.value,
      foreignTableRowUnit = tableIdToRowUnit[foreignTableId.value] ?: RowUnit.RECORD,
      columnId = columnId,
      foreignRecords = foreignRecords, applicationId = typedApplicationId
    )
      .show(activity.supportFragmentManager, FRAGMENT_TAG_LINKED_RECORDS_FILTER_BOTTOM_SHEET)
  }

  /**
   * Does nothing; the filter view has no permission-dependent state.
   */
  override fun onPermissionChanged() {

  }

  /**
   * Returns a view representing the rendered foreign record, using a TextView.
   * A missing display name is shown as a deleted record.
   */
  private fun createNewForeignRecordFilterCellView(
    foreignRecordDisplayName: String?,
    tableIdToRowUnit: Map<String, RowUnit>
  ): View {
    val cellView = LayoutInflater.from(activity).inflate(
      R.layout.view_foreign_filter_key_detail_cell, cellContainer, false
    )
      .also {
        it.findViewById<TextView>(R.id.display_name).setDisplayName(
          foreignRecordDisplayName = foreignRecordDisplayName,
          rowUnit = tableIdToRowUnit[foreignTableId.value] ?: RowUnit.RECORD
        )
      }
    return cellView
  }

  /**
   * Null shows the deleted-record label in italics at full opacity, an empty name shows the
   * unnamed-record label dimmed to HALF_ALPHA, and any other value is shown as is in the normal
   * style.
   */
  private fun TextView.setDisplayName(foreignRecordDisplayName: String?, rowUnit: RowUnit) {
    when {
      foreignRecordDisplayName == null -> {
        text = context.getRowUnitString(
          stringResource = RowUnitStringsResource.FILTER_RECORD_DELETED,
          rowUnit = rowUnit
        )
        setTypeface(typeface, Typeface.ITALIC)
        alpha = 1f
      }
      foreignRecordDisplayName.isEmpty() -> {
        text = context.getRowUnitString(
          stringResource = RowUnitStringsResource.UNNAMED_RECORD,
          rowUnit = rowUnit
        )
        setTypeface(typeface, Typeface.NORMAL)
        alpha = HALF_ALPHA
      }
      else -> {
        text = foreignRecordDisplayName
        setTypeface(typeface, Typeface.NORMAL)
        alpha = 1f
      }
    }
  }

  /**
   * Formats the primary cell through the provider for the primary column's type, using that
   * column's type options and the repository's active app blanket.
   */
  private fun getRowDisplayName(
    foreignTablePrimaryColumn: Column,
    cellValue: JsonElement?,
    tableIdToRowUnit: Map<String, RowUnit>
  ): String {
    // The provider and the type options both come from the foreign primary column.
    return columnTypeProviderFactory.provideColumnType(foreignTablePrimaryColumn.type)
      .convertCellValueToString(
        cellValue = cellValue,
        opts = foreignTablePrimaryColumn.typeOptions,
        appBlanket = applicationRepository.activeAppBlanket,
        tableIdToRowUnit = tableIdToRowUnit
      )
  }

}

/**
 * Fragment tag used when showing the linked-records filter bottom sheet.
 */
private const val FRAGMENT_TAG_LINKED_RECORDS_FILTER_BOTTOM_SHEET = "tag_linked_records_filter_bottom_sheet"
