/*
 * Shows every record linked from one foreign-key cell as a full-screen card list. start() packs
 * the table, column and row ids and the current records (as JSON) into an intent. onCreate looks
 * up the table and column, builds the card view with a write-back callback, and fills the adapter
 * from that JSON. After that, two sources keep the list current: filtered cell-change events from
 * tableDataManager re-read the cell from rowRepository, and a flow collected while STARTED pushes
 * the table-to-row-unit map into the view. The Rx subscription lives in one CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.telsavik.airtable.activity.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsAdapter
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsCardRecyclerView
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Hilt fills the lateinit fields below during super.onCreate, so none of them may be read before
 * that call in onCreate.
 */
@AndroidEntryPoint
class AllLinkedRecordsActivity : Hilt_AllLinkedRecordsActivity() {

    @Inject
    lateinit var rowUnitRepository: RowUnitRepository

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    lateinit var tableDataManager: TableDataManager

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider

    @Inject
    lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * Assigned only after the table and column lookups succeed; if onCreate returns early it stays
     * null and updateRecords becomes a no-op.
     */
    private var adapter: LinkedRecordsAdapter? = null

    /**
     * Raw ids from the intent, with missing extras read as empty strings. The event filter, the
     * cell lookup and the callback take them as strings, and typed ids are made on demand with
     * assertModelIdType.
     */
    private var tableId = ""
    private var columnId = ""
    private var rowId = ""

    /**
     * Holds the table-event subscription, which is not tied to STARTED like the row-unit flow;
     * clearing it in onDestroy stops events reaching a destroyed activity.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips all setup when the activity is already finishing after super.onCreate.
        if (isFinishing) return

        val columnName: String
        val applicationId = applicationRepository.getActiveApplicationId()

        tableId = intent.getStringExtra(EXTRA_TABLE_ID) ?: ""
        columnId = intent.getStringExtra(EXTRA_COLUMN_ID) ?: ""
        rowId = intent.getStringExtra(EXTRA_ROW_ID) ?: ""

        // Both the table and the column must resolve; otherwise the activity finishes before any
        // layout is set. The column name later becomes the toolbar title, and a null name shows as
        // empty.
        val table = tableRepository.getTable(applicationId, tableId.assertModelIdType())
        val columnUnit = columnRepository.getColumn(applicationId, columnId.assertModelIdType())
        if (table != null && columnUnit != null) {
            columnName = columnUnit.name.orEmpty()
        } else {
            finish()
            return
        }

        setContentView(R.layout.activity_all_linked_records)

        // The callback comes from the FOREIGN_KEY column type with this cell's ids, options and
        // display type, so edits made in the list are written back to this single cell.
        val linkedRecordsCardRecyclerView = LinkedRecordsCardRecyclerView(
            activityContext = this,
            foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
            columnTypeProviderFactory = columnTypeProviderFactory,
            navigator = navigator,
            blanket = applicationRepository.activeAppBlanket,
            applicationId = applicationId,
            tableId = tableId.assertModelIdType(),
            rowId = rowId.assertModelIdType(),
            columnId = columnId.assertModelIdType(),
            columnTypeOptions = columnUnit.typeOptions,
            callback = columnTypeProviderFactory.provideColumnType(ColumnType.FOREIGN_KEY)
                .obtainOnCellValueSetCallback(
                    applicationId = applicationId.stringValue,
                    tableId = tableId,
                    rowId = rowId,
                    columnId = columnId,
                    opts = columnUnit.typeOptions,
                    displayType = columnUnit.displayType,
                    useNativeUpdater = false,
                    pagesContext = null,
                )
        )

        linkedRecordsCardRecyclerView.setHasFixedSize(true)
        // The cast assumes the view creates a LinkedRecordsAdapter and would throw otherwise.
        adapter = linkedRecordsCardRecyclerView.adapter as LinkedRecordsAdapter
        // Editing is enabled only if the current user may update cells in this column of the
        // resolved table.
        adapter?.setCanEdit(
            tableDataManager.canCurrentUserUpdateCellsInColumn(
                applicationId = applicationId,
                table = table,
                columnId = columnId.assertModelIdType(),
                isViewFilterTokenEditor = false,
            )
        )
        // The first render uses the JSON snapshot written by start(), not a fresh read from
        // rowRepository; later cell changes replace it through handleTableEvents.
        val foreignRecordData = intent.getStringExtra(EXTRA_FOREIGN_RECORDS)
        updateRecords(foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnlyWithDanglingCheck(foreignRecordData))
        val frameLayout = findViewById<FrameLayout>(R.id.recycler_view_wrapper)
        frameLayout.addView(
            linkedRecordsCardRecyclerView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setupToolbar(toolbar, title = columnName)

        // The second id parameter of isValidForIds is left at its default.
        disposable += tableDataManager.tableEventObservable
            .observeOn(mainThreadScheduler)
            .filter { event -> event.isValidForIds(tableId = tableId, rowId = rowId, columnId = columnId) }
            .subscribe(
                ::handleTableEvents,
                exceptionLogger::reportFatalException
            )

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so the view gets the latest map each time it becomes visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rowUnitRepository.streamTableIdToRowUnit(applicationRepository.getActiveApplicationId())
                    .collect {
                        linkedRecordsCardRecyclerView.updateTableIdToRowUnit(it)
                    }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * Closes this screen directly instead of using parent-activity navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    private fun updateRecords(foreignRecords: ForeignRecordsWithDanglingLinksCheck) {
        adapter?.updateForeignRecords(foreignRecords)
    }

    /**
     * Events arrive already filtered to this table, row and column. Only CellValueChanged reloads,
     * and the new value is read from rowRepository rather than the event. It goes through the same
     * dangling-link check as the initial intent data, so both paths render alike.
     */
    private fun handleTableEvents(tableEvent: TableEvent) {
        if (tableEvent is TableEvent.CellValueChanged) {
            val unwrappedCellData = rowRepository.getCellValue(
                applicationId = applicationRepository.getActiveApplicationId().stringValue,
                rowId = rowId,
                columnId = columnId,
            )

            updateRecords(
                foreignKeyColumnDataProvider
                    .getForeignRecordsForDisplayOnlyWithDanglingCheck(unwrappedCellData)
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(
            caller: Context,
            tableId: String,
            columnId: String,
            rowId: String,
            foreignRecords: List<ForeignRecord>,
        ) {
            // The records travel as one JSON list string because an intent extra cannot hold the
            // list directly. onCreate hands this string to
            // getForeignRecordsForDisplayOnlyWithDanglingCheck.
            val intent = Intent(caller, AllLinkedRecordsActivity::class.java)
                .putExtra(EXTRA_TABLE_ID, tableId)
                .putExtra(EXTRA_COLUMN_ID, columnId)
                .putExtra(EXTRA_ROW_ID, rowId)
                .putExtra(
                    EXTRA_FOREIGN_RECORDS,
                    Json.encodeToString(ListSerializer(ForeignRecord.serializer()), foreignRecords),
                )
            // Started from the caller's context with no flags added, so it opens as a normal new
            // activity on top of the caller.
            caller.startActivity(intent)
        }
    }
}

/**
 * Extra keys shared by start() and onCreate(); changing one breaks the handoff between them.
 * Intent extra key. Senders and readers must use the same string.
 */
private const val EXTRA_TABLE_ID = "table_id"
private const val EXTRA_COLUMN_ID = "column_id"
private const val EXTRA_ROW_ID = "row_id"
private const val EXTRA_FOREIGN_RECORDS = "foreign_records"
