/*
 * Shows a bottom sheet for choosing which columns of the active view are shown. Each toggle from
 * the adapter goes to ModelSyncApi.showOrHideColumn with the session's active application, table
 * and view ids. The sheet does not change its own list when a toggle happens. While resumed, it is
 * registered with the active table's data manager, and a column-order change for the active view
 * reloads the adapter from that view's columnOrder.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.hidefields.ViewConfigHideFieldsAdapter
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

class ViewConfigHideFieldsBottomSheet : BaseBottomSheetFragment(R.string.hide_fields_bottom_sheet_title) {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): ViewGroup {
		val content = super.onCreateView(inflater, container, savedInstanceState)
		val layoutManager = LinearLayoutManager(context)
		content.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
			this.layoutManager = layoutManager
			// The adapter reports a column id and a visibility flag, and both are forwarded
			// unchanged.
			this.adapter = ViewConfigHideFieldsAdapter { columnId, shown ->
				showOrHideCallback(columnId, shown)
			}
		}
		return content
	}

	private fun showOrHideCallback(columnId: String, shown: Boolean) {
		// The session ids are read on each toggle, so they follow the view that is active at that
		// moment.
		val sessionManager = mobileSessionManagerInstance
		ModelSyncApi.showOrHideColumn(
			applicationId = sessionManager.activeApplicationId,
			tableId = sessionManager.activeTableId,
			viewId = sessionManager.activeViewId,
			columnId = columnId,
			shown = shown
		)
	}

	override fun onResume() {
		super.onResume()
		// Registration lasts only from onResume to onPause. With no active table component, no
		// events arrive and the list stays as built.
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.register(this)
	}

	override fun onPause() {
		super.onPause()
		mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.unregister(this)
	}

	@Subscribe
	@Suppress("unused")
	fun onActiveViewColumnOrderChanged(event: TableActiveViewColumnOrderChangedEvent) {
		val activeView = mobileSessionManagerInstance.activeView
		// The event is ignored when no view is active or when it targets another view.
		if (activeView == null || event.viewId != activeView.id) return

		view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.apply {
			// The data is read back from activeView.columnOrder rather than carried by the event.
			// If the view is destroyed, the refresh is skipped.
			val adapter = this.adapter as ViewConfigHideFieldsAdapter
			adapter.refreshData(
				columnOrder = activeView.columnOrder
			)
		}
	}

}
