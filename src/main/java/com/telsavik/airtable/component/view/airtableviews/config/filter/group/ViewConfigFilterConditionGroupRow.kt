/*
 * Renders one filter condition-group row. setData indents the row by nesting level, shows either a
 * "where" label or a conjunction dropdown, and picks the group's summary text. User input goes out
 * through ActionsListener: tapping the group label or the edit icon calls onEdit, and choosing a
 * dropdown option calls onUpdateConjunction. The listener is read at click time, so it can be set
 * or replaced after construction.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.telsavik.airtable.R
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.component.view.airtableviews.config.filter.ConditionGroupViewData
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.ViewConfigFilterRow
import com.telsavik.airtable.model.lib.api.Conjunction

class ViewConfigFilterConditionGroupRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Per-level indent in pixels; setData multiplies it by the group's nesting level.
     */
    private val levelInset = resources.getDimensionPixelSize(R.dimen.padding_large)
    private val levelSpacer: View
    private val whereLabel: TextView
    private val groupLabel: TextView
    private val conjunctionSpinnerManager: DropdownSpinnerManager<Conjunction>

    var actionsListener: ActionsListener? = null

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.padding_large)
        // Width fills the parent and height wraps the content; these params are assigned to this
        // row itself.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Horizontal padding only; top and bottom padding are zero.
        setPadding(padding, 0, padding, 0)
        layoutParams = lp
        // Inflates the row layout into this view, so the findViewById lookups below search the
        // inflated children.
        inflate(context, R.layout.view_filter_config_condition_group, this)

        levelSpacer = findViewById(R.id.level_spacer)
        whereLabel = findViewById(R.id.initial_row_where_text)
        groupLabel = findViewById<TextView>(R.id.group_label)
            .also { it.setOnClickListener { actionsListener?.onEdit() } }
        findViewById<ImageView>(R.id.edit).setOnClickListener { actionsListener?.onEdit() }
        conjunctionSpinnerManager = DropdownSpinnerManager(
            spinner = findViewById<AppCompatSpinner>(R.id.conjunction),
            onOptionSelected = { item -> actionsListener?.onUpdateConjunction(item) },
            spinnerLayoutRes = R.layout.view_filter_config_conjunction_spinner
        )
    }

    fun setData(
        viewData: ConditionGroupViewData,
        hasWhereLabel: Boolean,
        canEditConjunction: Boolean,
    ) {
        // The indent grows linearly with depth: level 0 gives a zero-width spacer, and level 2
        // with a 16px inset would give 32px.
        levelSpacer.updateLayoutParams { width = viewData.level * levelInset }
        // The where label and the conjunction dropdown are never shown together, and the dropdown
        // is only filled with options in the branch where it is visible.
        if (hasWhereLabel) {
            whereLabel.visibility = View.VISIBLE
            conjunctionSpinnerManager.setVisibility(false)
        } else {
            whereLabel.visibility = View.GONE
            conjunctionSpinnerManager.setVisibility(true)
            val optionItems = viewData.conjunctionSpinnerData.options.map {
                ViewConfigFilterRow.ConjunctionSpinnerItem(it)
            }
            conjunctionSpinnerManager.initializeData(
                items = optionItems,
                selectionIndex = viewData.conjunctionSpinnerData.selectionIndex
            )
            // When the conjunction cannot be edited, the dropdown stays visible but disabled.
            conjunctionSpinnerManager.setEnabled(canEditConjunction)
        }
        // An empty group gets its own text whatever its conjunction; otherwise any conjunction
        // other than AND falls back to the OR text.
        groupLabel.setText(
            if (!viewData.hasFilters) R.string.filter_config_condition_group_empty
            else if (viewData.groupConjunction == Conjunction.AND) R.string.filter_config_condition_group_and
            else R.string.filter_config_condition_group_or
        )
    }

    interface ActionsListener {
        fun onEdit()
        fun onUpdateConjunction(conjunction: Conjunction)
    }
}
