/*
 * Shows the active application's visible tables as a list of text items and lets the user switch
 * tables and drag them into a new order. The list is rebuilt from the session manager, which is
 * the shared source of the active application, active table and table order. Binding highlights
 * the active table in the app colour. Clicking another table records it as last used and then
 * calls the two constructor callbacks. A drag swaps items in the list step by step, and the drop
 * sends the move to the sync API and reorders the local model. Otto handlers for the active
 * application rebuild the list.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.activity.metadata.EditTableMetadataActivity
import com.telsavik.airtable.dagger.TableComponent
import com.telsavik.airtable.event.ApplicationColorChangedEvent
import com.telsavik.airtable.event.ApplicationTableAddedEvent
import com.telsavik.airtable.event.ApplicationTableDestroyedEvent
import com.telsavik.airtable.event.ApplicationTableNameChangeEvent
import com.telsavik.airtable.event.ApplicationTablesReorderedEvent
import com.telsavik.airtable.event.NewEmptyTableAddedSuccessEvent
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.util.ViewUtils
import com.squareup.otto.Subscribe
import java.util.Collections

class ApplicationTablesAdapter(
    private val activityContext: ApplicationFragmentActivity,
    tablesLayoutManger: RecyclerView.LayoutManager,
    updateTableListeners: (
        activeTableComponent: TableComponent?,
        preserveRowsAndColumns: Boolean,
    ) -> Unit,
    resetActiveTable: (createView: Boolean, viewId: String?) -> Unit,
) :
    RecyclerView.Adapter<ApplicationTablesAdapter.ViewHolder>(),
    ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    /**
     * Holds only the tables that resolve through getTableRecordById, so adapter positions index
     * this list and not visibleTableOrder.
     */
    var tables: MutableList<MobileSession.SessionTable> = mutableListOf()
    private val tablesLayoutManager = tablesLayoutManger
    private val resetActiveTable = resetActiveTable
    private val updateTableListeners = updateTableListeners

    inner class ViewHolder(var textView: TextView) : RecyclerView.ViewHolder(
        textView,
    )

    /**
     * This block runs after the property initializers above it, so tables and tablesLayoutManager
     * are already set when setDataAndRefresh uses them.
     */
    init {
        setDataAndRefresh()
    }

    /**
     * Snaps the view to the position of the current active table
     */
    fun scrollToActivePosition() {
        val activeTableId = mobileSessionManagerInstance.activeTableId
        if (activeTableId.isNullOrEmpty()) {
            return
        }

        val activeTableId2 = mobileSessionManagerInstance.activeTableId
        // Linear search for the active table. With tables [A, B, C] and B active, position becomes
        // 1. If the active table is not in this list, position stays -1 and nothing scrolls.
        var position = -1
        var i = 0
        for (view in tables) {
            if (activeTableId2 == view.id) {
                position = i
                break
            }
            i += 1
        }

        if (position != -1) {
            tablesLayoutManager.scrollToPosition(position)
        }
    }

    /**
     * Replaces the whole list, rebinds every item and then scrolls to the active table. Every
     * event handler relies on this method.
     */
    private fun setDataAndRefresh() {
        tables.clear()
        val activeApp = mobileSessionManagerInstance.activeApplication
        val tableIds = activeApp?.visibleTableOrder
        // A missing application or a missing visible order gives an empty list.
        val visibleTables = if (activeApp != null && tableIds != null) {
            tableIds
                .map { activityContext.getTableRecordById(it) }
        } else {
            emptyList<MobileSession.SessionTable?>()
        }
        tables = visibleTables.filterNotNull().toMutableList()
        notifyDataSetChanged()
        scrollToActivePosition()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val textView = LayoutInflater.from(parent.context)
            .inflate(R.layout.table_picker_item, parent, false) as TextView

        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tableTextPadding = activityContext.resources.getDimensionPixelSize(R.dimen.padding_medium)
        val table = tables[position]
        val textView = holder.textView
        textView.text = table.name

        val activeTableId = mobileSessionManagerInstance.activeTableId
        // Only the active table's item gets the app colour for its background and the overlay text
        // colour.
        if (table.id == activeTableId) {
            val appColorForTextColored = ModelUtils.getAppColorOverlayTextColor(
                activityContext,
                activityContext.getColorString(),
            )
            textView.setTextColor(appColorForTextColored)
            textView.setBackgroundColor(
                ModelUtils.getAppColor(
                    activityContext,
                    activityContext.getColorString(),
                ),
            )

            // When canCreate is true, a triangle drawable is added and tinted to match the text. A
            // click then opens the metadata editor for the active table, but only if that table's
            // views are non-null.
            if (activityContext.canCreate()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.spinner_triangle_white,
                    0,
                )
                ViewUtils.setDrawableColor(
                    holder.textView,
                    appColorForTextColored,
                )
                textView.compoundDrawablePadding = tableTextPadding
                textView.setOnClickListener {
                    val activeTable = mobileSessionManagerInstance.activeTable
                    if (activeTable!!.views != null) {
                        EditTableMetadataActivity.start(activityContext, activeTableId)
                    }
                }
            } else {
                // View holders are recycled, so every branch sets the drawables and the click
                // listener again. Otherwise an item could keep the triangle or listener from an
                // earlier active binding.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                textView.setOnClickListener(null)
            }
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    activityContext,
                    R.color.text,
                ),
            )
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    activityContext,
                    R.color.background,
                ),
            )
            // Clicking a table that is not active switches to it.
            textView.setOnClickListener { onTableClicked(table.id) }
        }
    }

    override fun getItemCount(): Int {
        return tables.size
    }

    /**
     * Stores tableId as the last table used for the active application before calling the
     * callbacks. Those callbacks read session state, so this order must be kept.
     */
    fun onTableClicked(tableId: String) {
        val activeApplicationId = mobileSessionManagerInstance.activeApplicationId
        mobileSessionManagerInstance.session.lastTableIdsUsedByApplicationId[activeApplicationId] = tableId
        updateTableListeners(mobileSessionManagerInstance.activeTableComponent, false)
        resetActiveTable(false, null)
        activityContext.cancelSearch()
        // Rebinds all items so the highlight moves to the newly active table.
        notifyDataSetChanged()
        scrollToActivePosition()
    }

    /**
     * Moves the dragged item one adjacent swap at a time. Moving from 1 to 3 in [A, B, C, D] gives
     * [A, C, B, D] and then [A, C, D, B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(tables, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(tables, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Runs after the onItemMove calls, so tables[toPosition] is already the dragged table.
     */
    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        val activeApplicationId = mobileSessionManagerInstance.activeApplicationId
        val table = tables[toPosition]
        // Moving from 0 to 2 sends index 3 to moveTable, and moving from 2 to 0 sends index 0.
        if (fromPosition < toPosition) {
            // moving towards the end passes the index one past the drop position
            ModelSyncApi.moveTable(activeApplicationId, table.id, toPosition + 1)
        } else {
            ModelSyncApi.moveTable(activeApplicationId, table.id, toPosition)
        }
        // Sends the adapter's full order to reorderTables with includeHidden set to true. This is
        // skipped when there is no active base application component.
        val tableOrder = tables.map { it.id }
        mobileSessionManagerInstance.activeBaseApplicationComponent?.mutator()?.reorderTables(
            tableOrder,
            includeHidden = true,
        )
    }

    /**
     * Every item gets the same horizontal movement flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ReorderOnlyItemTouchHelperCallback.HORIZONTAL_LAYOUT_MOVEMENT_FLAGS
    }

    // section: Listeners
    @Subscribe
    fun onActiveApplicationColorChanged(event: ApplicationColorChangedEvent) {
        // ignore if we have the wrong application
        if (mobileSessionManagerInstance.activeApplicationId != event.applicationId) {
            return
        }
        // Rebinding picks up the new app colour for the active item.
        setDataAndRefresh()
    }

    @Subscribe
    fun onTableRenamed(event: ApplicationTableNameChangeEvent) {
        // ignore if we have the wrong application
        if (mobileSessionManagerInstance.activeApplicationId != event.applicationId) {
            return
        }
        setDataAndRefresh()
    }

    @Subscribe
    fun onNewTableAdded(event: ApplicationTableAddedEvent) {
        // ignore if we have the wrong application
        if (mobileSessionManagerInstance.activeApplicationId != event.applicationId) {
            return
        }
        setDataAndRefresh()
    }

    @Subscribe
    fun onTableDestroyed(event: ApplicationTableDestroyedEvent) {
        // ignore if we have the wrong application
        if (mobileSessionManagerInstance.activeApplicationId != event.applicationId) {
            return
        }
        // Runs only when no active table id remains.
        if (mobileSessionManagerInstance.activeTableId.isNullOrEmpty()) {
            // The toast is shown only for deletions made by another client. It falls back to the
            // generic table string when the table can no longer be found.
            if (!event.isFromOwnClient) {
                val destroyedTable = mobileSessionManagerInstance.getTableById(event.tableId)
                val tableName = if (destroyedTable == null) {
                    activityContext.resources.getString(R.string.table)
                } else {
                    destroyedTable.name
                }
                Toast.makeText(
                    activityContext,
                    String.format(activityContext.resources.getString(R.string.thing_deleted), tableName),
                    Toast.LENGTH_LONG,
                ).show()
            }

            // no active table left - reset the table listeners and the active table
            updateTableListeners(mobileSessionManagerInstance.activeTableComponent, false)
            // Passes true for createView and no view id.
            resetActiveTable(true, null)
        }

        // The list is rebuilt whether or not the active table was cleared.
        setDataAndRefresh()
    }

    @Subscribe
    fun onTablesReordered(event: ApplicationTablesReorderedEvent) {
        // ignore if we have the wrong application
        if (mobileSessionManagerInstance.activeApplicationId != event.applicationId) {
            return
        }
        setDataAndRefresh()
    }

    @Subscribe
    fun onNewEmptyTableAddedSuccess(event: NewEmptyTableAddedSuccessEvent) {
        val tableId = event.tableId
        // A newly created empty table is selected by the same path as a user click.
        onTableClicked(tableId)
    }
// endsection: Listeners
}
