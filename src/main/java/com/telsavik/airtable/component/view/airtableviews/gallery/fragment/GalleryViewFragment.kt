/*
 * Shows a list of rows as a grid of cards whose column count comes from the screen width. Row ids
 * and the search query arrive through renderRows and setSearchTerm and are stored in the
 * fragment's view model. That view model streams them back as combined render data, which is
 * pushed into the adapter while the fragment is started. Row opens and vertical scrolls are
 * reported to an activity-scoped event view model, and opening a row navigates to the record
 * detail view using the fragment's table and view ids.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.activity.search.AirtableViewUiEventViewModel
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.common.ui.utils.DipUtils
import com.telsavik.airtable.component.view.airtableviews.RecordItemClickListener
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryViewAdapter
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.databinding.FragmentGalleryViewBinding
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.navigation.core.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class GalleryViewFragment : Hilt_GalleryViewFragment() {

    companion object : FragmentCompanionWithArguments<GalleryViewFragment, GalleryViewFragmentArguments>

    @Inject lateinit var applicationRepository: ApplicationRepository
    @Inject lateinit var tableRepository: TableRepository
    @Inject lateinit var viewRepository: ViewRepository
    @Inject lateinit var rowRepository: RowRepository
    @Inject lateinit var columnRepository: ColumnRepository
    @Inject lateinit var navigator: Navigator

    private val viewBinding by viewBinding(FragmentGalleryViewBinding::bind)
    private val viewModel by viewModels<GalleryViewFragmentViewModel>()
    private val uiEventViewModel by activityViewModels<AirtableViewUiEventViewModel>()

    /**
     * Assigned in onViewCreated. renderRows and setSearchTerm only reach the view model, never
     * this adapter.
     */
    private lateinit var galleryViewAdapter: GalleryViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding shadows the property and is used only for its root view.
        val viewBinding = FragmentGalleryViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen width is divided by the minimum card width, so 1080 px over 300 px gives 3
        // columns. A minimum wider than the screen divides to 0, and the coercion raises it to 1,
        // because GridLayoutManager rejects a span count below 1.
        val columnCount = (DipUtils.getScreenWidthPixels(requireContext()) /
                requireContext().resources.getDimensionPixelSize(R.dimen.gallery_view_minimum_card_width)).coerceAtLeast(1)
        val args = requireFragmentArguments()
        viewBinding.galleryViewList.layoutManager = GridLayoutManager(requireContext(), columnCount)
        galleryViewAdapter = GalleryViewAdapter(
            context = requireContext(),
            cardColumnCount = columnCount,
            applicationRepository = applicationRepository,
            tableRepository = tableRepository,
            viewRepository = viewRepository,
            rowRepository = rowRepository,
            columnRepository = columnRepository,
        ).apply {
            // Called with the opened row's id. It records the open for this view, then navigates
            // with the table and view ids from this fragment's arguments.
            this.onRowOpened = {
                uiEventViewModel.onRowOpened(viewId = args.viewId)
                navigator.navigateToRecordDetailView(
                    context = viewBinding.galleryViewList.context,
                    tableId = args.tableId.stringValue,
                    viewId = args.viewId.stringValue,
                    rowId = it.stringValue,
                )
            }
        }
        viewBinding.galleryViewList.adapter = galleryViewAdapter

        // On a tap, the open is reported first, and then only a RecordItemCard is asked to open
        // its record. Any other view type is ignored after the report.
        viewBinding.galleryViewList.addOnItemTouchListener(
            RecordItemClickListener(
                context = viewBinding.galleryViewList.context,
                listener = RecordItemClickListener.OnItemClickListener { view, _ ->
                    val viewArgs = this@GalleryViewFragment.requireFragmentArguments()
                    uiEventViewModel.onRowOpened(viewId = viewArgs.viewId)
                    (view as? RecordItemCard)?.openDetailedRecord()
                }
            )
        )

        viewBinding.galleryViewList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement counts. Horizontal-only scrolls, and callbacks where dy
                // is 0, are not reported.
                if (abs(dy) > 0) {
                    uiEventViewModel.onContentScrolled(
                        viewId = this@GalleryViewFragment.requireFragmentArguments().viewId
                    )
                }
            }
        })

        // Because collection uses the latest value, a newer emission cancels work still running on
        // an older one.
        viewModel.streamRowData().collectLatestWhileStarted { rowDataForRendering ->
            galleryViewAdapter.tableIdToRowUnit = rowDataForRendering.rowUnits
            galleryViewAdapter.currentSearchQuery = rowDataForRendering.searchQuery
            // The RowId wrappers are unwrapped to their raw values for the adapter.
            galleryViewAdapter.refreshData(rowDataForRendering.rowIds.map { it.value })
        }
    }

    /**
     * Rows are not handed to the adapter directly. The view model re-emits them through
     * streamRowData.
     */
    override fun renderRows(rows: List<RowId>) {
        viewModel.setRowIds(rows)
    }

    /**
     * Like renderRows, the query goes through the view model stream and reaches the adapter as
     * currentSearchQuery.
     */
    override fun setSearchTerm(searchQuery: String) {
        viewModel.setSearchQuery(searchQuery)
    }
}
