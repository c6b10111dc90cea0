package com.telsavik.airtable.activity.applicationia.ui.util

import com.telsavik.airtable.activity.applicationia.ui.ViewListViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Computes the position bounds within which rows of the flattened view switcher list
 * (section headers and their views) can be reordered.
 */
object ViewSwitcherListReorderHelper {

    data class MoveBounds(
        val minPosition: Int,
        val maxPosition: Int
    ) {
        /**
         * Clamps only the side the drag moves toward: a downward drag is capped at maxPosition, an
         * upward one raised to minPosition. Equal positions take the upward branch.
         */
        fun getValidToPosition(fromPosition: Int, toPosition: Int): Int {
            return if (fromPosition < toPosition) {
                // Make sure we don't go past maxPosition when dragging down
                min(maxPosition, toPosition)
            } else {
                // Make sure we don't go before minPosition when dragging up
                max(minPosition, toPosition)
            }
        }
    }

    // The pinned section stays first and the "More" section stays last.
    fun getMoveableBoundsForSectionHeaders(sourceList: List<ViewListViewModel.SectionHeaderRow>): MoveBounds {
        // An empty list yields bounds (0, -1), since lastIndex is -1, so no position fits.
        val hasPinnedSection = sourceList.firstOrNull()?.isPinned == true
        val hasMoreSection = sourceList.lastOrNull()?.isMoreSection == true
        return MoveBounds(
            minPosition = if (hasPinnedSection) {
                1
            } else {
                0
            },
            maxPosition = if (hasMoreSection) {
                // Example: headers [Pinned, A, B, More] give lastIndex 3, so the bounds are (1, 2)
                // and A and B can only swap with each other.
                sourceList.lastIndex - 1 // -1 For the "More" section
            } else {
                sourceList.lastIndex
            }
        )
    }

    // Pinned views can't be moved into other sections
    fun getMoveableBoundsForViews(sourceList: List<ViewListViewModel>, fromPosition: Int): MoveBounds {
        // Check if there are section headers in flattened list
        // Return full bounds on items if not
        if (sourceList.none { it is ViewListViewModel.SectionHeaderRow }) {
            return MoveBounds(
                minPosition = 0,
                maxPosition = sourceList.lastIndex
            )
        }
        // This assumes a header sits above fromPosition. With a view at index 0 this returns -1
        // and the cast below throws.
        val parentSectionHeaderRowPosition = getParentSectionHeaderRowPosition(sourceList, fromPosition)
        val parentSectionHeaderRow = sourceList[parentSectionHeaderRowPosition] as ViewListViewModel.SectionHeaderRow
        return if (parentSectionHeaderRow.isPinned) {
            // Keeps a pinned view inside its own section. Example: a pinned header at 0 with 3
            // views gives bounds (1, 3).
            MoveBounds(
                minPosition = parentSectionHeaderRowPosition + 1,
                maxPosition = parentSectionHeaderRowPosition + parentSectionHeaderRow.numberOfViews
            )
        } else {
            // Unpinned views can move anywhere outside the pinned section.
            getListBoundsExcludingPinnedSection(sourceList)
        }
    }

    private fun getListBoundsExcludingPinnedSection(sourceList: List<ViewListViewModel>): MoveBounds {
        // Only row 0 is checked for a pinned section, so a pinned section anywhere else is not
        // excluded.
        val sectionHeaderRow = sourceList[0] as? ViewListViewModel.SectionHeaderRow
        if (sectionHeaderRow == null) {
            return MoveBounds(
                minPosition = 0,
                maxPosition = sourceList.lastIndex
            )
        }
        // Example: a pinned header with 2 views puts the next header at index 3, so views start at
        // 4 (2 + 2). With an unpinned first section, views start at 1, after its header.
        return MoveBounds(
            minPosition = if (sectionHeaderRow.isPinned) {
                // Skip the pinned header, its views and the header of the following section
                sectionHeaderRow.numberOfViews + PINNED_SECTION_HEADER_ROW_OFFSET
            } else {
                VIEW_SECTION_HEADER_ROW_OFFSET
            },
            maxPosition = sourceList.lastIndex
        )
    }

    // Returns the index of the parent sectionHeaderRow row of the child view at [viewRowPosition] position
    // Returns -1 if no parent sectionHeaderRows exist above. This shouldn't happen if the ViewSwitcherListAdapter is built properly
    fun getParentSectionHeaderRowPosition(
        sourceList: List<ViewListViewModel>,
        viewRowPosition: Int
    ): Int {
        // Only rows strictly above viewRowPosition are searched, so a header at viewRowPosition is
        // never its own parent.
        val children = sourceList.subList(0, viewRowPosition)
        val iterator = children.listIterator(children.size)
        while (iterator.hasPrevious()) {
            // Walks up from the row just above the view, so the nearest header above it wins.
            val viewHeaderRow = iterator.previous()
            if (viewHeaderRow is ViewListViewModel.SectionHeaderRow) {
                // next gets us the value at nextIndex. We previously passed the listIterator at the last index
                // So when the SectionHeaderRow is at 2 the nextIndex would be 2 after calling previous()
                return iterator.nextIndex()
            }
        }
        // Callers that index the list with this result will fail on -1.
        return -1
    }
}

// 1 for the pinned header + 1 for the header of the following section
private const val PINNED_SECTION_HEADER_ROW_OFFSET = 2

// 1 for the first section header
private const val VIEW_SECTION_HEADER_ROW_OFFSET = 1
