/*
 * Lets a user edit the list of date column ranges behind a view configuration, shown as rows in a
 * RecyclerView. When range configuration is allowed, each range gets its own row with start and
 * end column spinners, a name field and a delete button, and an add row follows when date columns
 * exist. Otherwise a single row with one column spinner edits only the first range. Every edit
 * changes the adapter's own dateRanges list first and then reports the change to
 * DateAdapterListener with the range's index. Range-row spinner listeners go through
 * skipInitialLoad, so the callback caused by filling the spinner during bind is ignored.
 */
package com.telsavik.airtable.component.view.airtableviews.config.date

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.containsSameElements
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DateColumnRange

/**
 * The order of dateColumns sets the spinner positions, and the bind code maps selected positions
 * back to columns through it.
 */
class ViewConfigDateAdapter(
    private val dateAdapterListener: DateAdapterListener,
    private val dateColumns: List<Column>,
    initialDateRanges: List<DateColumnRange>,
    private val allowsRangeConfiguration: Boolean,
) : EmptyStateRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Indices passed to these callbacks refer to the adapter's dateRanges list at the moment of
     * the change.
     */
    interface DateAdapterListener {
        fun onDateRangeAdded(dateRange: DateColumnRange)

        fun onDateRangeUpdated(
            dateRange: DateColumnRange,
            rangeIndex: Int,
        )

        fun onDateRangeRemoved(
            rangeIndex: Int,
        )
    }

    /**
     * The adapter owns this copy and edits it in place; setDateRanges swaps in a whole new list.
     */
    private var dateRanges: MutableList<DateColumnRange> = initialDateRanges.toMutableList()

    /**
     * With range configuration, 3 ranges and 2 date columns give 4 rows, and 3 ranges with no
     * columns give 3. Without it, the count is 1 even when dateRanges is empty.
     */
    override fun getDataItemCount(): Int {
        if (!allowsRangeConfiguration) {
            // When range configuration is disabled, we only show a single column selection
            return 1
        }

        // When range configuration is allowed, add one extra item for the "add new range" button
        // if there are date columns
        return dateRanges.size + if (dateColumns.isNotEmpty()) 1 else 0
    }

    /**
     * The add row sits at index dateRanges.size and gets the fixed ADD_NEW_RANGE_ID; range rows
     * use their range's hashCode.
     */
    override fun getItemId(position: Int): Long =
        if (position == dateRanges.size) ADD_NEW_RANGE_ID else dateRanges[position].hashCode()
            .toLong()

    /**
     * With configuration disabled and no ranges, position 0 equals dateRanges.size, yet the checks
     * here still give the column row rather than the add button.
     */
    override fun getDataItemViewType(position: Int): Int = when {
        // The position after the last range holds the add new range button
        position == dateRanges.size && dateColumns.isNotEmpty() && allowsRangeConfiguration -> TYPE_ADD_NEW_RANGE_BUTTON
        else -> getItemType()
    }

    private fun getItemType() = when {
        // Use single column field when range configuration is disabled
        allowsRangeConfiguration -> TYPE_RANGE_ITEM
        else -> TYPE_COLUMN_ITEM
    }

    /**
     * Only the layout, padding, text size and gravity are set here; onBindViewHolder supplies the
     * text.
     */
    override fun getEmptyStateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        // Since empty view is not inflated from xml we need to manually add the attributes
        TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT,
            )
            resources.getDimensionPixelSize(R.dimen.padding_large).let {
                setPadding(it, it, it, it)
            }
            resources.getDimension(R.dimen.empty_view_text_size).let {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
                // used as is and not scaled a second time.
                setTextSize(0, it)
            }
            setGravity(Gravity.CENTER)
        }.let {
            ViewConfigDateRangeEmptyViewHolder(it)
        }

    override fun onCreateNonEmptyViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // error() throws IllegalStateException for any view type not produced by
        // getDataItemViewType.
        return when (viewType) {
            TYPE_RANGE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_date_range_item, parent, false)
                ViewConfigDateRangeViewHolder(view)
            }
            TYPE_COLUMN_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_date_field_item, parent, false)
                ViewConfigDateFieldViewHolder(view)
            }
            TYPE_ADD_NEW_RANGE_BUTTON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_date_range_add_new, parent, false)
                ViewConfigDateRangeAddViewHolder(view)
            }
            else -> error("ViewConfigDateAdapter encountered an unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder:
        RecyclerView.ViewHolder,
        position: Int,
    ) {
        // This local shadows the property, so the listener lambdas below capture the column list
        // directly.
        val dateColumns = dateColumns
        when (holder) {
            is ViewConfigDateRangeViewHolder -> {
                // Range rows come before the add row, so position indexes dateRanges directly.
                val range = dateRanges[position]

                holder.startColumnSpinner.adapter = DateColumnSpinnerAdapter(
                    holder.itemView.context,
                    dateColumns.map { it.name ?: "" },
                )
                // Putting the hint at index 0 shifts the end spinner's positions one above the
                // matching dateColumns index.
                holder.endColumnSpinner.adapter =
                    DateColumnSpinnerAdapter(
                        holder.itemView.context,
                        listOf(
                            holder.endColumnSpinner.resources.getString(R.string.calendar_set_end_date),
                        ) + dateColumns.map { it.name ?: "" },
                        // First item is a hint, gray it out
                        grayFirstOption = true,
                    )

                val startColumnIndex = dateColumns.indexOfFirst { it.id == range.startColumnId }
                val endColumnIndex = dateColumns.indexOfFirst { it.id == range.endColumnId }

                // If a range's column id is not among dateColumns, no selection call is made for
                // that spinner.
                if (startColumnIndex != -1) {
                    holder.startColumnSpinner.setSelection(startColumnIndex)
                }
                // End column always add 1 for the hint item
                if (endColumnIndex != -1) {
                    // With columns [A, B] and an end column of B, endColumnIndex is 1 and the
                    // spinner selects position 2.
                    holder.endColumnSpinner.setSelection(endColumnIndex + 1)
                }

                // Attach text watcher to update on change
                holder.rangeName.removeTextChangedListener(holder.textWatcher)
                // The old watcher is removed before this assignment, so setting text on a recycled
                // holder does not write a label into another range.
                holder.rangeName.text = range.label
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun afterTextChanged(s: Editable?) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Clearing the field stores a null label rather than an empty string.
                        val value = s.takeIf { !it.isNullOrEmpty() }?.toString()
                        // The lambdas read the holder's current position, so a removal above this
                        // row without a rebind still indexes the right range.
                        val currentPosition = holder.bindingAdapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) return
                        // Only the listener hears of this; the row is not rebound, so the field
                        // being edited keeps its focus and cursor.
                        dateRanges[currentPosition] = dateRanges[currentPosition].copy(label = value)
                        notifyUpdatedAtPosition(currentPosition)
                    }
                }
                holder.rangeName.addTextChangedListener(watcher)
                holder.textWatcher = watcher

                // Attach item selected listeners to update on change
                holder.startColumnSpinner.onItemSelectedListener =
                    OnDateItemSelectedListener { selectedPosition ->
                        selectedPosition?.let { safePosition ->
                            val currentPosition = holder.bindingAdapterPosition
                            // NO_POSITION means the holder is no longer tied to a row, so the
                            // selection is dropped.
                            if (currentPosition == RecyclerView.NO_POSITION) return@let
                            // A column with a null id is stored as an empty start column id.
                            dateRanges[currentPosition] = dateRanges[currentPosition].copy(
                                startColumnId = dateColumns[safePosition].id ?: "",
                            )
                            notifyUpdatedAtPosition(currentPosition)
                        }
                    }.skipInitialLoad(holder.startColumnSpinner)
                holder.endColumnSpinner.tag = TAG_INITIAL_VALUE_SET
                // Choosing the hint at position 0, or having nothing selected, clears the end
                // column. With columns [A, B], position 2 gives B's id.
                holder.endColumnSpinner.onItemSelectedListener =
                    OnDateItemSelectedListener { selectedPosition ->
                        val endColumnId = when (selectedPosition) {
                            // Notice the minus 1 here since position 0 is reserved for hint item
                            0, null -> null
                            else ->
                                dateColumns[selectedPosition - 1].id
                        }
                        val currentPosition = holder.bindingAdapterPosition
                        // A selection on a holder with no current row is not applied.
                        if (currentPosition == RecyclerView.NO_POSITION) return@OnDateItemSelectedListener
                        dateRanges[currentPosition] = dateRanges[currentPosition].copy(
                            endColumnId = endColumnId,
                        )
                        notifyUpdatedAtPosition(currentPosition)
                    }.skipInitialLoad(holder.endColumnSpinner)

                // Attach onclick listener to the delete button
                holder.deleteRange.setOnClickListener {
                    // The range leaves the list before notifyItemRemoved, since RecyclerView reads
                    // the new count while handling the removal.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    dateRanges.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                    dateAdapterListener.onDateRangeRemoved(currentPosition)
                }
            }
            is ViewConfigDateFieldViewHolder -> {
                // In single-column mode only the first range is shown and edited.
                val range = dateRanges.firstOrNull()
                holder.dateColumnSpinner.adapter = DateColumnSpinnerAdapter(
                    holder.itemView.context,
                    dateColumns.map { it.name ?: "" },
                )
                // This listener does not go through skipInitialLoad, so the spinner's own initial
                // selection callback also runs it.
                holder.dateColumnSpinner.onItemSelectedListener = OnDateItemSelectedListener {
                    it?.let { safePosition ->
                        if (dateRanges.isEmpty()) {
                            val newRange = DateColumnRange(
                                startColumnId = dateColumns[safePosition].id ?: "",
                                endColumnId = null,
                                label = null,
                                color = null,
                            )
                            dateRanges.add(newRange)
                            dateAdapterListener.onDateRangeAdded(newRange)
                            return@let
                        }
                        // This uses the position captured at bind, which is 0 since this mode has
                        // a single row.
                        dateRanges[position] = dateRanges[position].copy(
                            startColumnId = dateColumns[safePosition].id ?: "",
                        )
                        notifyUpdatedAtPosition(position)
                    }
                }

                // The listener is attached before this selection is made, so the stored value goes
                // through it as well.
                if (range != null) {
                    // Set previously selected value into the spinner
                    val startColumnIndex = dateColumns.indexOfFirst { it.id == range.startColumnId }
                    if (startColumnIndex != -1) {
                        holder.dateColumnSpinner.setSelection(startColumnIndex)
                    }
                }
            }
            is ViewConfigDateRangeAddViewHolder ->
                holder.itemView.setOnClickListener {
                    // New ranges start at the first column and have no end column
                    val firstColumnId = dateColumns.first().id
                    // The add row only exists when dateColumns is non-empty, so the first() call
                    // above always finds an element.
                    val newRange = DateColumnRange(
                        startColumnId = firstColumnId ?: "",
                        endColumnId = null,
                        label = null,
                        color = null,
                    )

                    // A second click adds nothing while a range equal to this default one is
                    // already in the list.
                    if (!dateRanges.contains(newRange)) {
                        dateRanges.add(newRange)
                        // With 2 ranges the new one is inserted at index 2 and the add row moves
                        // down to index 3.
                        notifyItemInserted(dateRanges.size - 1)
                        dateAdapterListener.onDateRangeAdded(newRange)
                    }
                }
            is ViewConfigDateRangeEmptyViewHolder ->
                (holder.itemView as TextView).setText(R.string.calendar_add_date_column)
            else -> {
                // no-op.
            }
        }
    }

    /**
     * Update the date ranges displayed by this adapter. If the list of updated ranges contains the same items as the
     * existing list, do nothing.
     */
    fun setDateRanges(newRanges: List<DateColumnRange>) {
        // If the updated ranges contains the same items as our existing list, do nothing.
        if (dateRanges.containsSameElements(newRanges)) {
            return
        }
        // toMutableList makes a new list, so later edits by the adapter do not change the caller's
        // list.
        dateRanges = newRanges.toMutableList()
        // Every row is rebound, which rebuilds the spinners and their skip-first-callback
        // listeners.
        notifyDataSetChanged()
    }

    /**
     * Fills spinners with column names, and can mark the first entry as a hint in the subtle text
     * color.
     */
    private class DateColumnSpinnerAdapter(
        context: Context,
        columnNames: List<String>,
        private val grayFirstOption: Boolean = false,
    ) : ArrayAdapter<String>(
        context,
        R.layout.view_config_date_spinner_item,
        columnNames,
    ) {
        /**
         * Only the closed spinner view is colored here; dropdown rows come from ArrayAdapter's
         * getDropDownView, which is not overridden.
         */
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            val view = super.getView(position, convertView, parent)
            // The cast needs the item layout's root to be a TextView, which ArrayAdapter also
            // requires for this constructor.
            val textView = view as TextView

            // Both branches set a color because convertView may be reused, and a gray color would
            // otherwise carry over to other positions.
            if (position == 0 && grayFirstOption) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.aero_foreground_subtle))
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.aero_foreground_default))
            }

            return view
        }
    }

    /**
     * Turns the spinner's two callbacks into a single lambda, where null means nothing is
     * selected.
     */
    private class OnDateItemSelectedListener(
        val onItemSelected: (Int?) -> Unit,
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // The position is passed on without change; callers handle any offset from a hint
            // item.
            onItemSelected.invoke(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            onItemSelected.invoke(null)
        }
    }

    /**
     * This only tells the listener; RecyclerView is not notified, so the row on screen is not
     * rebound.
     */
    private fun notifyUpdatedAtPosition(position: Int) {
        dateAdapterListener.onDateRangeUpdated(
            dateRanges[position],
            position,
        )
    }

    /**
     * Returns a wrapper that ignores the first callback and forwards later ones to the receiver's
     * lambda, using the view's tag as a one-shot flag. For example, the bind-time selection clears
     * the tag, and the user's next pick is forwarded.
     */
    private fun OnDateItemSelectedListener.skipInitialLoad(view: View): OnDateItemSelectedListener {
        // This overwrites any earlier tag on the view, so the spinner's tag is reserved for this
        // flag.
        view.tag = TAG_INITIAL_VALUE_SET // Marks the view so the first selection callback is ignored

        return OnDateItemSelectedListener {
            if (view.tag == TAG_INITIAL_VALUE_SET) {
                view.tag = null
            } else {
                onItemSelected(it)
            }
        }
    }

    /**
     * Holds the range row's views along with the text watcher from its last bind.
     */
    class ViewConfigDateRangeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val startColumnSpinner: Spinner = view.findViewById(R.id.start_date_spinner)
        val endColumnSpinner: Spinner = view.findViewById(R.id.end_date_spinner)
        val rangeName: TextView = view.findViewById(R.id.date_range_name)
        val deleteRange: View = view.findViewById(R.id.delete_date_range)

        /**
         * Kept so the next bind can remove this watcher before attaching a new one.
         */
        var textWatcher: TextWatcher? = null
    }

    /**
     * Holds the single column spinner used when range configuration is disabled.
     */
    class ViewConfigDateFieldViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateColumnSpinner: Spinner = view.findViewById(R.id.date_column_spinner)
    }

    /**
     * No extra views; clicks are set on itemView during bind.
     */
    class ViewConfigDateRangeAddViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Its itemView is the TextView built in getEmptyStateViewHolder.
     */
    class ViewConfigDateRangeEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * Tag value that marks a spinner whose next selection callback should be skipped.
 */
private const val TAG_INITIAL_VALUE_SET = "initial_value_set"
/**
 * View types returned by getDataItemViewType and handled in onCreateNonEmptyViewHolder.
 */
private const val TYPE_RANGE_ITEM = 1
private const val TYPE_COLUMN_ITEM = 2
private const val TYPE_ADD_NEW_RANGE_BUTTON = 3
/**
 * Fixed item id for the add row, returned for position dateRanges.size.
 */
private const val ADD_NEW_RANGE_ID = 999L
