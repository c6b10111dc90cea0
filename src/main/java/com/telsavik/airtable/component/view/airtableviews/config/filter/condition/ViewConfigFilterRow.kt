/*
 * Shows one filter condition as a row: a "where" label or conjunction dropdown, then column,
 * operator, an optional date modifier and an optional comparison value editor. setData fills four
 * dropdown managers from ColumnComparisonViewData and, when a comparison value exists, rebuilds
 * the value editor. Dropdown choices and the edit button report back through the ActionsListener
 * that the owner sets. The value editor is a file-type spinner for attachment filetype
 * comparisons; otherwise it is a detail view renderer from the column type provider for the
 * comparison column type. The nested item classes turn model values into labels, and the
 * file-level helper adds an ellipsis format to labels of options that take a value.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.component.common.DropdownSpinnerItem
import com.telsavik.airtable.component.common.DropdownSpinnerManager
import com.telsavik.airtable.component.view.airtableviews.config.filter.ColumnComparisonViewData
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.Operator
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.util.getComparisonColumnType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlin.ranges.coerceAtLeast

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes extra
 * dependencies beyond Context, so this view is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ViewConfigFilterRow(
  context: Context,
  private val applicationId: String,
  private val activeTableId: String?,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
  private val appBlanket: AppBlanket?,
  private val tableIdToRowUnit: Map<String, RowUnit>,
) : ConstraintLayout(context) {

  /**
   * Every callback reaches this through a safe call, so selections made while it is null are
   * dropped.
   */
  var actionsListener: ActionsListener? = null

  /**
   * Applied in getComparisonValueView to every comparison editor except checkboxes.
   */
  private val minComparisonWidth = resources.getDimensionPixelSize(R.dimen.view_config_filter_comparison_value_min_width)
  private val comparisonHintText: CharSequence = resources.getText(R.string.comparison_value_placeholder)
  /**
   * Multiplied by the condition's nesting level to size the spacer, so level 2 gets twice the
   * large padding and level 0 gets no indent.
   */
  private val levelInset = resources.getDimensionPixelSize(R.dimen.padding_large)
  private val levelSpacer: View
  private val whereLabel: TextView
  private val valueLayout: FrameLayout
  private val editButton: ImageView

  private val conjunctionSpinnerManager: DropdownSpinnerManager<Conjunction>
  private val columnSpinnerManager: DropdownSpinnerManager<Column>
  private val operatorSpinnerManager: DropdownSpinnerManager<FilterOperatorData>
  private val dateModifierSpinnerManager: DropdownSpinnerManager<DateModifier>

  init {
    val layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
    )
    setLayoutParams(layoutParams)
    // Must run before the findViewById calls below, because the child views exist only after this
    // layout is inflated into the row.
    inflate(context, R.layout.view_filter_config_filter_item, this)

    levelSpacer = findViewById(R.id.level_spacer)
    whereLabel = findViewById(R.id.initial_row_where_text)
    valueLayout = findViewById(R.id.value_layout)
    editButton = findViewById(R.id.edit)

    // Only the conjunction dropdown gets a custom item layout; the other managers are built
    // without one.
    val spinnerItemResourceId = R.layout.view_filter_config_conjunction_spinner
    conjunctionSpinnerManager = DropdownSpinnerManager(
      findViewById(R.id.conjunction),
      { conjunction -> actionsListener?.onUpdateConjunction(conjunction) },
      spinnerItemResourceId
    )

    columnSpinnerManager = DropdownSpinnerManager(
      findViewById(R.id.column_name),
      { column -> actionsListener?.onSelectColumn(column) }
    )
    operatorSpinnerManager = DropdownSpinnerManager(
      findViewById(R.id.operator),
      { operatorData ->
        actionsListener?.onSelectOperator(operatorData.filterOperator, operatorData.filterOperatorConfig)
      }
    )
    dateModifierSpinnerManager = DropdownSpinnerManager(
      findViewById(R.id.date_modifier),
      { dateModifier -> actionsListener?.onSelectDateModifier(dateModifier) }
    )

    editButton.setOnClickListener {
      it.clearFocus()
      actionsListener?.onEdit()
    }
  }

  /**
   * Each optional part has its visibility set in both branches, so calling this again with
   * different data leaves no stale parts from the previous call.
   */
  fun setData(viewData: ColumnComparisonViewData, hasWhereLabel: Boolean, canEditConjunction: Boolean) {
    with(levelSpacer) {
      layoutParams = layoutParams.apply {
        width = viewData.level * levelInset
      }
    }
    // When the row shows the "where" label, the conjunction spinner is hidden and its data is not
    // loaded at all.
    if (hasWhereLabel) {
      whereLabel.isVisible = true
      conjunctionSpinnerManager.setVisibility(false)
    } else {
      whereLabel.isVisible = false
      conjunctionSpinnerManager.setVisibility(true)
      conjunctionSpinnerManager.initializeData(
        items = viewData.conjunctionSpinnerData.options.map(::ConjunctionSpinnerItem),
        selectionIndex = viewData.conjunctionSpinnerData.selectionIndex
      )
      // The conjunction stays visible but cannot be changed when canEditConjunction is false.
      conjunctionSpinnerManager.setEnabled(canEditConjunction)
    }
    columnSpinnerManager.initializeData(
      items = viewData.columnSpinnerData.options.map(::ColumnSpinnerItem),
      selectionIndex = viewData.columnSpinnerData.selectionIndex
    )
    operatorSpinnerManager.initializeData(
      items = viewData.operatorSpinnerData.options.map(::OperatorSpinnerItem),
      selectionIndex = viewData.operatorSpinnerData.selectionIndex
    )

    val dateModifierData = viewData.dateModifierSpinnerData
    if (dateModifierData == null) {
      dateModifierSpinnerManager.setVisibility(false)
    } else {
      dateModifierSpinnerManager.setVisibility(true)
      dateModifierSpinnerManager.initializeData(
        items = dateModifierData.options.map(::DateModifierSpinnerItem),
        selectionIndex = dateModifierData.selectionIndex
      )
    }

    // A null comparisonValueData hides the whole value area rather than leaving an empty editor in
    // place.
    if (viewData.comparisonValueData == null) {
      valueLayout.isVisible = false
    } else {
      valueLayout.isVisible = true
      // Clears the previous editor so repeated setData calls do not stack editors.
      valueLayout.removeAllViews()
      // The editor is built only when the context resolves to an AppCompatActivity; otherwise the
      // value area is shown but stays empty.
      val comparisonView = (context.getActivity() as? AppCompatActivity)?.let { activity ->
        getComparisonValueView(
          applicationId = applicationId,
          filterId = viewData.id,
          activity = activity,
          comparisonViewData = viewData.comparisonValueData,
          editValueCallback = viewData.editValueCallback,
          columnSelection = viewData.columnSpinnerData.selection,
          operatorConfig = viewData.operatorSpinnerData.selection?.filterOperatorConfig,
          dateModifier = viewData.dateModifierSpinnerData?.selection,
          filterOperatorData = viewData.operatorSpinnerData.options[viewData.operatorSpinnerData.selectionIndex]
        )
      }
      if (comparisonView != null) {
        valueLayout.addView(comparisonView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
      }
    }
  }

  /**
   * Builds the editor for the comparison value: chooses the comparison column type, adjusts the
   * selected column's type options, builds either the file-type spinner or a column-type renderer,
   * then applies minimum width and hint. Returns null if the renderer yields no view.
   */
  private fun getComparisonValueView(
    applicationId: String,
    filterId: String,
    activity: AppCompatActivity,
    comparisonViewData: JsonElement?,
    editValueCallback: OnCellValueSetCallback,
    columnSelection: Column?,
    operatorConfig: FilterOperatorConfig?,
    dateModifier: DateModifier?,
    filterOperatorData: FilterOperatorData,
  ): View? {
    // The comparison type comes from the operator config and date modifier, so it can differ from
    // the selected column's own type.
    val comparisonColumnType = getComparisonColumnType(operatorConfig, dateModifier)
    // Adjust the selected column's type options for use as a comparison value.
    val comparisonValueColumnTypeOptions: ColumnTypeOptions? = when (comparisonColumnType) {
      // A date comparison is edited with isDateTime turned off in the copied options.
      ColumnType.DATE -> columnSelection?.typeOptions?.copy(isDateTime = false)
      // Rating comparisons turn off the flag that keeps the user from setting the rating to zero.
      ColumnType.RATING -> columnSelection?.typeOptions?.copy(shouldPreventRatingDetailViewFromBeingSetToZeroByUser = false)
      else -> columnSelection?.typeOptions
    }

    val view = if (Operator.isAttachmentFiletypeComparisonValueType(operatorConfig?.comparisonValueType)) {
      FileTypeComparisonValueSpinner(activity, editValueCallback).apply {
        // Both a missing value and JSON null give a null string here.
        val comparisonValueString = when (comparisonViewData) {
          is JsonNull -> null
          null -> null
          else -> comparisonViewData.asStringOrNull()
        }
        // indexOf returns -1 for null or an extension not in the list, and coerceAtLeast turns
        // that into 0, so such a value selects the first option.
        val selectedStringIndex = FileTypeComparisonValueSpinner.fileTypeOptions.indexOf(
          element = comparisonValueString
        ).coerceAtLeast(0)
        spinnerManager.initializeData(
          items = FileTypeComparisonValueSpinner.fileTypeOptions.map { fileTypeExtension ->
            FileTypeDropdownSpinnerItem(fileTypeExtension)
          },
          selectionIndex = selectedStringIndex
        )
      }
        .view
    } else {
      // A null activeTableId is passed as an empty table id.
      columnTypeProviderFactory.provideColumnType(comparisonColumnType)
        .obtainDetailViewRendererForFilterConfig(
          context = activity,
          applicationId = applicationId.assertModelIdType<ApplicationId>(),
          tableId = activeTableId.orEmpty(),
          column = columnSelection,
          opts = comparisonValueColumnTypeOptions,
          appBlanket = appBlanket,
          tableIdToRowUnit = tableIdToRowUnit,
          initialValue = comparisonViewData,
          callback = editValueCallback,
          filterId = filterId,
          filterOperatorData = filterOperatorData,
        )
        .getView()
    }
    // Resets this row's own padding, not the editor's.
    setPadding(0, 0, 0, 0)
    // Checkboxes should not be forced to have this minimum width.
    if (comparisonColumnType != ColumnType.CHECKBOX) {
      // If no view was built, the safe call skips this.
      view?.minimumWidth = minComparisonWidth
    }
    // Only text editors that have no hint of their own get the placeholder.
    if (view is TextView && view.hint.isNullOrEmpty()) {
      view.hint = comparisonHintText
    }
    return view
  }

  class ConjunctionSpinnerItem(conjunction: Conjunction) :
    DropdownSpinnerItem<Conjunction>(conjunction) {
    /**
     * The when covers both conjunctions with no else branch, so each has its own label.
     */
    override fun getDropdownItemString(resources: Resources) = resources.getString(
      when (value) {
        Conjunction.AND -> R.string.filter_config_conjunction_and
        Conjunction.OR -> R.string.filter_config_conjunction_or
      }
    )
  }

  class ColumnSpinnerItem(column: Column) :
    DropdownSpinnerItem<Column>(column) {
    /**
     * A column without a name shows as an empty label.
     */
    override fun getDropdownItemString(resources: Resources): String =
      value.name.orEmpty()

    /**
     * Columns whose formula is in error show up in the list but cannot be picked.
     */
    override val isEnabled: Boolean
      get() = !value.isFormulaicColumnInError
  }

  class OperatorSpinnerItem(operatorData: FilterOperatorData) : DropdownSpinnerItem<FilterOperatorData>(operatorData) {
    /**
     * The open list shows the label with the ellipsis format applied where the operator takes a
     * value, while the closed spinner shows the plain label from getDropdownSelectedString.
     */
    override fun getDropdownItemString(resources: Resources) =
      addEllipsesIfNecessary(
        resources = resources,
        optionLabel = getDropdownSelectedString(resources),
        comparisonTypeEmpty = value.filterOperatorConfig.comparisonValueType == FilterComparisonValueType.EMPTY,
      )

    override fun getDropdownSelectedString(resources: Resources): String =
      resources.getString(value.filterOperatorConfig.labelRes)
  }

  class DateModifierSpinnerItem(dateModifier: DateModifier) :
    DropdownSpinnerItem<DateModifier>(dateModifier) {
    /**
     * Same pattern as the operator item, keyed on the date modifier's own comparison value type.
     */
    override fun getDropdownItemString(resources: Resources) =
      addEllipsesIfNecessary(
        resources = resources,
        optionLabel = getDropdownSelectedString(resources),
        comparisonTypeEmpty = value.comparisonValueType == DateComparisonValueType.EMPTY,
      )

    override fun getDropdownSelectedString(resources: Resources) =
      resources.getString(value.humanReadableValueResource)
  }

  /**
   * Implemented by the row's owner; the dropdowns and the edit button call into it from the
   * listeners set up in init.
   */
  interface ActionsListener {
    fun onUpdateConjunction(newValue: Conjunction)
    fun onSelectColumn(column: Column)
    fun onSelectOperator(filterOperator: FilterOperator, filterOperatorConfig: FilterOperatorConfig)
    fun onSelectDateModifier(dateModifier: DateModifier)
    fun onEdit()
    fun onDelete()
  }
}

/**
 * Matches any single letter, digit or underscore; a label made only of symbols has no match.
 */
private val wordMatcher = "\\w".toRegex()
/**
 * For example, an option whose comparison type is EMPTY keeps its plain label, and so does a
 * symbol-only label. A word label whose option takes a value is passed through the ellipsis format
 * string.
 */
private fun addEllipsesIfNecessary(resources: Resources, optionLabel: String, comparisonTypeEmpty: Boolean): String {
  // Add ellipses to labels of options that take a comparison value.
  return if (comparisonTypeEmpty || !optionLabel.contains(wordMatcher)) {
    optionLabel
  } else {
    resources.getString(R.string.filter_operator_has_comparison_value_ellipses).format(optionLabel)
  }
}
