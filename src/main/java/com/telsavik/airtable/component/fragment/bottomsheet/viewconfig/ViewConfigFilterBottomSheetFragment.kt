/*
 * Shows the active view's filter conditions in a bottom-sheet RecyclerView backed by a
 * ViewConfigFilterAdapter that ViewConfigFilterPresenter drives, and opens separate sheets for
 * editing one condition or a condition group. onCreateView builds the adapter with callbacks for
 * scrolling, opening editors and clearing focus, attaches the presenter, and keeps the toolbar
 * title in step with the table's row unit. onViewCreated asks the presenter to refresh whenever
 * the active view's filter config emits while the keyboard is hidden. onDismiss detaches all three
 * presenters before the dialog goes away.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig

import com.telsavik.airtable.core.lib.basevalues.TableId
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.utils.streamKeyboardVisibility
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterAdapter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionBottomSheet
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionPresenter
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit.FilterEditConditionGroupBottomSheet
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit.FilterEditConditionGroupPresenter
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

@AndroidEntryPoint
class ViewConfigFilterBottomSheetFragment : Hilt_ViewConfigFilterBottomSheetFragment(R.string.filter_fragment_title) {
  @Inject lateinit var presenter: ViewConfigFilterPresenter
  @Inject lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory
  @Inject lateinit var activeApplication: Provider<Application>
  @Inject lateinit var activeTable: Provider<Table>
  @Inject lateinit var rowUnitRepository: RowUnitRepository
  @Inject lateinit var viewRepository: ViewRepository

  @Inject lateinit var editConditionPresenter: FilterEditConditionPresenter
  @Inject lateinit var editConditionGroupPresenter: FilterEditConditionGroupPresenter

  override val shouldDismissOnPause: Boolean = false

  private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)

  private var recyclerView: RecyclerView? = null
  private lateinit var filterAdapter: ViewConfigFilterAdapter

  /**
   * Pixel gap kept above a row that scrollToIndex brings into view; read from a dimension resource
   * in onCreate.
   */
  private var scrollOffset: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // DialogFragment reads its style when the dialog is created, so this must run in onCreate,
    // before that happens.
    setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    scrollOffset = resources.getDimensionPixelSize(R.dimen.padding_large)
  }
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): ViewGroup {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    recyclerView = view.findViewById(R.id.bottom_sheet_recycler_view)
    // The adapter receives this fragment's private methods as callbacks, so scrolling, opening the
    // edit sheets and hiding the keyboard are all handled here rather than in the adapter.
    filterAdapter = ViewConfigFilterAdapter(
      applicationRepository.getActiveApplicationId(),
      requireContext(),
      ::scrollToIndex,
      activeTable.get().id.assertModelIdType(TableId::class.java),
      columnTypeProviderFactory,
      applicationRepository.activeAppBlanket,
      ::showEditConditionBottomSheet,
      ::showEditConditionGroupBottomSheet,
      ::clearFocus,
    )
    recyclerView?.let {
      it.layoutManager = layoutManager
      it.adapter = filterAdapter
    }
    // The presenter is attached only after the adapter is built and set on the list, so it has a
    // live target from its first update.
    presenter.onAttach(filterAdapter)

    val activeApplicationIdString = activeApplication.get()?.id
    // A null or empty id from the active application falls back to a newly created ApplicationId,
    // so the row-unit stream below always gets a typed id.
    val activeApplicationId = if (activeApplicationIdString.isNullOrEmpty()) {
      AirtableModelId.create(ApplicationId::class.java)
    } else {
      activeApplicationIdString.assertModelIdType(ApplicationId::class.java)
    }

    // Each emission replaces the adapter's table-to-row-unit map and retitles the toolbar; when
    // the active table has no entry, the title uses RowUnit.RECORD.
    collectWhileStarted(rowUnitRepository.streamTableIdToRowUnit(activeApplicationId)) {
      filterAdapter.tableIdToRowUnit = it

      view.findViewById<Toolbar>(R.id.toolbar).title = context?.getRowUnitString(
        RowUnitStringsResource.FILTER_FRAGMENT_TITLE,
        it[activeTable.get()?.id] ?: RowUnit.RECORD,
      )
    }
    
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // flatMapLatest swaps to emptyFlow while the keyboard is up, which cancels the filter-config
    // subscription so rows are not refreshed under the user's typing. Once the keyboard hides, it
    // subscribes again, and each config emission calls refreshData.
    collectWhileStarted(
      view.streamKeyboardVisibility()
        .flatMapLatest { keyboardVisible ->
          if (keyboardVisible) {
            emptyFlow()
          } else {
            viewRepository.streamActiveViewFilterConfig()
          }
        }
    ) {
      presenter.refreshData()
    }
  }

  override val isInjectedByHilt: Boolean = true

  override fun onDismiss(dialog: DialogInterface) {
    // All three presenters are detached before super.onDismiss, so none keeps this fragment's
    // adapter or the edit sheets as its target after dismissal.
    presenter.onDetach()
    editConditionPresenter.onDetach()
    editConditionGroupPresenter.onDetach()

    viewLogger.logFiltersMenuClosed()

    super.onDismiss(dialog)
  }

  private fun scrollToIndex(index: Int) {
    // For example, index 3 with an offset of 24 px places row 3's top edge 24 px below the top of
    // the list.
    layoutManager.scrollToPositionWithOffset(index, scrollOffset)
  }

  private fun showEditConditionBottomSheet(filterId: String) {
    // Returns without doing anything when the fragment has no activity, since there is then no
    // fragment manager to show the sheet on.
    val fragmentManager = activity?.supportFragmentManager ?: return
    val fragmentTag = FilterEditConditionBottomSheet.TAG
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
    // Don't show the bottom sheet if it's already showing.
    if (existingFragment == null) {
      val fragment = FilterEditConditionBottomSheet()
      // The presenter is given the sheet, the filter id and the adapter before show, so it is
      // bound before the sheet is displayed.
      editConditionPresenter.onAttach(fragment, filterId, filterAdapter)
      fragment.show(fragmentManager, fragmentTag)
    }
  }

  private fun showEditConditionGroupBottomSheet(filterId: String) {
    val fragmentManager = activity?.supportFragmentManager ?: return
    val fragmentTag = FilterEditConditionGroupBottomSheet.TAG
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
    // Don't show the bottom sheet if it's already showing.
    if (existingFragment == null) {
      val fragment = FilterEditConditionGroupBottomSheet()
      // Same flow as showEditConditionBottomSheet, but for a condition group, with its own tag and
      // presenter.
      editConditionGroupPresenter.onAttach(fragment, filterId, filterAdapter)
      fragment.show(fragmentManager, fragmentTag)
    }
  }

  private fun clearFocus() {
    recyclerView?.clearFocus()
    // The keyboard is hidden using the list's window token; if the list view is gone, that token
    // is null.
    val imm = (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
    imm?.hideSoftInputFromWindow(recyclerView?.windowToken, 0)
  }
}
