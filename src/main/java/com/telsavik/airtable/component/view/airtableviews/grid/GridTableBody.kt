/*
 * Vertical RecyclerView that stacks grid table rows, each of which holds its own horizontally
 * scrolling RecyclerView. All three constructors apply the same setup: fixed size, a linear layout
 * manager, the row click listener, and vertical row spacing that is halved in landscape.
 * Drag-to-reorder exists only after configureReorderingIfAvailable has found an adapter that
 * implements the reorder adapter interface. After that, the enable and disable calls switch
 * editing on or off based on search state and the active view's drag-drop permission. Data
 * refreshes go through GridTableBodyAdapter, which either rebuilds the grouped list, rebinds one
 * row, or notifies a full change.
 */
package com.telsavik.airtable.component.view.airtableviews.grid

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.grid.listener.GridTableRowClickListener
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableScrollableBaseRow
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.GridTableRowVerticalDecoration
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.session.sessionManager
import com.telsavik.airtable.model.utils.allowsDragDrop
import com.telsavik.airtable.usersession.MobileSessionManager

/**
 * Scrollable Grid Table Rows
 */
class GridTableBody : RecyclerView {
  //mobileSessionManager is never null
  private val mobileSessionManager: MobileSessionManager
    get() = context.sessionManager

  /**
   * Read once when the view is created, so this instance never follows a later orientation change.
   * Property initializers run before the secondary constructor bodies, so the value is ready when
   * the margin is computed.
   */
  private val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  /**
   * A single listener instance is created here so that every constructor registers the same object
   * as its item touch listener.
   */
  private val touchListener = GridTableRowClickListener(context)
  
  /**
   * Stays null until configureReorderingIfAvailable finds a reorder-capable adapter. While it is
   * null, enableDragDropIfAllowed and disableDragDrop do nothing.
   */
  private var touchHelperCallback: ReorderOnlyItemTouchHelperCallback? = null

  /**
   * Each constructor repeats the same setup, so a change to one must be mirrored in the other two.
   */
  constructor(context: Context) : super(context) {
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(context)
    addOnItemTouchListener(touchListener)

    // Landscape uses half of the dimension, with integer division. For example, 16px gives 8px and
    // 9px gives 4px.
    val verticalMargin = if (isLandscape) {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin) / 2
    } else {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin)
    }

    addItemDecoration(GridTableRowVerticalDecoration(verticalMargin))
  }

  /**
   * Same setup as the one-argument constructor, used when the view is inflated with attributes.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(context)
    addOnItemTouchListener(touchListener)

    val verticalMargin = if (isLandscape) {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin) / 2
    } else {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin)
    }

    addItemDecoration(GridTableRowVerticalDecoration(verticalMargin))
  }

  /**
   * Same setup again, for inflation with a default style attribute.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(context)
    addOnItemTouchListener(touchListener)

    val verticalMargin = if (isLandscape) {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin) / 2
    } else {
      resources.getDimensionPixelSize(R.dimen.grid_table_vertical_margin)
    }

    addItemDecoration(GridTableRowVerticalDecoration(verticalMargin))
  }

  /**
   * Set up drag-to-reorder functionality for the RecyclerView
   */
  fun configureReorderingIfAvailable() {
    // This must run after the adapter is assigned. With no adapter, or an adapter that lacks
    // reorder support, nothing is attached and touchHelperCallback stays null.
    val adapter = this.adapter
    if (adapter is ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter) {
      val callback = ReorderOnlyItemTouchHelperCallback(adapter)
      ItemTouchHelper(callback).attachToRecyclerView(this)
      // Kept so that later permission and search changes can toggle editing on the same callback.
      touchHelperCallback = callback
    }
  }
  
  /**
   * Called when permissions of the current view change to update drag functionality
   */
  fun onPermissionChanged() {
    // Drag state is updated first, then every row is rebound so that the rows also reflect the new
    // permissions.
    updateDragDropFunctionality()
    val adapter = this.adapter
    adapter?.notifyDataSetChanged()
  }

  /**
   * Updates drag-drop functionality based on current view permissions.
   * Disables dragging if the view doesn't allow drag-drop operations.
   */
  fun updateDragDropFunctionality() {
    // With any other adapter type the cast gives null, so the query is null and the code falls
    // through to the permission check.
    val gridTableAdapter = this.adapter as? GridTableBodyAdapter
    val searchQuery = gridTableAdapter?.currentSearchQuery
    
    // If there's an active search, disable dragging
    if (!searchQuery.isNullOrEmpty()) {
      // Search shows a filtered subset of rows, so dragging stays off while any non-empty query is
      // active. An empty string counts as no search.
      disableDragDrop()
      return
    }
    
    enableDragDropIfAllowed()
  }
  
  fun enableDragDropIfAllowed() {
    // Editing is on only when an active view exists and its allowsDragDrop returns true. A missing
    // view disables dragging.
    touchHelperCallback?.setEditable(
      mobileSessionManager.activeView?.allowsDragDrop() == true
    )
  }
  
  fun disableDragDrop() {
    touchHelperCallback?.setEditable(false)
  }

  /**
   * Notifies the adapter that data has been updated, with optional cell-specific update
   *
   * @param rowId Optional row ID for targeted updates
   * @param columnId Optional column ID for targeted updates
   */
  fun notifyDataUpdated(rowId: String? = null, columnId: String? = null) {
    // Grouped views are rebuilt in full through refreshData. A non-grouped view rebinds just one
    // row when both ids are given, and otherwise notifies a full change.
    val activeView = mobileSessionManager.activeView
    
    if (activeView?.isGrouped() == true) {
      (adapter as GridTableBodyAdapter).refreshData()
    } else {
      // columnId only decides which branch runs. Only rowId is passed on, so the whole row is
      // rebound, not a single cell.
      if (rowId != null && columnId != null) {
        (adapter as GridTableBodyAdapter).onUpdateCellSelection(rowId)
      } else {
        // Reached for non-grouped views when either id is missing, for example when
        // notifyDataUpdated() is called with no arguments.
        this.adapter?.notifyDataSetChanged()
      }
    }
  }
  
  /**
   * Updates the text alpha of primary field cells
   *
   * @param alpha The alpha value to apply (0.0 to 1.0)
   */
  fun updatePrimaryCellAlpha(alpha: Float) {
    // Only the rows currently attached as children are updated. Rows bound later get their alpha
    // again through GridTableRecordRowViewHolder.resetScroll, in portrait.
    for (child in children) {
      if (child is GridTableRecordRow) {
        child.primaryFieldCell?.setTextAlpha(alpha)
      }
    }
  }

  /**
   * Gets all child RecyclerViews
   */
  fun getChildRecyclerViews(): Sequence<RecyclerView> {
    // The sequence is lazy, so it reflects the children present at the time it is iterated.
    // Children that are not scrollable rows, or that have a null inner list, are skipped.
    return children.map { child ->
      (child as? GridTableScrollableBaseRow)?.recyclerView
    }.filterNotNull()
  }
}
