/*
 * Renders one cell of a grid record row. updateData picks the content view (a checkbox view built
 * here, the column type provider's card view, or an empty placeholder), can wrap attachment
 * content in a loading overlay, sets the cell width, then recomputes the highlight colour and the
 * selection border. updateBackground combines position, orientation and layout direction into
 * rounded drawables and flat colours, and in portrait it also tints a full-row view,
 * cellHighlight. renderEmptySpace makes the cell a blank spacer for its whole life: it has no
 * child, no background and no highlight, but it still takes the column width and selection state.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.cell

import com.telsavik.airtable.util.matchWithCollapsedWhitespace
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.CheckboxDetailView
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.serialization.json.JsonElement

/**
 * renderEmptySpace is read in init and on every update, so a cell cannot switch between spacer and
 * content mode after it is built.
 */
internal class GridTableRecordCell(
    context: Context,
    private val renderEmptySpace: Boolean,
): FrameLayout(context) {

    /**
     * These are looked up once, when the cell is constructed, and reused by every updateData call.
     */
    private val mobileSessionManager: MobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
    private val appEntryPoint = context.getAppEntryPoint()
    private val applicationRepository = appEntryPoint.applicationRepository()
    private val tableRepository = appEntryPoint.tableRepository()
    private val tableDataManager = appEntryPoint.tableDataManager()

    // Position of the cell within its row; changing it refreshes the background.
    var position = 0
        set(value) {
            // This equality guard skips redundant redraws; updateHighlight still redraws after
            // every update whatever the position is.
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    // Reference to the actual view of the cell.
    var childView: View? = null
        private set

    // If true, the user has selected this cell. Draw a border around the cell
    private var isCellSelected = false

    /**
     * Orientation and direction are captured once, so an instance keeps the layout it was created
     * with.
     */
    private val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    private val isRTL = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    private val narrowCellWidth = resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)
    private val wideCellWidth = resources.getDimensionPixelSize(R.dimen.grid_table_record_width_wide)
    private val horizontalPadding = resources.getDimensionPixelSize(R.dimen.grid_table_cell_horizontal_padding)
    private val primaryFieldRowHeight = resources.getDimensionPixelSize(R.dimen.grid_table_primary_field_row_height)

    // Colors
    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.background)
    private val searchHighlightColor = ContextCompat.getColor(context, R.color.grid_cell_search_background)
    private val groupHighlightColor = ContextCompat.getColor(context, R.color.grid_table_header_group_background)
    private val comboSearchGroupHighlightColor = ContextCompat.getColor(context, R.color.grid_cell_combo_search_group_background)
    /**
     * updateHighlight chooses this colour and updateBackground applies it; starting at the default
     * means the first draw in init is untinted.
     */
    private var highlightColor = defaultBackgroundColor

    /**
     * This is non-null only in portrait when renderEmptySpace is false, and every use goes through
     * a safe call.
     */
    private val cellHighlight: View?

    // Create the border around a cell when it's selected
    private val selectionBorder = createSelectionBorder(context)

    init {
        // This width only lasts until updateData, which replaces it for each column.
        val params = ViewGroup.LayoutParams(this.resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow), ViewGroup.LayoutParams.MATCH_PARENT)

        if (isLandscape) {
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            // In portrait, leave room above the content for the primary field row
            val topPadding = if (renderEmptySpace) 0 else primaryFieldRowHeight
            setPadding(horizontalPadding, topPadding, horizontalPadding, 0)
        }

        layoutParams = params

        // This view is added first, so the divider, the content and the selection border all draw
        // above it.
        cellHighlight = if (!isLandscape && !renderEmptySpace) {
            // Create the view that we can tint with the background color of the cell
            val fullRowBackground = View(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    // Extend the view to the edges of its parent.
                    marginStart = -horizontalPadding
                    marginEnd = -horizontalPadding
                }
            }

            addView(fullRowBackground)

            // Add a divider line along the top of the cell.
            val borderWidth = resources.getDimensionPixelSize(R.dimen.divider)
            // Negative margins push these views into the horizontal padding; with clipping off,
            // they reach the cell's edges.
            clipToPadding = false

            addView(
                View(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, borderWidth).apply {
                        setMargins(-horizontalPadding, 0, -horizontalPadding, 0)
                    }

                    setBackgroundColor(ContextCompat.getColor(context, R.color.aero_border_subtle))
                }
            )

            fullRowBackground
        } else {
            null
        }

        // No updateData has run yet, so position is 0 (POSITION_MIDDLE) and the colour is the
        // default.
        updateBackground()

        // Content added later by setChildView draws above this border.
        addView(selectionBorder)
    }

    fun updateData(
        cellValue: JsonElement?,
        relativePosition: Int,
        rowId: String,
        column: Column,
        tableIdToRowUnit: Map<String, RowUnit>,
        isCellSelected: Boolean,
        isLoading: Boolean = false,
        searchQuery: String? = null,
    ) {
        // The provider is fetched on every call because it is needed for the width and the search
        // text even in spacer mode.
        val columnData = AirtableApp.instance.component.getColumnTypeProvider(column.type)
        val app = applicationRepository.activeAppBlanket

        if (renderEmptySpace) {
            childView?.let {
                removeView(it)
                childView = null
            }
        } else {
            val activeTable = tableRepository.getActiveTable(applicationRepository.getActiveApplicationId())
            // With no active table, editing is treated as not allowed.
            val canEditCell = (activeTable != null) && tableDataManager.canCurrentUserUpdateCellsInColumn(activeTable, column.id, false)
            // Only editable checkbox columns get the CheckboxDetailView built here; read-only
            // checkboxes go through the provider's card view.
            val isClickCheckboxEnabled = column.type == ColumnType.CHECKBOX && canEditCell

            val preCardView = if (isClickCheckboxEnabled) {
                // If typeOptions or its fields are null, the defaults "green" and "check" are
                // used.
                val color = column.typeOptions?.color ?: "green"
                val style = column.typeOptions?.icon ?: "check"
                CheckboxDetailView(context).apply {
                    initialize(color, style)
                    CheckboxColumnDataProvider.isChecked(cellValue).let(this::setChecked)
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else {
                // The result can be null; the elvis below then falls back to
                // GridTableEmptyRecordCell.
                columnData.getCardView(
                    context,
                    mobileSessionManager.activeTableId,
                    rowId = rowId,
                    columnId = column.id,
                    cellValue = cellValue,
                    opts = column.typeOptions,
                    appBlanket = app,
                    tableIdToRowUnit = tableIdToRowUnit,
                )
            }
            val view = (preCardView ?: GridTableEmptyRecordCell(context))
                .let { view ->
                    if (column.type == ColumnType.MULTIPLE_ATTACHMENT && isLoading) {
                        // For a loading attachment column with no card view, the placeholder is
                        // dropped and the overlay holds only the spinner; otherwise the real
                        // content is dimmed beneath it.
                        when (view) {
                            is GridTableEmptyRecordCell -> wrapWithLoadingView(null)
                            else -> wrapWithLoadingView(view)
                        }
                    } else {
                        view
                    }
                }
                .also { view ->
                    // Center the content vertically at the start of the cell
                    view.layoutParams = (FrameLayout.LayoutParams(
                        view.layoutParams.width,
                        view.layoutParams.height,
                        Gravity.CENTER_VERTICAL or Gravity.START,
                    ))
                }

            setChildView(view)
        }

        // The position is set after the child is swapped; the setter redraws only if the value
        // changed.
        this.position = relativePosition

        // Checkbox and attachment cells use the attachment summary width; other cells pick narrow or wide
        val desiredCellWidth = columnData.getDesiredCellWidthForCardView(column.typeOptions)
        // Spacer cells also run this, so they stay the same width as the column they stand in for.
        layoutParams = layoutParams.apply {
            width = if (columnData !is CheckboxColumnTypeProvider && columnData !is MultipleAttachmentColumnTypeProvider) {
                // Only a desired width of exactly 140 selects wideCellWidth; for example, 100 or
                // 200 falls back to narrowCellWidth.
                if (desiredCellWidth == 140) wideCellWidth else narrowCellWidth
            } else {
                resources.getDimensionPixelSize(R.dimen.grid_table_attachment_summary_width_with_padding)
            }
        }

        if (!renderEmptySpace) {
            val groupLevels = mobileSessionManager.activeView?.groupLevelsCollection
            // The column counts as grouped if any group level of the active view uses its id; with
            // no active view it is never grouped.
            val isGrouped = groupLevels != null && groupLevels.indexOfFirst { it.columnId == column.id } != -1
            // A null or empty query never highlights; otherwise the provider's string form of the
            // value is matched against the query.
            updateHighlight(
                isGrouped = isGrouped,
                matchesSearch = searchQuery?.isNotEmpty() == true &&
                    matchWithCollapsedWhitespace(searchQuery, columnData.convertCellValueToString(cellValue, column.typeOptions, app, tableIdToRowUnit))
            )
        }

        // Selection is applied in both modes, so a spacer can still show the border.
        setCellSelected(isCellSelected)
    }

    private fun createSelectionBorder(context: Context): View {
        val fullCellBorder = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                    // Extend the view to the edges of its parent.
                    marginStart = -horizontalPadding
                    marginEnd = -horizontalPadding
                }
            }
            // This line sits outside the apply block, so it sets the cell's own clipToPadding.
            // Because it runs while fields are initialised, before init, the border's negative
            // margins reach the edges in every mode.
            clipToPadding = false

        fullCellBorder.visibility = View.GONE
        fullCellBorder.background = ContextCompat.getDrawable(context, R.drawable.grid_table_record_cell_selected_border)

        return fullCellBorder
    }

    private fun setCellSelected(value: Boolean) {
        isCellSelected = value
        selectionBorder.visibility = if (value) VISIBLE else GONE
    }

    private fun setChildView(view: View) {
        // This keeps at most one content child; the highlight view, the divider and the border are
        // never removed here.
        childView?.let { removeView(it) }
        childView = view
        addView(view)
    }

    private fun updateHighlight(isGrouped: Boolean, matchesSearch: Boolean) {
        // Grouping and search combine into their own colour; for example, a grouped column whose
        // value matches the query gets comboSearchGroupHighlightColor.
        highlightColor = if (isGrouped && matchesSearch) {
            comboSearchGroupHighlightColor
        } else if (isGrouped) {
            groupHighlightColor
        } else if (matchesSearch) {
            searchHighlightColor
        } else {
            defaultBackgroundColor
        }

        updateBackground()
    }

    private fun updateBackground() {
        if (renderEmptySpace) {
            // Resource 0 clears the background, so spacers draw nothing.
            setBackgroundResource(0)
            return
        }

        // Keep track of the rounded corner drawables.
        var backgroundDrawable: Int
        var bottomCornerDrawable = 0

        // In RTL the row starts on the right, so a first cell gets the right-rounded drawables and
        // a last cell gets the left ones.
        when (position) {
            POSITION_MIDDLE -> {
                backgroundDrawable = 0
            }
            POSITION_FIRST -> {
                if (isRTL) {
                    backgroundDrawable = R.drawable.grid_table_record_row_rounded_right
                    bottomCornerDrawable = R.drawable.grid_table_record_row_rounded_bottom_right
                } else {
                    backgroundDrawable = R.drawable.grid_table_record_row_rounded_left
                    bottomCornerDrawable = R.drawable.grid_table_record_row_rounded_bottom_left
                }
            }
            POSITION_LAST -> {
                if (isRTL) {
                    backgroundDrawable = R.drawable.grid_table_record_row_rounded_left
                    bottomCornerDrawable = R.drawable.grid_table_record_row_rounded_bottom_left
                } else {
                    backgroundDrawable = R.drawable.grid_table_record_row_rounded_right
                    bottomCornerDrawable = R.drawable.grid_table_record_row_rounded_bottom_right
                }
            }
            POSITION_FIRST_AND_LAST -> {
                backgroundDrawable = R.drawable.grid_table_record_row_rounded
                bottomCornerDrawable = R.drawable.grid_table_record_row_rounded_bottom
            }
            else -> {
                backgroundDrawable = 0
            }
        }

        setBackgroundResource(backgroundDrawable)

        if (!isLandscape) {
            // For a middle cell, bottomCornerDrawable is 0, which clears the view; the block below
            // then gives it a colour. setTint is skipped when there is no background.
            cellHighlight?.setBackgroundResource(bottomCornerDrawable)
            cellHighlight?.background?.setTint(highlightColor)
        }

        // Middle cells have no drawable, so flat colours fill in. In landscape the cell itself
        // carries the highlight; in portrait the cell keeps the default and the full-row view
        // carries the highlight.
        if (position == POSITION_MIDDLE) {
            setBackgroundColor(if (isLandscape) highlightColor else defaultBackgroundColor)
            cellHighlight?.setBackgroundColor(highlightColor)
        }
    }

    /**
     * The parameter shadows the childView property; it is the content to dim, or null when only
     * the spinner should show.
     */
    private fun wrapWithLoadingView(childView: View?): View {
        val container = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }

        if (childView != null) {
            childView
                .apply { alpha = HALF_ALPHA_WHEN_LOADING }
                .let(container::addView)
        }

        return container
            .apply {
                // The spinner is added after the content, so it draws on top; it fills the
                // container, and large padding keeps it inset.
                ProgressBar(container.context, null, android.R.attr.progressBarStyleLarge)
                    .apply {
                        val paddingSize = resources.getDimensionPixelSize(R.dimen.padding_large)
                        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
                        layoutParams = FrameLayout.LayoutParams(
                            MATCH_PARENT,
                            MATCH_PARENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                    .let(container::addView)
            }
    }
}

// Alpha applied to the cell content while it is loading.
const val HALF_ALPHA_WHEN_LOADING = 0.5f
/**
 * updateBackground switches on these values, which callers pass in as relativePosition.
 */
const val POSITION_MIDDLE = 0
const val POSITION_FIRST = 1
const val POSITION_LAST = 2
// A single cell in the row gets the rounded corners on both sides
const val POSITION_FIRST_AND_LAST = 3
