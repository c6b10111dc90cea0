/*
 * A vertical RecyclerView that lists the cards of one kanban stack and tells its owner when the
 * list scrolls vertically. setupAdapter stores the scroll callback and builds a
 * KanbanCardStackAdapter. It passes that adapter a jump-to-position function bound to the linear
 * layout manager that init creates. If that manager were replaced by a non-linear one before
 * setup, the cast would fail and no adapter would be attached.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.stack

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanDataManager
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlin.math.abs

class KanbanCardStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Stays null until setupAdapter runs, so scrolls before setup call nothing.
     */
    private var onScrollListener: (() -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)

        addOnScrollListener(
            object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Horizontal-only movement has dy == 0 and is ignored. RecyclerView also
                    // reports zero deltas after a layout pass, and this check keeps those from
                    // reaching the callback.
                    if (abs(dy) > 0) {
                        onScrollListener?.invoke()
                    }
                }
            }
        )
    }

    fun setupAdapter(
        dragDropManager: KanbanDragDropManager,
        dataManager: KanbanDataManager,
        onRowOpened: (TableId, ViewId, RowId) -> Unit,
        onScrolled: () -> Unit,
    ) {
        onScrollListener = onScrolled
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        if (linearLayoutManager != null) {
            // An offset of 0 puts the target card's top at the list's top edge, so calling it with
            // 3 brings the fourth card to the top.
            val scrollToPosition: (Int) -> Unit = { childIndex ->
                linearLayoutManager.scrollToPositionWithOffset(childIndex, 0)
            }
            adapter = KanbanCardStackAdapter(
                context,
                dragDropManager,
                dataManager,
                scrollToPosition,
                onRowOpened,
            )
        }
    }
}
