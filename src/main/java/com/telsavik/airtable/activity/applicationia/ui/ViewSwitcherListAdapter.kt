/*
 * Backs a drag-reorderable RecyclerView list of section header rows and view rows, held in a
 * single mutable sourceList. submitList diffs each new list against sourceList, replaces its
 * contents and dispatches the changes. During a drag, the ItemTouchHelper callback calls
 * onItemMove for each step; each step is clamped by ViewSwitcherListReorderHelper before
 * sourceList and the display are updated. On drop, the final position is turned into
 * section-relative reorder calls on UserInteractionHandler. When a section drag starts, the list
 * shrinks to header rows only, so section positions in sourceList match indexes among the headers.
 */
package com.telsavik.airtable.activity.applicationia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.applicationia.model.ViewReorderError
import com.telsavik.airtable.activity.applicationia.ui.util.ViewSwitcherListReorderHelper
import com.telsavik.airtable.android.core.lib.utils.swapBetweenLocation
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ViewholderTableViewSwitcherSectionHeaderRowBinding
import com.telsavik.airtable.databinding.ViewholderTableViewSwitcherViewRowBinding
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.lib.api.PermissionLevel

internal class ViewSwitcherListAdapter(
    private val userInteractionHandler: UserInteractionHandler
): RecyclerView.Adapter<ViewListViewHolder>(), ReorderOnlyItemTouchHelperCallback.CancellableReorderOnlyItemTouchHelperAdapter {

    /**
     * The callback receives this adapter, so drag steps, drops and cancels come back through
     * onItemMove, onItemDrop and onItemMoveCancelled below.
     */
    private val reorderItemTouchHelperCallback = ReorderOnlyItemTouchHelperCallback(this)

    private val sourceList = mutableListOf<ViewListViewModel>()
    /**
     * Starts with sourceList as the old list and an empty new list; submitList supplies both lists
     * before each diff.
     */
    private val listDiffCallback = ViewListDiffCallback(sourceList, emptyList())

    /**
     * Exposed so the owner can attach it to the RecyclerView; without that, no drag gestures reach
     * this adapter.
     */
    val itemTouchHelper = ItemTouchHelper(reorderItemTouchHelperCallback)
    /**
     * With the NONE default, getMovementFlags returns 0 for every row until a higher level is set,
     * so nothing can be dragged.
     */
    var userPermissionLevel: PermissionLevel = PermissionLevel.NONE

    fun setIsReorderable(isReorderable: Boolean) {
        reorderItemTouchHelperCallback.setEditable(isReorderable)
    }

    /**
     * The diff is computed before sourceList is cleared because the old list handed to the
     * callback is sourceList itself; clearing first would diff against an empty list.
     */
    fun submitList(list: List<ViewListViewModel>) {
        listDiffCallback.updateList(sourceList, list)
        val result = DiffUtil.calculateDiff(listDiffCallback)
        sourceList.clear()
        sourceList.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Each ordinal is used as the RecyclerView view type Int and mapped back with
     * entries[viewType], so both directions stay consistent if entries are reordered.
     */
    private enum class ViewType {
        SECTION_HEADER,
        VIEW_ROW,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewListViewHolder =
        when (ViewType.entries[viewType]) {
            ViewType.SECTION_HEADER -> {
                val binding = ViewholderTableViewSwitcherSectionHeaderRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Only header holders get a drag-start hook, which collapses the list to headers
                // when a section drag begins.
                ViewListViewHolder.SectionHeaderRowViewHolder(
                    binding = binding,
                    onDragStart = ::onViewSectionDragStart,
                )
            }
            ViewType.VIEW_ROW -> {
                val binding = ViewholderTableViewSwitcherViewRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewListViewHolder.ViewRowViewHolder(
                    binding = binding,
                )
            }
        }

    /**
     * The casts hold because getItemViewType picks the holder type from the same item's class.
     */
    override fun onBindViewHolder(holder: ViewListViewHolder, position: Int) {
        when (holder) {
            is ViewListViewHolder.SectionHeaderRowViewHolder ->
                holder.bind(
                    viewModel = getItem(position) as ViewListViewModel.SectionHeaderRow,
                    onOptionsClick = userInteractionHandler::onSectionRowOptionsClicked,
                )
            is ViewListViewHolder.ViewRowViewHolder ->
                holder.bind(
                    viewModel = getItem(position) as ViewListViewModel.ViewRow,
                    onRowClick = userInteractionHandler::onViewRowClicked,
                    onOptionsClick = userInteractionHandler::onViewRowOptionsClicked,
                    onUnsupportedViewRowClicked = userInteractionHandler::onUnsupportedViewRowClicked,
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ViewListViewModel.SectionHeaderRow -> ViewType.SECTION_HEADER
            is ViewListViewModel.ViewRow -> ViewType.VIEW_ROW
        }.ordinal
    }

    override fun getItemCount(): Int = sourceList.size

    private fun getItem(position: Int) = sourceList[position]

    /**
     * Please note that during the drag and drop stage of a ViewSwitcherList item, if a section was being
     * dragged, the recycler view will provide onItemMove callbacks as it is being dragged.
     *
     * Once the item is dropped, onItemDrop will be called.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The type is read at fromPosition, where the dragged item sits before this step's swap.
        when (ViewType.entries[getItemViewType(fromPosition)]) {
            ViewType.SECTION_HEADER -> onSectionHeaderRowMove(fromPosition, toPosition)
            ViewType.VIEW_ROW -> onViewRowMove(fromPosition, toPosition)
        }
    }

    private fun onSectionHeaderRowMove(fromPosition: Int, toPosition: Int) {
        // During a section drag, onViewSectionDragStart has already reduced sourceList to headers,
        // so this filtered list has the same positions as sourceList.
        val viewSectionRowViewModels = sourceList.filterIsInstance<ViewListViewModel.SectionHeaderRow>()
        val validToPosition = ViewSwitcherListReorderHelper.getMoveableBoundsForSectionHeaders(
            viewSectionRowViewModels
        ).getValidToPosition(fromPosition, toPosition)

        // sourceList is updated before notifyItemMoved so the data matches what the RecyclerView
        // shows; the clamped position is used in both calls.
        swapBetweenLocation(sourceList, fromPosition, validToPosition)
        notifyItemMoved(fromPosition, validToPosition)
    }

    private fun onViewRowMove(fromPosition: Int, toPosition: Int) {
        // Bounds depend on the dragged view's starting position, so a view row can only move
        // within the range the helper allows.
        val validToPosition = ViewSwitcherListReorderHelper.getMoveableBoundsForViews(
            sourceList, fromPosition
        ).getValidToPosition(fromPosition, toPosition)

        swapBetweenLocation(sourceList, fromPosition, validToPosition)
        notifyItemMoved(fromPosition, validToPosition)
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        // By drop time the dragged item has been moved to toPosition, so its type is read there
        // rather than at fromPosition.
        when (ViewType.entries[getItemViewType(toPosition)]) {
            ViewType.SECTION_HEADER -> onSectionHeaderRowDrop(fromPosition, toPosition)
            ViewType.VIEW_ROW -> onViewRowDrop(fromPosition, toPosition)
        }
    }

    override fun onItemMoveCancelled(viewHolder: RecyclerView.ViewHolder) {
        // Only a cancelled section drag is reported; a cancelled view-row drag makes no handler
        // call.
        when (viewHolder as? ViewListViewHolder) {
            is ViewListViewHolder.SectionHeaderRowViewHolder ->
                userInteractionHandler.onViewSectionReorderCancelled()
            else -> return
        }
    }

    private fun onSectionHeaderRowDrop(fromPosition: Int, toPosition: Int) {
        val viewSectionRowViewModels = sourceList.filterIsInstance<ViewListViewModel.SectionHeaderRow>()
        val validToPosition = ViewSwitcherListReorderHelper.getMoveableBoundsForSectionHeaders(
            viewSectionRowViewModels
        ).getValidToPosition(fromPosition, toPosition)

        // A drop that clamps back to its start is reported as a cancel rather than a reorder.
        if (validToPosition == fromPosition) {
            return userInteractionHandler.onViewSectionReorderCancelled()
        } else {
            // Indexes the header-only list, which matches sourceList positions during a section
            // drag, and reads the section now sitting at the target.
            val viewSectionRow = viewSectionRowViewModels[validToPosition]
            userInteractionHandler.onViewSectionReordered(
                viewSectionId = viewSectionRow.sectionId.assertModelIdType(),
                targetIndex = validToPosition,
            )
        }
    }

    private fun onViewRowDrop(fromPosition: Int, toPosition: Int) {
        // A drop at its starting position returns without any handler call.
        if (fromPosition == toPosition) return

        val validToPosition = ViewSwitcherListReorderHelper.getMoveableBoundsForViews(
            sourceList, fromPosition
        ).getValidToPosition(fromPosition, toPosition)

        // After the moves, the dragged view should sit at validToPosition; any other row type
        // there is reported as ViewNotFound.
        val viewRow = sourceList[validToPosition] as? ViewListViewModel.ViewRow
            ?: return userInteractionHandler.onViewReorderError(
                ViewReorderError.ViewNotFound(
                    sourceRecyclerViewList = sourceList,
                    newProposedViewPosition = validToPosition,
                )
            )

        // The loop returns on the first header row it meets, so the header's own index is unused.
        // If any header exists, the move is reported relative to the target's parent section. Only
        // a list with no headers reaches the unsectioned call after the loop.
        for (index in sourceList.indices) {
            when (val viewModel = sourceList[index]) {
                is ViewListViewModel.SectionHeaderRow -> { // Purposely not using parent section header row position index
                    val parentSectionRowPosition = ViewSwitcherListReorderHelper.getParentSectionHeaderRowPosition(
                        sourceList,
                        validToPosition,
                    )
                    val parentSectionRow = sourceList[parentSectionRowPosition] as? ViewListViewModel.SectionHeaderRow
                        ?: return userInteractionHandler.onViewReorderError(
                            ViewReorderError.SectionHeaderNotFoundForViewMove(
                                sourceRecyclerViewList = sourceList,
                                newProposedParentViewSectionPosition = parentSectionRowPosition,
                                viewIdToMove = viewRow.viewMetadata.viewId,
                            )
                        )

                    // Converts the list position into an index within the section. For example,
                    // with the parent header at 3 and the view dropped at 5, targetViewIndex is 5
                    // - 3 - 1 = 1: the second view in that section.
                    val targetViewIndex = validToPosition - parentSectionRowPosition - 1

                    return userInteractionHandler.onViewReordered(
                        viewId = viewRow.viewMetadata.viewId.assertModelIdType(),
                        viewSectionId = parentSectionRow.sectionId.assertModelIdType(),
                        targetIndex = targetViewIndex,
                    )
                }
                else -> { }
            }
        }

        // Reached only when sourceList has no header rows, so the absolute list position is the
        // target index and no section is given.
        return userInteractionHandler.onViewReordered(
            viewId = viewRow.viewMetadata.viewId.assertModelIdType(),
            viewSectionId = null,
            targetIndex = validToPosition,
        )
    }

    /**
     * Returning 0 turns off dragging for that holder. Any other value uses the helper's
     * vertical-only flags.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (ViewType.entries[viewHolder.itemViewType]) {
            ViewType.SECTION_HEADER -> {
                val sectionHeaderViewHolder = viewHolder as? ViewListViewHolder.SectionHeaderRowViewHolder
                // A header must both report itself draggable and have CREATE permission. A holder
                // of the wrong class also yields 0.
                if (sectionHeaderViewHolder?.isDraggable != true) {
                    return 0
                }

                if (userPermissionLevel.can(PermissionLevel.CREATE)) {
                    ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
                } else {
                    0
                }
            }
            // View rows need only EDIT permission; there is no per-row draggable check as there is
            // for headers.
            ViewType.VIEW_ROW -> if (userPermissionLevel.can(PermissionLevel.EDIT)) {
                ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
            } else {
                0
            }
        }
    }

    private fun onViewSectionDragStart() {
        // show only the section header rows while a section is being dragged
        val viewSectionRowViewModels = sourceList.filterIsInstance<ViewListViewModel.SectionHeaderRow>()
        // Going through submitList lets the diff animate away every view row, leaving the
        // positions that onSectionHeaderRowMove and onSectionHeaderRowDrop rely on.
        submitList(viewSectionRowViewModels)
    }

    /**
     * Receives row clicks and reorder outcomes. The reorder methods are called at most once per
     * drop, from onItemDrop or onItemMoveCancelled.
     */
    interface UserInteractionHandler {
        fun onViewRowClicked(viewId: ViewId)
        fun onViewRowOptionsClicked(viewId: ViewId)
        fun onSectionRowOptionsClicked(viewSectionId: ViewSectionId)
        fun onUnsupportedViewRowClicked(viewId: ViewId, viewType: String)
        /**
         * viewSectionId is null only when the list has no section headers; targetIndex is then the
         * absolute list position instead of a position within the section.
         */
        fun onViewReordered(viewId: ViewId, viewSectionId: ViewSectionId?, targetIndex: Int)
        fun onViewSectionReordered(viewSectionId: ViewSectionId, targetIndex: Int)
        fun onViewSectionReorderCancelled()
        fun onViewReorderError(viewReorderError: ViewReorderError)
    }
}
