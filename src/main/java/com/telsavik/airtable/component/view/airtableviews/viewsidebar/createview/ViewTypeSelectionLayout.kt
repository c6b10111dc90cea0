/*
 * Vertical single-choice picker made of four CreateViewRow entries, each paired with a view type
 * key: grid, gallery, kanban or calendar. The constructor inflates the layout and builds the
 * key-to-row list before wiring click listeners, because the listeners iterate that list. A click
 * marks the matching row as selected, clears every other row, and then reports the key to
 * actionsListener if one is set. The chosen type is not stored anywhere else.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telsavik.airtable.R

class ViewTypeSelectionLayout : LinearLayout {

    interface ActionsListener {
        fun onSelectViewType(viewType: String)
    }

    var actionsListener: ActionsListener? = null

    private val gridView: CreateViewRow
    private val galleryView: CreateViewRow
    private val kanbanView: CreateViewRow
    private val calendarView: CreateViewRow

    private val viewTypes: List<ViewTypeOption>

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_view_type_selection, this)
        orientation = VERTICAL
        gridView = findViewById(R.id.create_grid_view)
        galleryView = findViewById(R.id.create_gallery_view)
        kanbanView = findViewById(R.id.create_kanban_view)
        calendarView = findViewById(R.id.create_calendar_view)
        viewTypes = listOfNotNull(
            ViewTypeOption("grid", gridView),
            ViewTypeOption("gallery", galleryView),
            ViewTypeOption("kanban", kanbanView),
            ViewTypeOption("calendar", calendarView),
        )
        setupClickListeners()
    }

    private fun setupClickListeners() {
        viewTypes.forEach { typeOption ->
            typeOption.viewRow.setOnClickListener {
                onSelectView(typeOption.viewType)
            }
        }
    }

    private fun onSelectView(viewType: String) {
        // Each row's state is recomputed on every click, so a second tap on the selected row keeps
        // it selected and reports it again.
        viewTypes.forEach { typeOption ->
            val isSelected = viewType == typeOption.viewType
            typeOption.viewRow.setIsSelected(isSelected)
        }
        // The listener is called after the rows are redrawn. With no listener set, a click only
        // changes the display.
        actionsListener?.onSelectViewType(viewType)
    }

    private data class ViewTypeOption (val viewType: String, val viewRow: CreateViewRow)
}
