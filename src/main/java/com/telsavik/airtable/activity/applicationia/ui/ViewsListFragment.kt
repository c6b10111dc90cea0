/*
 * Shows the views of one table as a list that can be filtered by text and reordered by dragging
 * views and sections, and reports user taps back to the host as parcelable results. The table id
 * comes in as a fragment argument. The activity-scoped shared view model supplies the views stream
 * for that table and performs moves. The fragment's own view model applies the filter query,
 * exposes the permission level and handles reorder errors and refreshes. Each view state updates
 * the spinner, error message and list, and every tap becomes a FragmentResult sent through
 * setFragmentResult.
 */
package com.telsavik.airtable.activity.applicationia.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Stable
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherViewModel
import com.telsavik.airtable.activity.applicationia.model.ViewReorderError
import com.telsavik.airtable.activity.applicationia.model.ViewsListFragmentViewState
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithResults
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.FragmentViewsListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
internal class ViewsListFragment :
	Hilt_ViewsListFragment(),
	ViewSwitcherListAdapter.UserInteractionHandler {
	companion object : FragmentCompanionWithArguments<ViewsListFragment, FragmentArguments>,
		FragmentCompanionWithResults<ViewsListFragment, FragmentResult> {
		/**
		 * Both strings are fixed keys for this fragment's results, so changing either changes what
		 * result listeners see.
		 */
		override val fragmentResultKey = "views_list_fragment_results"
		override val fragmentBundleKey = "view_list_fragment_results_bundle"
	}

	@Stable
	@Parcelize
	data class FragmentArguments(
		val tableId: String,
	) : Parcelable

	/**
	 * Scoped to the activity rather than this fragment, so its views stream and move calls are
	 * shared beyond this screen.
	 */
	private val sharedViewModel by activityViewModels<TableViewSwitcherViewModel>()

	private val viewModel by viewModels<ViewsListFragmentViewModel>()

	/**
	 * Built once per fragment instance with the fragment itself as the handler, so row taps and
	 * drag outcomes arrive at the overrides below.
	 */
	private val recyclerViewAdapter = ViewSwitcherListAdapter(this)

	private val binding by viewBinding(FragmentViewsListBinding::bind)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Only the root is returned; the binding delegate later binds to this same view through
		// bind.
		return FragmentViewsListBinding.inflate(inflater, container, false).root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.apply {
			viewsListRecyclerView.layoutManager = LinearLayoutManager(context).apply {
				orientation = LinearLayoutManager.VERTICAL
			}
			viewsListRecyclerView.adapter = recyclerViewAdapter
			recyclerViewAdapter.apply {
				// Enabled here, but handleViewState turns reordering off whenever the current
				// state reports a filtered list.
				setIsReorderable(true)
				itemTouchHelper.attachToRecyclerView(viewsListRecyclerView)
			}
			viewsListFilterEdittext.addTextChangedListener(
				object : TextWatcher {
					override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
					override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
					override fun afterTextChanged(s: Editable?) {
						// For example, typing "a" shows the clear button and deleting back to ""
						// hides it again.
						viewsListFilterClearButton.isVisible = !s.isNullOrEmpty()
						viewModel.updateFilterQuery(s.toString())
					}
				}
			)
			viewsListFilterClearButton.setOnClickListener {
				// Clearing the text fires afterTextChanged, which hides the button and sends an
				// empty query.
				viewsListFilterEdittext.text.clear()
			}
			viewsListFilterSettingsButton.setOnClickListener {
				setFragmentResult(FragmentResult.FilterSettingsClicked)
			}
		}
		// Collection starts only after the adapter and listeners are in place, so the first state
		// lands in a ready list.
		collectFromStates()
	}

	private fun collectFromStates() {
		// The filter is layered over the shared per-table stream, and only the latest state is
		// handled.
		viewModel.applyFilterQueryToViewsList(
			sharedViewModel.streamViewsListForTable(tableId = requireFragmentArguments().tableId)
		).collectLatestWhileStarted { viewState ->
			handleViewState(viewState)
		}

		viewModel.getPermissionsStream().collectLatestWhileStarted {
			recyclerViewAdapter.userPermissionLevel = it
		}
	}

	private fun handleViewState(viewState: ViewsListFragmentViewState) {
		when (viewState) {
			is ViewsListFragmentViewState.Success -> {
				binding.root.isEnabled = viewState.isRootViewEnabled
				// A filtered state blocks dragging; an unfiltered one allows it again.
				recyclerViewAdapter.setIsReorderable(!viewState.isViewListFiltered())
				renderViewList(viewState.viewListRows())
			}

			ViewsListFragmentViewState.Failure -> showError()
			// Loading only shows the spinner and leaves the list and error message as they were.
			ViewsListFragmentViewState.Loading -> setLoading(true)
		}
	}

	private fun setLoading(shouldShow: Boolean) {
		binding.loadingSpinner.isVisible = shouldShow
	}

	private fun showError() {
		setLoading(false)
		binding.viewsListRecyclerView.isVisible = false
		binding.errorMessage.isVisible = true
	}

	private fun renderViewList(list: List<ViewListViewModel>) {
		setLoading(false)
		binding.errorMessage.isVisible = false
		binding.viewsListRecyclerView.isVisible = true
		// Called only for Success, so it undoes whatever showError hid.
		recyclerViewAdapter.submitList(list)
	}

	override fun onViewRowClicked(viewId: ViewId) {
		setFragmentResult(
			FragmentResult.NavigateToView(
				destinationTableId = requireFragmentArguments().tableId,
				destinationViewId = viewId
			)
		)
	}

	override fun onViewRowOptionsClicked(viewId: ViewId) {
		setFragmentResult(
			result = FragmentResult.EditViewMetadata(
				destinationTableId = requireFragmentArguments().tableId,
				destinationViewId = viewId
			)
		)
	}

	override fun onViewReordered(
		viewId: ViewId,
		viewSectionId: ViewSectionId?,
		targetIndex: Int,
	) {
		// The String argument becomes a TableId here, and the adapter's index is passed on as a
		// proposed target, not a final one.
		sharedViewModel.moveView(
			tableId = requireFragmentArguments().tableId.assertModelIdType(TableId::class.java),
			viewId = viewId,
			viewSectionId = viewSectionId,
			proposedTargetIndex = targetIndex
		)
	}

	override fun onViewReorderError(error: ViewReorderError) {
		viewModel.reportViewReorderError(error)
	}

	override fun onViewSectionReordered(viewSectionId: ViewSectionId, targetIndex: Int) {
		sharedViewModel.moveSection(
			tableId = requireFragmentArguments().tableId.assertModelIdType(TableId::class.java),
			viewSectionId = viewSectionId,
			targetIndex = targetIndex
		)
	}

	override fun onViewSectionReorderCancelled() {
		// An abandoned section drag leaves no move to apply, so the list is reloaded from the view
		// model instead.
		viewModel.refreshViewsList()
	}

	override fun onSectionRowOptionsClicked(viewSectionId: ViewSectionId) {
		setFragmentResult(
			result = FragmentResult.EditSectionMetadata(
				tableId = requireFragmentArguments().tableId,
				viewSectionId = viewSectionId,
			)
		)
	}

	override fun onUnsupportedViewRowClicked(viewId: ViewId, viewType: String) {
		setFragmentResult(
			result = FragmentResult.UnsupportedViewClicked(
				viewId = viewId,
				viewType = viewType,
			)
		)
	}

	/**
	 * Every result is Parcelable so it can travel in a Bundle. NavigateToView and EditViewMetadata
	 * hold the same fields but mean different actions, and UnsupportedViewClicked carries the view
	 * type instead of a table id.
	 */
	sealed interface FragmentResult : Parcelable {
		@Stable
		@Parcelize
		data class NavigateToView(val destinationTableId: String, val destinationViewId: ViewId) : FragmentResult

		@Stable
		@Parcelize
		data class UnsupportedViewClicked(val viewId: ViewId, val viewType: String) : FragmentResult

		@Stable
		@Parcelize
		data class EditViewMetadata(val destinationTableId: String, val destinationViewId: ViewId) : FragmentResult

		@Stable
		@Parcelize
		data class EditSectionMetadata(
			val tableId: String,
			val viewSectionId: ViewSectionId,
		) : FragmentResult

		@Stable
		@Parcelize
		object FilterSettingsClicked : FragmentResult
	}
}
