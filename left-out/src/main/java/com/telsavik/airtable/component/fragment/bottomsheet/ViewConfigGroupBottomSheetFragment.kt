/*
 * Shows a bottom sheet for editing the active view's group levels and sends each edit to the sync
 * layer. onCreateView installs an adapter whose callback sends the edited list through
 * ModelSyncApi, using the session's active application, table and view ids. Between onResume and
 * onPause the fragment is registered with the active table's data manager. While registered, a
 * group-level change event for the active view reloads the adapter.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.group.ViewConfigGroupAdapter
import com.telsavik.airtable.event.TableViewGroupLevelsChangedEvent
import com.telsavik.airtable.model.api.GroupLevel
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

class ViewConfigGroupBottomSheetFragment : BaseBottomSheetFragment(
	R.string.view_config_group_bottom_sheet_title
) {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewGroup {
		val content = super.onCreateView(inflater, container, savedInstanceState)
		val layoutManager = LinearLayoutManager(context)
		// The same LinearLayoutManager instance is given to both the RecyclerView and the adapter,
		// so the adapter works with the list's own layout manager.
		content.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
			this.layoutManager = layoutManager
			this.adapter = ViewConfigGroupAdapter(
				linearLayoutManager = layoutManager,
				groupsUpdatedCallback = { applyGroups(it) }
			)
		}
		return content
	}

	private fun applyGroups(groupLevels: List<GroupLevel>) {
		// The ids are read when the callback fires, not when the sheet is built, so the levels go
		// to whichever view is active at that moment.
		val sessionManager = mobileSessionManagerInstance
		ModelSyncApi.applyGroupLevelsForView(
			applicationId = sessionManager.activeApplicationId,
			tableId = sessionManager.activeTableId,
			viewId = sessionManager.activeViewId,
			groups = groupLevels
		)
	}

	override fun onResume() {
		super.onResume()
		// Events arrive only while the sheet is resumed. If no table component is active, nothing
		// is registered and the list is never refreshed.
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.register(this)
	}

	override fun onPause() {
		super.onPause()
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.unregister(this)
	}

	@Subscribe
	@Suppress("unused")
	fun onActiveViewGroupLevelsChanged(event: TableViewGroupLevelsChangedEvent) {
		val activeView = mobileSessionManagerInstance.activeView
		// The event is ignored when no view is active or when it names another view. The new
		// levels are then read from the session's active view, not from the event.
		if (activeView == null || event.viewId != activeView.id) return

		// If the fragment's view is already gone, view is null and the event is dropped. The cast
		// relies on the adapter installed in onCreateView.
		view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.apply {
			val adapter = this.adapter as ViewConfigGroupAdapter
			adapter.refreshData(
				groupLevels = activeView.groupLevelsCollection
			)
		}
	}

}
