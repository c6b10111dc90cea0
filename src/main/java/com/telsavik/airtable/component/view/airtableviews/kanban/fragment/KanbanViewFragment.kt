/*
 * Shows a table's records as a horizontal list of kanban stacks, using a KanbanViewAdapter and a
 * KanbanDragDropManager that both work on the same RecyclerView. Row opens and scrolls are
 * reported to the activity-scoped AirtableViewUiEventViewModel, and opening a row navigates to its
 * record detail view. Row ids and the search query arrive through renderRows and setSearchTerm and
 * are stored in KanbanFragmentViewModel. They come back through streamRowData, whose emissions
 * refresh the adapter. The adapter must be built in onViewCreated before that stream is collected,
 * because the collector writes into it.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanViewAdapter
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.databinding.FragmentKanbanViewBinding
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class KanbanViewFragment: Hilt_KanbanViewFragment() {
    companion object : FragmentCompanionWithArguments<KanbanViewFragment, KanbanViewFragmentArguments>

    /**
     * Assigned in onViewCreated. Reading it earlier throws, which is why the row stream is only
     * collected after the assignment.
     */
    private lateinit var kanbanViewAdapter: KanbanViewAdapter
    private val viewBinding by viewBinding(FragmentKanbanViewBinding::bind)
    /**
     * Scoped to the activity, so other screens observing the same UI events see what this fragment
     * reports. The view model below is scoped to this fragment only.
     */
    private val uiEventViewModel: AirtableViewUiEventViewModel by activityViewModels()
    private val viewModel: KanbanFragmentViewModel by viewModels()

    @Inject lateinit var mobileSessionManager: MobileSessionManager
    @Inject lateinit var recordEventLogger: RecordEventLogger
    @Inject lateinit var permissionsManager: PermissionsManager
    @Inject lateinit var tableRepository: TableRepository
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var rowRepository: RowRepository
    @Inject lateinit var tableDataManager: TableDataManager
    @Inject lateinit var applicationRepository: ApplicationRepository
    @Inject lateinit var columnRepository: ColumnRepository
    @Inject lateinit var getApplicationColorDefinitionUseCase: GetApplicationColorDefinitionUseCase
    /**
     * A single instance that is attached only when the width check in onViewCreated passes.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned. The viewBinding delegate later binds to this same view
        // through FragmentKanbanViewBinding::bind.
        return FragmentKanbanViewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A horizontal layout places the stacks side by side, so the user moves between stacks by
        // scrolling sideways.
        viewBinding.kanbanStackList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val args = requireFragmentArguments()
        // The drag-drop manager receives the same RecyclerView that hosts the adapter. The adapter
        // scrolls between stacks through snapToPosition, and onRowOpened ignores its middle
        // argument, using only the table id and the record id.
        kanbanViewAdapter = KanbanViewAdapter(
            context = requireContext(),
            dragDropManager = KanbanDragDropManager(
                kanbanRecyclerView = viewBinding.kanbanStackList,
                mobileSessionManager = mobileSessionManager,
                recordLogger = recordEventLogger,
                rowRepository = rowRepository,
                columnRepository = columnRepository,
            ),
            permissionsManager = permissionsManager,
            applicationRepository = applicationRepository,
            tableRepository = tableRepository,
            rowRepository = rowRepository,
            columnRepository = columnRepository,
            tableDataManager = tableDataManager,
            getApplicationColorDefinitionUseCase = getApplicationColorDefinitionUseCase,
            showOrHideEmptyState = { },
            snapToPosition = { viewBinding.kanbanStackList.smoothScrollToPosition(it) },
            onRowOpened = { tableId, _, recordId ->
                uiEventViewModel.onRowOpened(args.viewId)
                navigator.navigateToRecordDetailView(
                    context = requireContext(),
                    tableId = tableId.stringValue,
                    viewId = args.viewId.stringValue,
                    rowId = recordId.stringValue,
                )
            },
            onChildScroll = {
                uiEventViewModel.onContentScrolled(args.viewId)
            },
        )
        viewBinding.kanbanStackList.adapter = kanbanViewAdapter
        viewBinding.kanbanStackList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only horizontal movement counts as a content scroll here. Vertical scrolling
                // inside a stack is reported separately through onChildScroll.
                if (abs(dx) > 0) {
                    uiEventViewModel.onContentScrolled(args.viewId)
                }
            }
        })

        // Enable paging for smaller screens
        if (DipUtils.getScreenWidthPixels(requireContext()) / resources.getDimensionPixelSize(R.dimen.kanban_view_stack_width) == 1) {
            // The check uses integer division. For example, a 1080px screen with 800px stacks
            // gives 1, so snapping is attached. A 1600px screen gives 2, so it is not. A screen
            // narrower than one stack gives 0 and also gets no snapping.
            pagerSnapHelper.attachToRecyclerView(viewBinding.kanbanStackList)
        }

        // Each emission replaces the adapter's row units, search query and row list together.
        viewModel.streamRowData()
            .collectLatestWhileStarted { data ->
                kanbanViewAdapter.dataManager.tableIdToRowUnit = data.rowUnits
                kanbanViewAdapter.currentSearchQuery = data.searchQuery
                // This is called last so that the refresh reads the row units and search query
                // assigned just above.
                kanbanViewAdapter.refreshData(data.rowIds.map { it.value })
            }
    }

    override fun renderRows(rows: List<RowId>) {
        // The ids are not handed to the adapter directly. The adapter is updated when the view
        // model's stream emits them.
        viewModel.setRowIds(rows)
    }

    override fun setSearchTerm(searchQuery: String) {
        // Like renderRows, this only updates the view model. The adapter picks up the new query
        // from the next stream emission.
        viewModel.setSearchQuery(searchQuery)
    }
}
