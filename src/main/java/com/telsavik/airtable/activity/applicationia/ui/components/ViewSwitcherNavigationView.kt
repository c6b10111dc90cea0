/*
 * A navigation drawer that lists tables in a vertical RecyclerView and can show an add-table
 * button. Callers push rows through setTablesList, and the adapter diffs them. Row taps travel
 * from the adapter's lambda to rowClickedListener, and add-table taps go to
 * onAddTableClickedListener. Both listeners are read at click time, so they can be set or replaced
 * after construction.
 */
package com.telsavik.airtable.activity.applicationia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsavik.airtable.activity.applicationia.model.NavigationViewTableRowInfo
import com.telsavik.airtable.databinding.ViewSwitcherNavigationViewBinding
import com.google.android.material.navigation.NavigationView

class ViewSwitcherNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NavigationView(context, attrs, defStyleAttr) {

    fun interface OnRowClickedListener {
        fun onRowClicked(selectedTableId: String)
    }

    var rowClickedListener: OnRowClickedListener? = null
    var onAddTableClickedListener: (() -> Unit)? = null

    /**
     * The lambda reads rowClickedListener only when a row is tapped, so a listener assigned after
     * construction still gets taps. With no listener set, the tap is ignored.
     */
    private val listAdapter = ViewSwitcherNavigationViewAdapter { selectedTableId ->
        rowClickedListener?.onRowClicked(selectedTableId)
    }

    /**
     * listAdapter is declared above this property, so it is already initialized when apply assigns
     * it to the list.
     */
    private val viewBinding = ViewSwitcherNavigationViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    ).apply {
        tablesListView.layoutManager = LinearLayoutManager(context)
        tablesListView.adapter = listAdapter
        addTableCta.setOnClickListener {
            onAddTableClickedListener?.invoke()
        }
    }

    fun setTablesList(tables: List<NavigationViewTableRowInfo>) {
        listAdapter.submitList(tables)
    }

    /**
     * The divider and the button are toggled together, so the divider never shows without the
     * button.
     */
    fun setAddTableVisibility(isVisible: Boolean) {
        viewBinding.divider.isVisible = isVisible
        viewBinding.addTableCta.isVisible = isVisible
    }

    /**
     * Searches the list last committed by the adapter and returns -1 when no row has that id.
     * submitList diffs off the main thread, so a call made right after setTablesList may still see
     * the previous list.
     */
    fun getTableListPosition(tableId: String): Int {
        return listAdapter.currentList.indexOfFirst { it.tableId == tableId }
    }
}
