/*
 * Shows one record's fields as a vertical list of rows, each inflated from a layout and filled by
 * a renderer obtained from the column type provider for that column's type. `init` stores the
 * record identity, registers on the application mutator and on the table's data manager, requests
 * detail data from the sync API and builds the rows. If the table is not loaded yet, it registers
 * on a dummy table instead. Three structures share one index: `columns`, `detailViewRenderers` and
 * the child views, with `columnIdToListPosition` mapping column ids to that index. The
 * `@Subscribe` handlers turn table events into refreshes of single rows or of the whole list.
 * Foreign key and lookup fields are tracked per foreign table, so that events from linked tables
 * refresh the dependent rows and fetch missing row cards. `onActivityDestroy` undoes the
 * registrations.
 */
package com.telsavik.airtable.component.view

import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.RecordDetailActivity
import com.telsavik.airtable.android.ContextWithTheme
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.dagger.BaseApplicationComponent
import com.telsavik.airtable.dagger.TableComponent
import com.telsavik.airtable.event.ApplicationAppBlanketReplacedEvent
import com.telsavik.airtable.event.DetailViewForeignTablesLoadedEvent
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent
import com.telsavik.airtable.event.TableCellValueChangedByAddingForeignRecordEvent
import com.telsavik.airtable.event.TableCellValueChangedEvent
import com.telsavik.airtable.event.TableColumnConfigChangedEvent
import com.telsavik.airtable.event.TableColumnDestroyedEvent
import com.telsavik.airtable.event.TableColumnLockChangedEvent
import com.telsavik.airtable.event.TableColumnNameChangedEvent
import com.telsavik.airtable.event.TableDataLoadedEvent
import com.telsavik.airtable.event.TableRowDestroyedEvent
import com.telsavik.airtable.event.TableRowsLoadedEvent
import com.telsavik.airtable.event.TableViewColumnAddedEvent
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.PermissionUtils
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer
import com.telsavik.airtable.util.Utils
import com.google.gson.JsonElement
import com.squareup.otto.Subscribe

class RecordDetailLinearLayout : LinearLayout, EventListenerView {

  private val mobileSessionManager = mobileSessionManagerInstance

  /**
   * Read once when the view is constructed, so a later change of the active application component
   * is not seen by this view.
   */
  private val parentApplicationComponent: BaseApplicationComponent? =
      mobileSessionManager.activeBaseApplicationComponent

  private val parentApplication: Application? = parentApplicationComponent?.application()

  /**
   * Replaced from the active application in `init` and again in `notifyColorChanged()`.
   */
  private var colorString: String? = parentApplication?.color

  /**
   * These lateinit properties are set only in `init`; any handler that reads them before `init`
   * runs throws `UninitializedPropertyAccessException`.
   */
  private lateinit var parentActivity: RecordDetailActivity

  private lateinit var applicationId: String

  private lateinit var parentTableComponent: TableComponent

  private lateinit var tableId: String

  private lateinit var rowId: String

  /**
   * Becomes true in `onParentTableDataReady`, so only the first `TableDataLoadedEvent` for the own
   * table recomputes columns and foreign tracking.
   */
  private var tableDataLoaded = false

  /**
   * In detail column order; index i here is also the index of the renderer and of the child row
   * view.
   */
  private var columns: MutableList<Column> = mutableListOf()

  /**
   * Keys are foreign table ids; values are the positions of the foreign key or lookup columns
   * whose cells depend on that table.
   */
  private val foreignTableIdsWeAreListeningTo = mutableMapOf<String, MutableSet<Int>>()

  /**
   * Column id to position for foreign-dependent columns whose foreign table id could not yet be
   * resolved; `onForeignTablesLoadedEvent` drains it.
   */
  private val columnsWithMissingForeignTables = mutableMapOf<String, Int>()

  /**
   * Rebuilt from `columns` whenever the list changes; a missing entry makes handlers ignore events
   * for columns that are not shown.
   */
  private var columnIdToListPosition: MutableMap<String, Int> = mutableMapOf()

