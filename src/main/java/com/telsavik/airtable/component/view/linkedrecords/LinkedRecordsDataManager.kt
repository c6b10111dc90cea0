/*
 * Keeps the foreign records that one record's linked and linked-lookup columns point to present in
 * the local row store, fetching any that are missing. A register overload records the table, row
 * and column ids, then starts three listeners: the detail-view load, table cell-change events, and
 * a stream reporting which foreign tables have loaded. The first detail load builds a map from
 * foreign table ids to the columns that depend on them, and each table in that map is then checked
 * for missing rows. Columns whose foreign table cannot yet be resolved are parked and retried each
 * time the set of loaded foreign tables changes. unregister clears all of this so the same
 * instance can be registered again.
 */
package com.telsavik.airtable.component.view.linkedrecords

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.response.DetailViewResponse
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.utils.isLoaded
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.RowDataRepository
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer.Companion.getTableIdOfForeignKeyOrLookupField
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Per-registration state lives in plain mutable fields, and the Rx overload delivers every
 * callback on the main-thread scheduler.
 */
class LinkedRecordsDataManager @Inject constructor(
  private val apiWrapper: ModelSyncApiWrapper,
  internal val rowDataRepository: RowDataRepository,
  @MainThreadScheduler private val mainThreadScheduler: Scheduler,
  internal val exceptionLogger: ExceptionLogger,
  internal val tableDataManager: TableDataManager,
  private val applicationRepository: ApplicationRepository,
  private val tableRepository: TableRepository,
  private val viewRepository: ViewRepository,
  private val rowRepository: RowRepository,
  private val columnRepository: ColumnRepository,
  private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
  private val json: Json
) {
  /**
   * Holds the listener job from either register overload; null means no coroutine listeners are
   * active.
   */
  private var coroutineJob: Job? = null
  /**
   * Set by onParentTableDataReady so that onDetailLoaded builds the foreign-table map only once
   * per registration.
   */
  private var tableDataLoaded = false
  private val disposable = CompositeDisposable()
  /**
   * Read from the repository on every access, so it follows whichever application is active at
   * that moment.
   */
  private val typedApplicationId: ApplicationId
    get() = applicationRepository.getActiveApplicationId()
  private val applicationId: String
    get() = typedApplicationId.stringValue
  internal var tableId = ""
  private var rowId = ""
  private var columnIds = emptyList<String>()
  /**
   * Runs after every detail load, not only the first one.
   */
  private var onFirstLoad = {}

  /**
   * Map of foreign table ids to Column Ids that depend on the data in these tables.
   */
  private val foreignTableIdsWeAreListeningTo = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
  /**
   * Emits the map's keys as TableId values whenever a new map is assigned, which drives
   * streamForeignTableIdsChange.
   */
  private val foreignTableIdsStream = foreignTableIdsWeAreListeningTo.map { view ->
    view.keys.map { assertModelIdType<TableId>(it) }
  }

  /**
   * Holds linked columns whose foreign table id resolved to null; onForeignTablesLoadedEvent
   * retries them and removes each one once it resolves.
   */
  private val columnsWithMissingForeignTables = mutableSetOf<String>()

  /**
   * Rebuilt from the repository on each access, and ids with no stored column are dropped, so the
   * list can be shorter than columnIds.
   */
  private val columns: List<Column>
    get() = columnIds.mapNotNull { columnId ->
      columnRepository.getColumn(typedApplicationId, assertModelIdType(columnId))
    }

  /**
   * Emits only when the set of loaded table ids changes, ignoring order and any other table
   * changes. For example, [A] followed by [A, B] emits, but [B, A] after [A, B] does not.
   */
  internal fun streamForeignTableIdsChange() = tableRepository.streamTables(
    typedApplicationId,
    foreignTableIdsStream
  ).map { tables ->
    tables.filter {
      it.isLoaded()
    }
  }.distinctUntilChanged { old, new ->
    (old.map {
      it.id
    }.toSet() == new.map {
      it.id
    }.toSet())
  }

  /**
   * Register to listen to relevant data changes
   */
  fun register(
    flowCollector: LifecycleAwareFlowCollector,
    tableId: String,
    rowId: String,
    columnIds: List<String>,
    onFirstLoad: () -> Unit
  ) {
    this.tableId = tableId
    this.rowId = rowId
    this.columnIds = columnIds
    this.onFirstLoad = onFirstLoad

    // A row missing from the store counts as stale, the same default the suspend overload passes
    // as includeParentTableData.
    val isRowStale = rowRepository.getRowOrNull(applicationId, rowId)?.isPossiblyOutOfDate ?: true
    // After 30 seconds without a result, the timeout arrives as an error and goes to the
    // fatal-exception logger below.
    val getDetailViewData = rowDataRepository.getDetailViewData(applicationId, rowId, isRowStale)
      .observeOn(mainThreadScheduler)
      .timeout(LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    disposable += getDetailViewData.subscribe(
      {
        onDetailLoaded(
          detailViewResponse = it
        )
      },
      {
        exceptionLogger.reportFatalException(it)
      }
    )

    disposable += tableDataManager.tableEventObservable.observeOn(mainThreadScheduler)
      .subscribe({ handleTableEvents(it) }, { exceptionLogger.reportFatalException(it) })

    // The emitted tables are ignored; only the change in the loaded set matters. The job is kept
    // so that unregister can cancel it.
    coroutineJob = flowCollector.collectWhileStarted(streamForeignTableIdsChange()) {
      onForeignTablesLoadedEvent()
    }
  }

  /**
   * Register to listen to relevant data changes
   */
  suspend fun register(
    tableId: String,
    rowId: RowId,
    columnIds: List<String>
  ) {
    // The disposable is only ever cleared here, never disposed, so the first test holds on every
    // call. Any earlier registration, including its onFirstLoad, is therefore always reset.
    if (disposable.isDisposed.not() || coroutineJob != null) {
      unregister()
    }
    this.tableId = tableId
    this.rowId = rowId.value
    this.columnIds = columnIds

    // Built from the caller's context, so the launched listeners are children of the caller's job
    // and are cancelled along with it.
    val coroutineScope = CoroutineScope(coroutineContext)
    // Suspends until the row stream emits once; a null row is treated as stale below.
    val row = rowRepository.streamRowValue(typedApplicationId, rowId).first()

    coroutineJob = coroutineScope.launch {
      launch {
        try {
          // Only this child catches its errors; the two listeners below do not.
          val getDetailViewData = rowDataRepository.suspendGetDetailViewData(
            applicationId = typedApplicationId,
            rowId = rowId,
            includeParentTableData = row?.isPossiblyOutOfDate ?: true
          )

          onDetailLoaded(
            detailViewResponse = getDetailViewData
          )
        } catch (error: Exception) {
          exceptionLogger.reportFatalException(error)
        }
      }

      launch {
        tableDataManager.tableEventObservable
          .asFlow()
          .collect { handleTableEvents(it) }
      }

      launch {
        streamForeignTableIdsChange().collect {
          onForeignTablesLoadedEvent()
        }
      }
    }
  }

  fun unregister() {
    tableDataLoaded = false
    tableId = ""
    rowId = ""
    // clear() rather than dispose() leaves the CompositeDisposable usable for the next Rx
    // registration.
    disposable.clear()
    coroutineJob?.cancelIfNecessary()
    onFirstLoad = {}
    coroutineJob = null
    // An empty map makes the next onParentTableDataReady rebuild it from the columns.
    foreignTableIdsWeAreListeningTo.value = emptyMap()
    columnsWithMissingForeignTables.clear()
  }

  /**
   * We can only truly know what foreign tables we need to load foreign data for after we have the parent table
   */
  fun onParentTableDataReady() {
    tableDataLoaded = true
    // The map is built only while it is empty; otherwise the existing map is kept and only the
    // refresh at the end runs.
    if (foreignTableIdsWeAreListeningTo.value.isEmpty()) {
      val foreignLinkedTableIds: MutableMap<String, MutableSet<String>> =
        foreignTableIdsWeAreListeningTo.value.entries.associate { it.key to it.value.toMutableSet() }
          .toMutableMap()
      columns.forEach { column ->
        if (column.dependsOnForeignTable()) {
          val tableIdOfField = columnRepository.getTableIdOfForeignKeyOrLookupField(
            applicationId = typedApplicationId,
            columnId = column.id
          )

          // An unresolved foreign table parks the column until a later load of foreign tables.
          if (tableIdOfField == null) {
            columnsWithMissingForeignTables += column.id
          } else {
            foreignLinkedTableIds.getOrPut(tableIdOfField) { mutableSetOf() }.add(column.id)
          }
        }
      }

      foreignTableIdsWeAreListeningTo.value = foreignLinkedTableIds
    }
    // Requests missing rows for every table in the map, whether or not the map was just built.
    foreignTableIdsWeAreListeningTo.value.keys.forEach(::updateForeignTableIfNecessary)
  }

  internal fun onDetailLoaded(detailViewResponse: DetailViewResponse) {
    // Tables that are not in the map are skipped inside updateForeignTableIfNecessary.
    detailViewResponse.tableIds.filter { it != tableId }.forEach {
      updateForeignTableIfNecessary(it)
    }
    if (tableDataLoaded.not()) onParentTableDataReady()
    onFirstLoad()
  }

  private fun updateForeignTableIfNecessary(tableId: String) {
    // A column id that no longer resolves ends the whole method, not just this iteration, because
    // return inside the inline forEach is non-local.
    foreignTableIdsWeAreListeningTo.value[tableId]?.forEach { columnId ->
      val column = columns.firstOrNull { it.id == columnId } ?: return
      val cellValue = rowRepository.getCellValue(
        applicationId,
        rowId,
        column.id
      )
      val foreignRecordIds = getForeignRecordIds(column, cellValue ?: JsonNull)

      // For example, if the cell holds [r1, r2] and r1 is already stored, only [r2] is requested;
      // no request is made when every row is present.
      val foreignRecordsNotInStore = foreignRecordIds.filter {
        rowRepository.containsRow(applicationId, it).not()
      }

      if (foreignRecordsNotInStore.isNotEmpty()) {
        apiWrapper.getDataForRowCards(
          applicationId = typedApplicationId,
          foreignTableId = assertModelIdType(tableId),
          rowIds = foreignRecordsNotInStore.toTypedArray(),
          includeViewAndColumnData = viewRepository.hasViewAndColumnData(typedApplicationId, assertModelIdType(tableId)).not(),
        )
      }
    }
  }

  internal fun onForeignTablesLoadedEvent() {
    if (columnsWithMissingForeignTables.isNotEmpty()) {
      // Maps each newly resolved column id to its table id, so those columns can be unparked and
      // refreshed after the map is replaced.
      val newTableFetchInfo = mutableMapOf<String, String>()
      val foreignLinkedTableIds = foreignTableIdsWeAreListeningTo.value
        .entries.associate { it.key to it.value.toMutableSet() }
        .toMutableMap()

      (columnsWithMissingForeignTables).forEach { columnId ->
        val tableIdOfField = columnRepository.getTableIdOfForeignKeyOrLookupField(
          applicationId = typedApplicationId,
          columnId = columnId
        ) ?: return@forEach

        newTableFetchInfo[columnId] = tableIdOfField

        // Links back to the registered table are not added to the map, but the column is still
        // unparked below.
        if (tableIdOfField != tableId) {
          foreignLinkedTableIds.getOrPut(tableIdOfField) { mutableSetOf() }.add(columnId)
        }
      }

      // Assigning a new map re-emits on foreignTableIdsStream, so newly added tables start being
      // watched.
      foreignTableIdsWeAreListeningTo.value = foreignLinkedTableIds
      // The destructured tableId shadows the property inside this loop.
      newTableFetchInfo.forEach { (columnId, tableId) ->
        columnsWithMissingForeignTables.remove(columnId)
        updateForeignTableIfNecessary(tableId)
      }
    }
  }

  internal fun handleTableEvents(event: TableEvent) {
    when (event) {
      is TableEvent.CellValueChanged -> handleCellValueChangedEvent(event)
      else -> {
        // noop
      }
    }
  }

  private fun handleCellValueChangedEvent(event: TableEvent.CellValueChanged) {
    // Only changes to the registered row matter; after unregister both ids are empty strings.
    if (tableId == event.tableId && rowId == event.rowId) {
      columns.find { it.id == event.columnId }?.let { column ->
        if (event.shouldNotifyToUpdate && column.dependsOnForeignTable()) {
          val cellValue = rowRepository.getCellValue(
            applicationId,
            rowId,
            event.columnId
          )
          val foreignRecordIds = getForeignRecordIds(column, cellValue ?: JsonNull)

          // Used only to decide whether view and column data is needed; a missing or empty option
          // falls back to a newly created id.
          val foreignTableId = column.typeOptions?.foreignTableId
            .takeUnless { it.isNullOrEmpty() }
            ?.let { assertModelIdType<TableId>(it) }
            ?: AirtableModelId.create()
          val shouldFetchColumnValues = viewRepository.hasViewAndColumnData(
            applicationId = typedApplicationId,
            tableId = foreignTableId
          ).not()

          // The fetch targets the table resolved from the column repository, which can differ from
          // the id used in the check above.
          val tableIdOfForeignKey = columnRepository.getTableIdOfForeignKeyOrLookupField(
            applicationId = typedApplicationId,
            columnId = column.id
          )?.takeUnless { it.isEmpty() }
            ?.let { assertModelIdType<TableId>(it) }
            ?: AirtableModelId.create()

          // Unlike updateForeignTableIfNecessary, this requests every id in the cell, including
          // rows already stored and an empty list.
          apiWrapper.getDataForRowCards(
            applicationId = typedApplicationId,
            foreignTableId = tableIdOfForeignKey,
            rowIds = foreignRecordIds.toTypedArray(),
            includeViewAndColumnData = shouldFetchColumnValues
          )
        }
      }
    }
  }


  /**
   * Lookup cells are flattened across all foreign rows and de-duplicated. For example, {x: [r1,
   * r2], y: [r2]} gives [r1, r2]. Any other column type yields an empty list.
   */
  private fun getForeignRecordIds(column: Column, cellValue: JsonElement): List<String> {
    return if (column.type == ColumnType.FOREIGN_KEY) {
      foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValue).map { it.foreignRowId }
    } else if (column.type == ColumnType.LOOKUP && column.typeOptions?.resultType == ColumnType.FOREIGN_KEY) {
      LookupColumnTypeProvider.getForeignKeyLookupCellValue(cellValue, json)
        ?.valuesByForeignRowId?.entries
        ?.flatMap { it.value }
        ?.map { it.foreignRowId }
        ?.distinct()
        ?: emptyList()
    } else {
      emptyList()
    }
  }

  private companion object {
    /**
     * Used only by the Rx register overload.
     */
    @Deprecated("")
    const val LOADING_TIMEOUT_SECONDS = 30L

    /**
     * @return True if the cell value of this column depends on the
     * data in a foreign table, false otherwise.
     */
    fun Column.dependsOnForeignTable(): Boolean {
      // This is the same type test getForeignRecordIds uses to pick one of its non-empty branches.
      val isLookupOfForeignKey = type == ColumnType.LOOKUP &&
        typeOptions?.resultType == ColumnType.FOREIGN_KEY

      return type == ColumnType.FOREIGN_KEY || isLookupOfForeignKey
    }
  }
}
