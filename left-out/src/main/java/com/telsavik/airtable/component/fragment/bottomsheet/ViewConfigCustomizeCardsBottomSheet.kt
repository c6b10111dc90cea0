/*
 * Shows a list where each row toggles whether a column appears on the active view's cards, and
 * keeps that list in step with sync events. A toggle goes from the adapter through
 * showOrHideCallback to ModelSyncApi, addressed by the session's active application, table and
 * view ids. While the sheet is resumed it is registered on the active table's data manager, whose
 * @Subscribe handlers refresh the adapter when the column order, cover fit type or cover column
 * changes.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.ViewConfigCustomizeCardsAdapter
import com.telsavik.airtable.event.TableActiveViewColumnOrderChangedEvent
import com.telsavik.airtable.event.TableViewCoverColumnIdChangedEvent
import com.telsavik.airtable.event.TableViewCoverFitTypeChangedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.ModelSyncApi
import com.squareup.otto.Subscribe

/**
 * Bottom sheet that allows the user to customize what fields are displayed in card layouts.
 */
class ViewConfigCustomizeCardsBottomSheet : BaseBottomSheetFragment(R.string.customize_cards) {

    /**
     * Handed to the adapter as the per-row toggle; the session ids are read on each call, not
     * captured when the sheet opens, so the request always targets whatever view is active at that
     * moment.
     */
    private fun showOrHideCallback(columnId: String, show: Boolean) {
        val sessionManager = mobileSessionManagerInstance
        ModelSyncApi.showOrHideColumn(
            sessionManager.activeApplicationId,
            sessionManager.activeTableId,
            sessionManager.activeViewId,
            columnId,
            show,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val bottomSheetContent = super.onCreateView(inflater, container, savedInstanceState)
        val recyclerViewLayoutManager = LinearLayoutManager(context)
        val customizeFieldsRecyclerView =
            bottomSheetContent.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        customizeFieldsRecyclerView.apply {
            layoutManager = recyclerViewLayoutManager
            // The adapter gets only a function reference taking a column id and a visibility flag;
            // the application, table and view ids are added in showOrHideCallback.
            adapter = ViewConfigCustomizeCardsAdapter(requireContext(), ::showOrHideCallback)
        }
        return bottomSheetContent
    }

    override fun onResume() {
        super.onResume()
        // Registration covers only the resumed span and pairs with the unregister in onPause; when
        // there is no active table component neither call happens and no events reach the
        // handlers.
        mobileSessionManagerInstance.activeTableComponent?.tableDataManager()?.register(this)
    }

    override fun onPause() {
        super.onPause()
        mobileSessionManagerInstance.activeTableComponent?.tableDataManager()
            ?.unregister(this)
    }

    @Subscribe
    fun onActiveViewColumnOrderChanged(event: TableActiveViewColumnOrderChangedEvent) {
        // Each handler drops events whose viewId differs from the session's active view, or when
        // no view is active.
        val sessionManager = mobileSessionManagerInstance
        val activeView = sessionManager.activeView ?: return
        if (event.viewId != activeView.id) {
            return
        }

        // view is null before onCreateView or after the view is destroyed, and then the event is
        // ignored; the new order is read from the active view, not from the event.
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
            ?.let { recyclerView ->
                (recyclerView.adapter as ViewConfigCustomizeCardsAdapter)
                    .refreshData(activeView.columnOrder)
            }
    }

    @Subscribe
    fun onActiveViewCoverFitTypeChanged(event: TableViewCoverFitTypeChangedEvent) {
        val sessionManager = mobileSessionManagerInstance
        val activeView = sessionManager.activeView ?: return
        if (event.viewId != activeView.id) {
            return
        }
        // Unlike column order, the fit type comes from the event itself; notifyDataSetChanged
        // rebinds every row so each shows the new value.
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.let { recyclerView ->
            (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).coverFitType = event.coverFitType
            (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onActiveViewCoverColumnIdChanged(event: TableViewCoverColumnIdChangedEvent) {
        val sessionManager = mobileSessionManagerInstance
        val activeView = sessionManager.activeView ?: return
        if (event.viewId != activeView.id) {
            return
        }
        // Same pattern as the fit type handler: store the event's cover column id on the adapter,
        // then rebind all rows.
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.let { recyclerView ->
            (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).coverColumnId = event.coverColumnId
            (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).notifyDataSetChanged()
        }
    }
}
