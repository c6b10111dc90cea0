/*
 * Shows table rows as a grid inside a fragment: a header row and a scrolling body are inflated
 * from a layout, the body gets an adapter built on the injected repositories, and both are
 * refreshed from view model streams. Cell selection is held in a local object whose setter asks
 * the adapter to redraw the rows of the old and the new selection. Scrolls of the body or header,
 * cell edits and row opens are reported to an activity-scoped event view model. Rows and search
 * terms handed to the fragment go to the view model, whose streams then drive the header and body
 * refreshes.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel
import com.telsavik.airtable.android.core.lib.interfaces.ThrowingExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.utils.alsoTriggerEmissionsWith
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelection
import com.telsavik.airtable.component.view.airtableviews.grid.CellSelectionManager
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBodyAdapter
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.listener.GridTableHorizontalScrollListener
import com.telsavik.airtable.component.view.airtableviews.grid.listener.PrimaryCellOpacityScrollListener
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableHeaderRow
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.navigation.core.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GridViewFragment : Hilt_GridViewFragment() {

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var viewRepository: ViewRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var tableDataManager: TableDataManager

    @Inject
    lateinit var navigator: Navigator

    private val viewModel by viewModels<GridDataViewFragmentViewModel>()
    /**
     * Scoped to the activity, so fragments of the same activity share this event view model, while
     * viewModel above belongs to this fragment alone.
     */
    private val uiEventViewModel by activityViewModels<AirtableViewUiEventViewModel>()

    /**
     * Assigned in onViewCreated; the selection setter and the body collector both read it, and
     * reading it before assignment throws.
     */
    private lateinit var gridTableBodyAdapter: GridTableBodyAdapter

    /**
     * Built once per view and reused, so the adapter and the primary-cell opacity listener both
     * get the same instance. It is created in onViewCreated, since it reads the header and body
     * views.
     */
    private lateinit var horizontalScrollListener: GridTableHorizontalScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_grid_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = requireFragmentArguments()
        val context = requireContext()
        // The setter redraws the previous row and then the new one, so the old highlight is
        // cleared and the new one drawn; a null on either side skips that call. If both selections
        // are in the same row, that row is updated twice.
        val cellSelectionManager = object : CellSelectionManager {
            override var cellSelection: CellSelection? = null
                set(value) {
                    val oldSelection = field

                    field = value

                    oldSelection?.let { gridTableBodyAdapter.onUpdateCellSelection(it.rowId) }
                    value?.let { gridTableBodyAdapter.onUpdateCellSelection(it.rowId) }
                }

            // Clearing goes through the setter, so the row that held the selection is still
            // redrawn.
            override fun clearCellSelectionWithUndo(undoableAction: UndoableAction) {
                cellSelection = null
            }
        }

        horizontalScrollListener = GridTableHorizontalScrollListener(headerView.getRecyclerView(), gridTableBody)
        // onRowOpened drops its first two arguments and forwards only the row id; onCellEdit uses
        // the view id read once when the view was created.
        gridTableBodyAdapter = GridTableBodyAdapter(
            context = context,
            horizontalScrollListener = horizontalScrollListener,
            onDataChanged = { _, _ -> },
            cellSelectionManager = cellSelectionManager,
            exceptionLogger = ThrowingExceptionLogger,
            applicationRepository = applicationRepository,
            viewRepository = viewRepository,
            rowRepository = rowRepository,
            columnRepository = columnRepository,
            tableDataManager = tableDataManager,
            onRowOpened = { _, _, rowId -> onRowOpened(rowId) },
            onCellEdit = { uiEventViewModel.onCellEdit(arguments.viewId) },
        )
        gridTableBody.adapter = gridTableBodyAdapter

        // Reports any scroll of the body or header to the UI event view model
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only true when both deltas are zero, as in the onScrolled(0, 0) call
                // RecyclerView makes after a layout pass, so such calls are not reported as user
                // scrolls.
                if (Math.abs(dy) <= 0 && Math.abs(dx) <= 0) {
                    return
                }
                uiEventViewModel.onContentScrolled(requireFragmentArguments().viewId)
            }
        }
        gridTableBody.addOnScrollListener(scrollListener)
        headerView.getRecyclerView().addOnScrollListener(scrollListener)

        // This uses the View-level listener, which holds one listener at a time, separate from the
        // RecyclerView scroll listeners added above.
        headerView.getRecyclerView().setOnScrollChangeListener(
            PrimaryCellOpacityScrollListener(
                context,
                horizontalScrollListener,
                gridTableBody,
            )
        )

        headerView.setColumnEditingEnabled(arguments.columnEditingEnabled)

        collectLatestWhileStarted(viewModel.headerRowColumnsStream) { headerView.refreshData(it) }

        collectLatestWhileStarted(
            viewModel.bodyDataStream
                .alsoTriggerEmissionsWith(viewModel.headerRowColumnsStream)
        ) { bodyData ->
            val gridTableBodyAdapter = gridTableBodyAdapter
            // The query and row units are set before refreshData so that the refresh binds rows
            // with the current values.
            gridTableBodyAdapter.currentSearchQuery = bodyData.searchQuery
            gridTableBodyAdapter.tableIdToRowUnit = bodyData.rowUnits
            // Body row ids are wrapped in RowId in their original order, e.g. ids "a" and "b"
            // become two RowId values, "a" first.
            val rowIds = bodyData.bodyRows.map { it.id }.map(::RowId)
            gridTableBodyAdapter.refreshData(rowIds)
        }
    }

    /**
     * The event is reported before navigation starts; the ids are passed on as plain strings.
     */
    private fun onRowOpened(rowId: RowId) {
        val arguments = requireFragmentArguments()
        uiEventViewModel.onRowOpened(arguments.viewId)

        navigator.navigateToRecordDetailView(
            requireContext(),
            tableId = arguments.tableId.stringValue,
            viewId = arguments.viewId.stringValue,
            rowId = rowId.stringValue,
        )
    }

    /**
     * The rows only reach the adapter once the view model's body stream emits and the collector
     * above calls refreshData.
     */
    override fun renderRows(rows: List<RowId>) {
        viewModel.setBodyRows(rows)
    }

    /**
     * Like renderRows, this reaches the adapter only through the body stream, which carries the
     * query as bodyData.searchQuery.
     */
    override fun setSearchTerm(searchQuery: String) {
        viewModel.setSearchQuery(searchQuery)
    }

    /**
     * Looked up on every access through requireView, which throws when the fragment has no view,
     * so this is only usable between onCreateView and view destruction.
     */
    private val headerView: GridTableHeaderRow
        get() = requireView().findViewById(R.id.grid_header_row)

    private val gridTableBody: GridTableBody
        get() = requireView().findViewById(R.id.grid_table_body)


    companion object : FragmentCompanionWithArguments<GridViewFragment, GridViewFragmentArguments>
}
