/*
 * Shows a bottom sheet for editing the active view's sort configuration. When the adapter applies
 * a SortConfig, the fragment first replaces the view's sort config in the active table's data
 * manager, marked as locally generated. It then sends the same config through ModelSyncApi. While
 * resumed it listens to the data manager and refreshes the list from sort-change events for the
 * active view, skipping events flagged isFromSelf.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.sort.ViewConfigSortAdapter
import com.telsavik.airtable.event.TableViewConfigSortChangedEvent
import com.telsavik.airtable.model.api.SortConfig
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

class ViewConfigSortBottomSheetFragment : BaseBottomSheetFragment(
	R.string.view_config_sort_bottom_sheet_title
) {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewGroup {
		val content = super.onCreateView(inflater, container, savedInstanceState)
		val layoutManager = LinearLayoutManager(context)
		content.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
			this.layoutManager = layoutManager
			this.adapter = ViewConfigSortAdapter(
				linearLayoutManager = layoutManager,
				applyCallback = { applySortConfig(it) }
			)
		}
		return content
	}

	private fun applySortConfig(sortConfig: SortConfig) {
		val sessionManager = mobileSessionManagerInstance
		// With no active table component, neither the local replace nor the sync call runs, and
		// the applied config is dropped.
		sessionManager.activeTableComponent?.apply {
			// viewId is read once, so the local update and the sync call are sure to target the
			// same view.
			val viewId = sessionManager.activeViewId
			// The local model is changed before the sync request is sent, so the table's data
			// manager already holds the new sort when ModelSyncApi is called.
			this.tableDataManager().viewReplaceSortConfig(
				viewId = viewId,
				sortConfig = sortConfig,
				isSortConfigLocallyGenerated = true
			)
			// tableId comes from this component's table rather than the session's activeTableId.
			// This ties the sync call to the table whose data manager was just updated.
			ModelSyncApi.applySortsForView(
				applicationId = sessionManager.activeApplicationId,
				tableId = this.table().id,
				viewId = viewId,
				sortConfig = sortConfig
			)
		}
	}

	override fun onResume() {
		super.onResume()
		// The subscriber is registered only while the fragment is resumed, and only if a table
		// component is active.
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.register(this)
	}

	override fun onPause() {
		super.onPause()
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.unregister(this)
	}

	@Subscribe
	@Suppress("unused")
	fun onTableViewConfigSortChanged(event: TableViewConfigSortChangedEvent) {
		// No need to update our list if the event is for another view or the event was from us
		if (event.viewId != mobileSessionManagerInstance.activeViewId
			|| event.isFromSelf) return

		// The list is refreshed from the event's own sortConfig, not read back from the session. A
		// destroyed view drops the event.
		view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.apply {
			val adapter = this.adapter as ViewConfigSortAdapter
			adapter.refreshData(
				sortConfig = event.sortConfig
			)
		}
	}

}
