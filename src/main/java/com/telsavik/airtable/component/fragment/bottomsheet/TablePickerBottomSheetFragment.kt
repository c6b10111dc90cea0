/*
 * Lists the given tables in a bottom sheet, marks the session's active table as selected and hands
 * the tapped table's id to the caller. The tables are turned into OptionItems once, when the
 * fragment is constructed, and TableAdapter binds one per row through OptionItemViewHolder.
 * Picking a row closes the sheet before the caller's callback runs.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.OptionItem
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemView
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemViewHolder
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.usersession.MobileSessionManager

class TablePickerBottomSheetFragment(
    sessionTables: List<Table>,
    private val optionSelectCallback: (String) -> Unit,
) : BaseBottomSheetFragment(R.string.tables_list_title) {

    /**
     * Read once at construction; a later change of the active table does not move the selected
     * mark.
     */
    private val selectedTableId: String? = mobileSessionManagerInstance.activeTableId
    /**
     * Each OptionItem holds the table's name, its id and whether that id equals selectedTableId,
     * so at most one entry is marked when table ids are unique.
     */
    private val tableOptions: List<OptionItem> = sessionTables.map { sessionTable ->
        OptionItem(
            sessionTable.name,
            sessionTable.id,
            selectedTableId == sessionTable.id,
        )
    }

    private class TableAdapter(
        private val tableOptions: List<OptionItem>,
        private val optionSelectCallback: (String) -> Unit,
    ) : RecyclerView.Adapter<OptionItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {
            return OptionItemViewHolder(OptionItemView(parent.context), optionSelectCallback)
        }

        override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
            holder.bind(tableOptions[position])
        }

        override fun getItemCount(): Int = tableOptions.size
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val bottomSheetContent = super.onCreateView(inflater, container, savedInstanceState)
        val recyclerView = bottomSheetContent.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Wraps the caller's callback so dismiss() runs first; the caller receives only the table
        // id.
        recyclerView.adapter = TableAdapter(tableOptions) { tableId ->
            dismiss()
            optionSelectCallback(tableId)
        }
        recyclerView.adapter?.notifyDataSetChanged()
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPosition(tableOptions.indexOfFirst { it.selected })
        return bottomSheetContent
    }
}
