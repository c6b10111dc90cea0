package com.telsavik.airtable.component.view.airtableviews.config

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.lib.SpinnerWrapContent
import com.telsavik.airtable.model.lib.api.Column

/**
 * Lists the active table's columns in a spinner; columns whose id is in alreadyUsedColumnIds show
 * greyed and cannot be picked, and a null set disables only formula columns in error.
 */
class ViewConfigColumnSpinnerAdapter(
    context: Context,
    spinner: SpinnerWrapContent,
    private val alreadyUsedColumnIds: Set<String>?,
) : BaseViewConfigSpinnerAdapter<Column>(context, spinner) {

    override fun initData() {
        // Get the active table's columns from the repository, hidden ones last
        addAll(
            context.getAppEntryPoint().columnRepository().getActiveTableColumnOrderWithHiddenLast(
                context.getAppEntryPoint().applicationRepository().getActiveApplicationId()
            )
        )
    }

    /**
     * Both the item and its name are asserted non-null, so a column without a name throws here.
     */
    override fun getName(position: Int): String = getItem(position)!!.name!!

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent)
        val textView = view as TextView
        // The colour follows isEnabled, so the current selection always draws in the default
        // colour even if it is already used.
        if (isEnabled(position)) {
            textView.setTextColor(
                ContextCompat.getColor(
                    view.getContext(),
                    R.color.aero_foreground_default
                )
            )
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    view.getContext(),
                    R.color.aero_foreground_subtlest
                )
            )
        }
        return view
    }

    /**
     * Adapter making sure the checked index is clickable.
     *
     * - if [alreadyUsedColumnIds] is not null, then the column already used cannot be clicked
     */
    override fun isEnabled(position: Int): Boolean {
        // The selected row stays enabled even when used or in error, so reselecting it is never
        // blocked.
        if (selectedIndex == position) {
            // so that we go from enabled to enabled
            return true
        }
        val column = getItem(position)
        return if (null != alreadyUsedColumnIds) {
            !alreadyUsedColumnIds.contains(column!!.id) && !column.isFormulaicColumnInError
        } else !column!!.isFormulaicColumnInError
    }

    fun setSelectedColumnId(columnId: String?) {
        // Try to find by ID
        for (i in 0 until count) {
            val column = getItem(i)
            if (TextUtils.equals(column!!.id, columnId)) {
                selectedIndex = i
                return
            }
        }

        // select the first index whose column isn't already used
        for (i in 0 until count) {
            // With a null set, the first column is taken at once, even a formula column in error.
            if (alreadyUsedColumnIds?.contains(getItem(i)!!.id) != true) {
                selectedIndex = i
                return
            }
        }

        // if nothing has worked, set the first spinner option
        selectedIndex = 0
    }
}