  private var detailViewRenderers = mutableListOf<BaseColumnTypeProvider.DetailViewRenderer>()

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr)

  /**
   * Unregisters from the parent table, the mutator and every tracked foreign table except the own
   * one, which is covered by the first call.
   */
  override fun onActivityDestroy() {
    parentTableComponent.tableDataManager().unregister(this)
    parentApplicationComponent?.mutator()?.unregister(this)

    // Unregister from all foreign tables we're listening to
    updateForeignTableListenerStatus(false)
  }

  /**
   * Must run before any event can reach this view, since it fills the lateinit identity fields and
   * registers for events.
   */
  fun init(parentActivity: RecordDetailActivity, applicationId: String, parentTableId: String, rowId: String) {

    this.parentActivity = parentActivity
    this.applicationId = applicationId
    this.tableId = parentTableId
    this.rowId = rowId
    colorString = mobileSessionManager.activeApplication?.color
    // Reset so that a re-initialised view starts from an empty list of rows and renderers.
    columns = mutableListOf()
    columnIdToListPosition = mutableMapOf()
    detailViewRenderers = mutableListOf()

    parentApplicationComponent?.mutator()?.register(this)

    // Check if table data is already loaded
    val tableComponent = mobileSessionManager.getTableComponentById(tableId)
    // Loaded case: `onParentTableDataReady` fills `columns` first, so the
    // `notifyAllItemsDataChanged` call at the end renders real rows.
    if (tableComponent != null) {
      parentTableComponent = tableComponent
      tableComponent.tableDataManager().register(this)
      onParentTableDataReady()

      // Check if we actually have the rowId loaded
      val row = tableComponent.tableDataManager().getRow(rowId)
      // The last argument is the row's `isPossiblyOutOfDate` flag, or true when the row is not in
      // the data manager at all.
      ModelSyncApi.getDetailViewData(applicationId, rowId, row?.isPossiblyOutOfDate ?: true)
    }
    else {
      // Create a tableComponent with dummy data to listen for some data being loaded in the near future
      parentTableComponent = mobileSessionManager.addTableData(MobileSessionManager.getDummyTableForTableId(this.tableId))
      parentTableComponent.tableDataManager().register(this)
      ModelSyncApi.getDetailViewData(applicationId, rowId, true)
    }
    
    notifyAllItemsDataChanged()
  }

  /**
   * Forwards the pause to each renderer in row order.
   */
  fun pauseAllViews() {
    for (detailViewRenderer in detailViewRenderers) {
      detailViewRenderer.onViewPaused()
    }
  }

  /**
   * Re-reads the column order, rebuilds the id-to-position map and redraws every row; renderers
   * are recreated, not reused.
   */
  fun refreshAllData() {
    columnIdToListPosition.clear()

    columns = parentTableComponent.tableDataManager().detailColumnOrder?.toMutableList() ?: mutableListOf()
    columns.forEachIndexed { position, column -> columnIdToListPosition[column.id] = position }
    notifyAllItemsDataChanged()
  }

  /**
   * Clears all child views and renderers, then recreates one row and one renderer per column in
   * order, so renderer index i always matches child index i. With no columns the layout is left
   * empty and the title is not set.
   */
  private fun notifyAllItemsDataChanged() {
    removeAllViews()
    detailViewRenderers.clear()
    columns.forEachIndexed { i, column ->

      val detailItem = LayoutInflater.from(context).inflate(R.layout.record_detail_item, this, false) as LinearLayout

      val columnNameView: TextView = detailItem.findViewById(R.id.column_name)
      val iconView: ImageView = detailItem.findViewById(R.id.column_icon)
      val fieldValueView: FrameLayout = detailItem.findViewById(R.id.detail_data_container)

      columnNameView.text = column.name

      // The activity title comes from the first column's cell value, so it is only set when at
      // least one column exists.
      if (i == 0) {
        setTitleInContainingActivity()
      }

      iconView.setImageResource(DisplayTypeManager.getDisplayIconResource(column.displayType))

      // Casting the context to `AppCompatActivity` throws a `ClassCastException` if this view is
      // inflated in another kind of context.
      val renderer = AirtableApp.instance.component.getColumnTypeProvider(column.type)
          .obtainDetailViewRenderer(context as AppCompatActivity, tableId, rowId, column, parentApplication?.appBlanket)

      setLockIconVisibilityAndOnClickListener(detailItem, column)
      setSyncIconVisibilityAndOnClickListener(detailItem, column)

      detailViewRenderers.add(renderer)

      fieldValueView.addView(renderer.view)

      addView(detailItem)
    }
  }

  /**
   * Lock visibility comes from `getLockIconVisibilityForColumn`; tapping the icon shows the
   * restriction dialog only when the active view has a lock.
   */
  private fun setLockIconVisibilityAndOnClickListener(
      detailItem: LinearLayout,
      column: Column
  ) {
    val lockIcon: ImageView = detailItem.findViewById(R.id.lock)
    lockIcon.visibility = getLockIconVisibilityForColumn(column)
    lockIcon.setOnClickListener(object : OnClickListener {
      override fun onClick(view: View?) {
        if (mobileSessionManager.activeView?.lock != null) {
          ErrorDialogUtils.showErrorDialog(ContextWithTheme.assertContextHasTheme(context), resources.getString(R.string.column_edit_restricted))
        }
      }
    })
  }

  /**
   * The sync icon shows only for externally synced columns; tapping it always shows the
   * external-sync dialog.
   */
  private fun setSyncIconVisibilityAndOnClickListener(
      detailItem: LinearLayout,
      column: Column
  ) {
    val syncIcon: ImageView = detailItem.findViewById(R.id.sync_icon)
    syncIcon.visibility = getSyncIconVisibilityForColumn(column)
    syncIcon.setOnClickListener(object : OnClickListener {
      override fun onClick(view: View?) {
        ErrorDialogUtils.showErrorDialog(ContextWithTheme.assertContextHasTheme(syncIcon.context), syncIcon.resources.getString(R.string.column_edit_external_sync))
      }
    })
  }

  /**
   * Reads the cell value fresh from the session's table component and pushes it to the renderer.
   * It does nothing when the table component or the position is missing, and position 0 also
   * refreshes the title.
   */
  private fun notifyItemDataChanged(position: Int) {
    if (position == 0) {
      setTitleInContainingActivity()
    }
    val tableComponent = mobileSessionManager.getTableComponentById(tableId)
    if (tableComponent != null) {
      val column = columns.getOrNull(position) ?: return
      val cellValue = tableComponent.tableDataManager().getCellValue(rowId, column.id)
      detailViewRenderers.getOrNull(position)?.onDataChanged(cellValue, parentApplication?.appBlanket)
    }
  }

  /**
   * Only the name text changes; the renderer and the icons stay as they are.
   */
  private fun notifyColumnNameChanged(position: Int) {
    val column = columns.getOrNull(position)
    val detailItem: LinearLayout = getChildAt(position) as? LinearLayout ?: return
    if (column != null) {
      detailItem.findViewById<TextView>(R.id.column_name).text = column.name
    }
  }

  /**
   * Re-reads the whole column order, then replaces the renderer at `position`, because a changed
   * field type needs a different renderer. For foreign-dependent columns it also sets up foreign
   * tracking and requests row cards, then swaps the new renderer's view into the existing row.
   */
  private fun notifyColumnConfigChanged(position: Int) {
    columns = parentTableComponent.tableDataManager().detailColumnOrder?.toMutableList() ?: mutableListOf()

    // If the field type is changed, we must set a new DetailViewRenderer.
    val newColumnInConfig = columns[position]
    columnIdToListPosition[newColumnInConfig.id] = position
    val renderer = AirtableApp.instance.component.getColumnTypeProvider(newColumnInConfig.type)
        .obtainDetailViewRenderer(context as AppCompatActivity, tableId, rowId, newColumnInConfig, parentApplication?.appBlanket)
    // Uses set, not add, so a renderer must already exist at `position`; `onViewColumnAdded`
    // inserts one before calling this.
    detailViewRenderers[position] = renderer
    if (position == 0) {
      setTitleInContainingActivity()
    }

    // Is there a foreign key or lookup field?
    if (dependsOnForeignTable(newColumnInConfig)) {
      // Is this field dependent on a foreign table we are listening to?
      // If not, we should get the foreign table data, and add a listener to listen for any changes to
      // it.
      val foreignKeyOrLookupTableId = ForeignKeyDetailViewRenderer.getTableIdOfForeignKeyOrLookupField(tableId, newColumnInConfig.id)
      // The foreign table cannot be resolved yet, so the column waits in
      // `columnsWithMissingForeignTables` for `onForeignTablesLoadedEvent`.
      if (foreignKeyOrLookupTableId == null) {
        columnsWithMissingForeignTables[newColumnInConfig.id] = position
      }
      else if (!foreignTableIdsWeAreListeningTo.containsKey(foreignKeyOrLookupTableId)) {
        foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId] = mutableSetOf()
      }
      foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId]?.add(position)
      // A dummy table is created and registered on so that the foreign table's later load events
      // reach this view.
      if (mobileSessionManager.getTableById(foreignKeyOrLookupTableId) == null) {
        val dummyTableData = MobileSessionManager.getDummyTableForTableId(foreignKeyOrLookupTableId)
        dummyTableData.applicationId = parentTableComponent.table().applicationId
        mobileSessionManager.addTableData(dummyTableData).tableDataManager().register(this)
      }
      val foreignTableComponent = mobileSessionManager.getTableComponentById(foreignKeyOrLookupTableId)
      // True when the foreign component is missing or lacks view and column data; it is passed on
      // to the row card request.
      val doesntContainFieldOrTableData = foreignTableComponent?.tableDataManager()?.hasViewAndColumnData() != true
      mobileSessionManager.getTableComponentById(tableId)?.tableDataManager()?.let {
        val foreignRowIds = getForeignRecordIds(newColumnInConfig, it.getCellValue(rowId, newColumnInConfig.id))
        ModelSyncApi.getDataForRowCards(applicationId, foreignKeyOrLookupTableId, foreignRowIds.toTypedArray(), doesntContainFieldOrTableData)
      }
    }

    // If the detail view data has changed, set the new data view in the existing container
    val detailItem: LinearLayout = getChildAt(position) as? LinearLayout ?: return

    val fieldValueView: FrameLayout = detailItem.findViewById(R.id.detail_data_container)
    fieldValueView.removeAllViews()
    fieldValueView.addView(renderer.view)
  }

  private fun notifyColorChanged(position: Int) {
    detailViewRenderers[position].onColorChanged()
  }

  fun notifyPermissionsChanged() {
    detailViewRenderers.forEach { it.onPermissionChanged() }
  }

  private fun notifyColumnPermissionChanged(position: Int) {
    detailViewRenderers[position].onPermissionChanged()
  }

  /**
   * Refreshes the stored color, then notifies each renderer by child index.
   */
  fun notifyColorChanged() {
    colorString = mobileSessionManager.activeApplication?.color
    for (i in 0 until childCount)
      notifyColorChanged(i)
  }

  /**
   * Throws if `columns` is empty; callers reach it only for position 0 of a non-empty list. The
   * title is the first cell converted to text with the column's type options and the application's
   * app blanket.
   */
  private fun setTitleInContainingActivity() {
    val firstColumn = columns[0]
    val renderer = AirtableApp.instance.component.getColumnTypeProvider(firstColumn.type)
    val cellValue = parentTableComponent.tableDataManager().getCellValue(rowId, firstColumn.id)
    (context as RecordDetailActivity).setTitleHelper(
        renderer.convertCellValueToString(cellValue, firstColumn.typeOptions, parentApplication?.appBlanket))
  }

  /**
   * For each position that depends on this foreign table, refreshes the row and requests only the
   * linked row ids the foreign table does not hold yet. For example, with a cell linking rec1,
   * rec2 and rec3 and a foreign table holding rec1, it requests rec2 and rec3; when all three are
   * present, nothing is requested.
   */
  private fun updateForeignTableIfNecessary(foreignTableId: String) {
    val foreignTableComponent = mobileSessionManager.getTableComponentById(foreignTableId) ?: return
    val tableComponent = mobileSessionManager.getTableComponentById(tableId) ?: return
    foreignTableIdsWeAreListeningTo[foreignTableId]?.forEach { position ->
      // Notify every relevant position that the data for this cell may have changed
      notifyItemDataChanged(position)

      val existingRowIds = foreignTableComponent.table().rows?.map { it.id } ?: emptyList()
      val column = columns[position]
      val foreignRowIds = tableComponent.tableDataManager().getCellValue(rowId, column.id).let {
        getForeignRecordIds(column, it)
      }.subtract(existingRowIds)
      if (foreignRowIds.isNotEmpty()) {
        ModelSyncApi.getDataForRowCards(applicationId, foreignTableComponent.table().id, foreignRowIds.toTypedArray(),
          !foreignTableComponent.tableDataManager().hasViewAndColumnData())
      }
    }
  }

  /**
   * Only columns whose type provider says their cell value depends on the app blanket are
   * refreshed.
   */
  @Subscribe
  fun onApplicationAppBlanketReplaced(@Suppress("UNUSED_PARAMETER") event: ApplicationAppBlanketReplacedEvent) {
    columns.forEach {
      if (AirtableApp.instance
              .component
              .getColumnTypeProvider(it.type)
              .doesCellValueDependOnAppBlanket(it.typeOptions)) {
        // `forEach` is inline, so this `return` leaves the whole handler, not just the current
        // column.
        notifyItemDataChanged(columnIdToListPosition[it.id] ?: return)
      }
    }
  }

  @Subscribe
  fun onTableCellValueUpdated(event: TableCellValueChangedEvent) {
    // Changes are ignored while the activity is not visible.
    if (!parentActivity.isCurrentlyVisible) {
      return
    }
    if (this.tableId == event.tableId && this.rowId == event.rowId) {
      val position = columnIdToListPosition[event.columnId] ?: return

      // If the notification is happening on the left-most column, also update the title in
      // the containing activity
      if (position == 0) {
        setTitleInContainingActivity()
      }

      // Update the cell content
      if (event.shouldNotifyToUpdate) {
        val column = columns[position]
        // For foreign-dependent cells, row cards for the newly linked records are requested before
        // the row is refreshed.
        if (dependsOnForeignTable(column)) {
          val foreignRowIds = getForeignRecordIds(column, event.jsonValue)
          val foreignTableComponent = mobileSessionManager.getTableComponentById(column.typeOptions?.foreignTableId)
          val doesntContainFieldOrTableData = foreignTableComponent?.tableDataManager()?.hasViewAndColumnData() != true
          ModelSyncApi.getDataForRowCards(applicationId, ForeignKeyDetailViewRenderer.getTableIdOfForeignKeyOrLookupField(tableId, column.id),
              foreignRowIds.toTypedArray(), doesntContainFieldOrTableData)
        }
        notifyItemDataChanged(position)
      }
    }
    else {
      // Is it from a foreign table ID we care about?
      foreignTableIdsWeAreListeningTo[event.tableId]?.forEach {
        notifyItemDataChanged(it)
      }
    }
  }

  @Subscribe
  fun onTableColumnLockChanged(event: TableColumnLockChangedEvent) {
    if (this.tableId == event.tableId) {
      val position = columnIdToListPosition[event.columnId] ?: return
      // An unchecked cast: a missing or non-`LinearLayout` child at this index throws.
      val detailItem = getChildAt(position) as LinearLayout
      val lockIcon: ImageView = detailItem.findViewById(R.id.lock)
      mobileSessionManager.getTableComponentById(tableId)?.tableDataManager()?.getColumn(event.columnId)?.let {
        lockIcon.visibility = getLockIconVisibilityForColumn(it)
      }
      notifyColumnPermissionChanged(position)
    }
  }

  @Subscribe
  fun onTableCellValueUpdatedByAddingForeignRecord(event: TableCellValueChangedByAddingForeignRecordEvent) {
    // Requests a row card for the added link only when the foreign table's data manager already
    // contains that row id.
    if (this.tableId == event.tableId && this.rowId == event.rowId) {
      val foreignTableComponent = mobileSessionManager.getTableComponentById(event.foreignTableId)
      if (foreignTableComponent?.tableDataManager()?.containsRowId(event.newRecord.foreignRowId) == true) {
        val doesntContainFieldOrTableData = !foreignTableComponent.tableDataManager().hasViewAndColumnData()
        ModelSyncApi.getDataForRowCards(applicationId, event.foreignTableId, arrayOf(event.newRecord.foreignRowId), doesntContainFieldOrTableData)
      }
    }
  }

  @Subscribe
  fun onParentTableOrForeignKeyDataLoaded(event: TableDataLoadedEvent) {
    // If it's the data for this screen, flush all existing data.
    if (this.tableId == event.tableId) {
      // The first load for the own table computes `columns` and the foreign tracking; every load
      // for it then redraws all rows.
      if (!tableDataLoaded) {
        onParentTableDataReady()
      }

      notifyAllItemsDataChanged()
    }
    else {
      // A load for any other table goes to `updateForeignTableIfNecessary`, which ignores
      // untracked tables.
      updateForeignTableIfNecessary(event.tableId)
    }
  }

  @Subscribe
  fun onForeignRecordTableRowLoaded(event: TableRowsLoadedEvent) {
    // Refreshes every row that depends on the loaded foreign table.
    foreignTableIdsWeAreListeningTo[event.tableId]?.forEach{ notifyItemDataChanged(it) }
  }

  @Subscribe
  fun onColumnNameChanged(event: TableColumnNameChangedEvent) {
    columnIdToListPosition[event.columnId]?.let { notifyColumnNameChanged(it) }
  }

  @Subscribe
  fun onViewColumnAdded(event: TableViewColumnAddedEvent) {
    mobileSessionManager.activeView?.let { activeView ->
      if (event.viewId == activeView.id) {

        // The insert index is the column's visible position in the active view; the same index is
        // used for `columns`, the renderers and the child views to keep them aligned.
        val newColumnPositionInDetailSchema: Int = activeView.getVisiblePositionOfColumn(event.columnId)
        val newColumn = parentTableComponent.tableDataManager().getColumn(event.columnId) ?: return

        // Make sure the columns list is up to date.
        columns.add(newColumnPositionInDetailSchema, newColumn)

        // Make sure the column position map is up to date
        columnIdToListPosition.clear()
        columns.forEachIndexed { position, column -> columnIdToListPosition[column.id] = position }

        // Inflate the detail item
        val detailItem = LayoutInflater.from(context).inflate(R.layout.record_detail_item, this, false) as LinearLayout

        // Create and remember a new renderer
        val renderer = AirtableApp.instance.component.getColumnTypeProvider(newColumn.type)
            .obtainDetailViewRenderer(
                context as AppCompatActivity, 
                tableId, 
                rowId, 
                newColumn, 
                parentApplication?.appBlanket
            )
        detailViewRenderers.add(newColumnPositionInDetailSchema, renderer)

        // Set lock icon
        setLockIconVisibilityAndOnClickListener(detailItem, newColumn)

        // Set sync icon
        setSyncIconVisibilityAndOnClickListener(detailItem, newColumn)

        // Add the view to the top level layout
        addView(detailItem, newColumnPositionInDetailSchema)

        // Update detail item views.
        notifyColumnConfigChanged(newColumnPositionInDetailSchema)
        notifyColumnNameChanged(newColumnPositionInDetailSchema)
        notifyColorChanged(newColumnPositionInDetailSchema)
      }
    }
  }

  @Subscribe
  fun onViewColumnOrderChanged(@Suppress("UNUSED_PARAMETER") event: TableActiveViewColumnOrderChangedEvent) {
    refreshAllData()
  }

  @Subscribe
  fun onTableColumnDestroyed(event: TableColumnDestroyedEvent) {
    // Ignored for columns that are not shown or have no child view at their position.
    val position = columnIdToListPosition[event.columnId] ?: return
    if (getChildAt(position) == null) {
      return
    }
    // The column, its renderer and its view are removed at the same index, and the map is rebuilt
    // so that later positions shift down by one.
    columns.removeAt(position)
    columnIdToListPosition.clear()
    columns.forEachIndexed { index, column -> columnIdToListPosition[column.id] = index }
    detailViewRenderers.removeAt(position)
    removeViewAt(position)
  }

  @Subscribe
  fun onTableConfigChanged(event: TableColumnConfigChangedEvent) {
    columnIdToListPosition[event.columnId]?.let { position ->
      notifyColumnConfigChanged(position)
    }
  }

  @Subscribe
  fun onRecordDestroyed(event: TableRowDestroyedEvent) {
    // Only the deletion of this exact record in this table is passed to the activity.
    if (event.tableId == tableId && event.recordId == rowId) {
      (context as RecordDetailActivity).onRecordDestroyed()
    }
  }

  @Subscribe
  fun onForeignTablesLoadedEvent(event: DetailViewForeignTablesLoadedEvent) {
    if (event.applicationId != applicationId) {
      return
    }
    // Nothing to do unless the event is for this row and some columns are still waiting for a
    // foreign table id.
    if (event.rowId != rowId || columnsWithMissingForeignTables.isEmpty()) {
      return
    }
    val foundForeignKeyColumns = mutableMapOf<String /*columnId*/, String /*tableId*/>()
    for (entry in columnsWithMissingForeignTables) {
      val foreignKeyOrLookupTableId = ForeignKeyDetailViewRenderer.getTableIdOfForeignKeyOrLookupField(tableId, entry.key) ?: continue
      foundForeignKeyColumns[entry.key] = foreignKeyOrLookupTableId
      // A self-referencing column is marked as resolved but not tracked, because the own table's
      // events are handled directly.
      if (foreignKeyOrLookupTableId == tableId) {
        continue // The field refers to this table itself.
      }
      if (!foreignTableIdsWeAreListeningTo.containsKey(foreignKeyOrLookupTableId)) {
        foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId] = mutableSetOf()
        // Registration happens only the first time a foreign table is tracked, and only if the
        // session already has a component for it.
        mobileSessionManager.getTableComponentById(foreignKeyOrLookupTableId)?.tableDataManager()?.register(this)
      }
      foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId]?.add(entry.value)
    }
    // Removal happens in a separate loop because changing `columnsWithMissingForeignTables` while
    // iterating over it would throw `ConcurrentModificationException`.
    for (entry in foundForeignKeyColumns) {
      columnsWithMissingForeignTables.remove(entry.key)
      updateForeignTableIfNecessary(entry.value)
    }
  }

  private fun onParentTableDataReady() {
    tableDataLoaded = true
    columns = parentTableComponent.tableDataManager().detailColumnOrder?.toMutableList() ?: mutableListOf()
    columnIdToListPosition.clear()
    columns.forEachIndexed { position, column -> columnIdToListPosition[column.id] = position }
    // Foreign tracking is built only while the map is empty; later calls just refresh the tables
    // already tracked.
    if (foreignTableIdsWeAreListeningTo.isEmpty()) {
      // Collect the foreign tables the fields depend on, if not done yet
      columns.forEachIndexed { position, column ->
        if (dependsOnForeignTable(column)) {
          val foreignKeyOrLookupTableId = ForeignKeyDetailViewRenderer.getTableIdOfForeignKeyOrLookupField(tableId, column.id)
          if (foreignKeyOrLookupTableId == null) {
            columnsWithMissingForeignTables[column.id] = position
          }
          else if (!foreignTableIdsWeAreListeningTo.containsKey(foreignKeyOrLookupTableId)) {
            foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId] = mutableSetOf()
          }
          foreignTableIdsWeAreListeningTo[foreignKeyOrLookupTableId]?.add(position)
          if (mobileSessionManager.getTableById(foreignKeyOrLookupTableId) == null) {
            val dummyTableData = MobileSessionManager.getDummyTableForTableId(foreignKeyOrLookupTableId)
            // Dummy tables added here are not registered on one by one;
            // `updateForeignTableListenerStatus(true)` below registers on all tracked tables
            // except the own one.
            mobileSessionManager.addTableData(dummyTableData)
          }
        }
      }

      updateForeignTableListenerStatus(true)
    }
    foreignTableIdsWeAreListeningTo.keys.forEach { foreignTableId -> updateForeignTableIfNecessary(foreignTableId) }
  }

  private fun updateForeignTableListenerStatus(add: Boolean) {
    // The own table is skipped because it is registered and unregistered through
    // `parentTableComponent`.
    foreignTableIdsWeAreListeningTo.keys.filter { it != tableId }.forEach { foreignTableId ->
      mobileSessionManager.getTableComponentById(foreignTableId)?.let { tableComponent ->
        if (add) tableComponent.tableDataManager().register(this)
        else tableComponent.tableDataManager().unregister(this)
      }
    }
  }

  /**
   * Gets the lock visibility status for this column, based on the view and user's permissions.
   */
  private fun getLockIconVisibilityForColumn(column: Column): Int {
    // Visible when the user holds EDIT on the application but the data manager does not confirm
    // they can update cells in this column, and the column is neither formulaic nor externally
    // synced. For example, an editor on a column restricted to creators sees the lock.
    return if (PermissionUtils.getActiveApplicationPermissionLevelForCurrentUser().can(PermissionLevel.EDIT) &&
      !column.isFormulaic && !column.isExternallySynced && mobileSessionManager.getTableComponentById(tableId)?.tableDataManager()
        ?.canCurrentUserUpdateCellsInColumn(column.id, false) != true) View.VISIBLE
    else View.GONE
  }

  /**
   * Gets the sync visibility status for this column, based on whether it is externally synced.
   */
  private fun getSyncIconVisibilityForColumn(column: Column): Int {
    return if (column.isExternallySynced) View.VISIBLE
    else View.GONE
  }

  /**
   * Does this field depend on a foreign table for a row's contents? We need to know this
   * to listen to the data of foreign tables we depend on.
   */
  private fun dependsOnForeignTable(column: Column): Boolean {
    return column.type == ColumnType.FOREIGN_KEY ||
      (column.type == ColumnType.LOOKUP && column.typeOptions?.resultType == ColumnType.FOREIGN_KEY)
  }

  /**
   * A foreign key cell yields its linked row ids in stored order. A lookup whose result type is a
   * foreign key yields every linked id across all looked-up rows, and any other type yields an
   * empty list.
   */
  private fun getForeignRecordIds(column: Column, cellValueJsonElement: JsonElement): List<String> {
    if (column.type == ColumnType.FOREIGN_KEY) {
      return (ForeignKeyColumnTypeProvider.getForeignRecords(cellValueJsonElement)).map { it.foreignRowId }
    }
    if (column.type == ColumnType.LOOKUP && column.typeOptions?.resultType == ColumnType.FOREIGN_KEY) {
      // `distinct` drops repeats, so a record linked through two looked-up rows is requested once.
      return LookupColumnTypeProvider.getForeignKeyLookupCellValue(cellValueJsonElement)?.valuesByForeignRowId?.flatMap { it.value }
        ?.map { it.foreignRowId }?.distinct() ?: emptyList()
    }
    return emptyList()
  }
}
