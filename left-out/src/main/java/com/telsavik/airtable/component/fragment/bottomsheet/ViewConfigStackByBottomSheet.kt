/*
 * Shows a bottom sheet for picking the single field that the active view is stacked by. Picking a
 * column builds one new group level from that column id and sends it through ModelSyncApi for the
 * session's active application, table and view. While resumed, the sheet is registered with the
 * active table's data manager. Column-order and row-order events for the active view then make the
 * adapter rebind every row. The handlers pass the adapter no new data; they only call
 * notifyDataSetChanged.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.config.stackby.ViewConfigStackByAdapter
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent
import com.telsavik.airtable.event.TableViewRowOrderChangedEvent
import com.telsavik.airtable.model.api.generateNewGroupLevel
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

class ViewConfigStackByBottomSheet : BaseBottomSheetFragment(
	R.string.kanban_choose_grouping_field_title
) {

	/**
	 * The session manager is fetched once, when the fragment is constructed, and kept for its
	 * lifetime. The other sheets read mobileSessionManagerInstance on each use; this one keeps
	 * using the manager captured here even if the active session later changes.
	 */
	private val mobileSessionManager: MobileSessionManager = AirtableApp.instance.activeSessionComponent.sessionManager()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewGroup {
		val content = super.onCreateView(inflater, container, savedInstanceState)
		val layoutManager = LinearLayoutManager(context)
		content.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
			this.layoutManager = layoutManager
			this.adapter = ViewConfigStackByAdapter {
				onStackByChanged(it)
			}
		}
		return content
	}

	private fun onStackByChanged(columnId: String) {
		// The list always holds exactly one level, built by generateNewGroupLevel from the chosen
		// column id. For example, picking column "c1" sends [generateNewGroupLevel("c1")].
		val groupLevels = listOf(generateNewGroupLevel(columnId))
		ModelSyncApi.applyGroupLevelsForView(
			applicationId = mobileSessionManager.activeApplicationId,
			tableId = mobileSessionManager.activeTableId,
			viewId = mobileSessionManager.activeViewId,
			groups = groupLevels
		)
	}

	override fun onResume() {
		super.onResume()
		// Registration lasts only from onResume to onPause. Without an active table component,
		// neither event handler is ever called.
		mobileSessionManager.activeTableComponent?.tableDataManager()?.register(this)
	}

	override fun onPause() {
		super.onPause()
		mobileSessionManager.activeTableComponent?.tableDataManager()?.unregister(this)
	}

	@Subscribe
	fun onActiveViewColumnOrderChanged(event: TableActiveViewColumnOrderChangedEvent) {
		val activeView = mobileSessionManager.activeView
		// The event is ignored when no view is active or when it names a view other than the
		// active one.
		if (activeView == null || event.viewId != activeView.id) return

		view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.apply {
			val adapter = this.adapter as ViewConfigStackByAdapter
			// notifyDataSetChanged rebinds every row without passing data, so the rows show
			// whatever the adapter reads at bind time.
			adapter.notifyDataSetChanged()
		}
	}

	@Subscribe
	fun onActiveViewRowOrderChanged(event: TableViewRowOrderChangedEvent) {
		// Row-order changes follow the same path as column-order changes: filter to the active
		// view, then rebind the whole list.
		val activeView = mobileSessionManager.activeView
		if (activeView == null || event.viewId != activeView.id) return

		view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.apply {
			val adapter = this.adapter as ViewConfigStackByAdapter
			adapter.notifyDataSetChanged()
		}
	}

}
