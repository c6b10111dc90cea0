/*
 * Drives the RecyclerView list for editing a view's filters. The list shows a top header, one row
 * per filter entry, an actions header, and the add-condition and add-condition-group rows. Filter
 * entries sit in one flat, depth-first list where each entry's level gives its nesting, so a
 * group's descendants are the deeper entries that follow it. The ViewConfigFilterView methods edit
 * that list in place, clear focus, and send precise notifications whose positions are list indexes
 * plus one for the top header. Row callbacks go through ForwardRowActionsListener, which tags each
 * event with the row's id before handing it to actionsListener or the bottom-sheet lambdas.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.SpinnerOptionsAndSelection
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.ViewConfigFilterRow
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.ViewConfigFilterConditionGroupRow
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.conjunctionOptions
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.rowunits.RowUnit

/**
 * Item counts, view types and bindings all read from filterViewData, not from the ListAdapter's
 * submitted list. Every structural change is therefore announced through the notify calls inside
 * this class.
 */
internal class ViewConfigFilterAdapter(
  private val applicationId: ApplicationId,
  private val context: Context,
  private val scrollToIndex: (Int) -> Unit,
  private val activeTableId: TableId,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
  private val appBlanket: AppBlanket?,
  private val showEditConditionBottomSheet: (FilterRowId) -> Unit,
  private val showEditConditionGroupBottomSheet: (FilterRowId) -> Unit,
  private val clearFocus: () -> Unit,
): ListAdapter<FilterRowViewData, ViewConfigFilterViewHolder>(FilterRowViewDataDiffCallback()), ViewConfigFilterView {

  /**
   * Flat filter entries in display order. The entry at index i is drawn at adapter position i + 1,
   * because the top header takes position 0.
   */
  private val filterViewData = mutableListOf<FilterRowViewData>()
  /**
   * When false, filterViewData is kept empty and the whole list becomes a single error item.
   */
  private var areFiltersSupported = true

  /**
   * Receives the id-tagged row events and the add actions. While it is null, those events are
   * dropped.
   */
  var actionsListener: ActionsListener? = null

  /**
   * Header binding looks up the row unit for the active table here, falling back to RECORD. Every
   * item is rebound on assignment so the wording follows the new map.
   */
  override var tableIdToRowUnit: Map<String, RowUnit> = mapOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  // Header
  // Add New Condition
  // Add New Condition Group
  private val actionSectionItemCount: Int
    get() = ACTIONS_SECTION_ITEM_COUNT

  /**
   * Layout for n filters (n > 0) has n + 4 items, for example n = 2: 0 header, 1–2 filters, 3
   * actions header, 4 add condition, 5 add group. With n = 0 there are three items, and position 0
   * is both the first header and itemCount - 3.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      !areFiltersSupported -> ViewType.UNSUPPORTED_ERROR
      // The header check comes before the add-row checks, so position 0 always resolves to HEADER,
      // even in the empty three-item layout.
      position == 0 || position == itemCount - actionSectionItemCount -> ViewType.HEADER
      position == itemCount - 1 -> ViewType.ADD_CONDITION_GROUP
      position == itemCount - 2 -> ViewType.ADD_CONDITION
      // Only reached for positions 1..n, so position - 1 is always a valid index into
      // filterViewData.
      filterViewData[position - 1] is ConditionGroupViewData -> ViewType.FILTER_CONDITION_GROUP
      else -> ViewType.FILTER_ITEM
    }.ordinal
  }

  /**
   * Maps ordinals from getItemViewType back to rows. Each view type builds its own view class,
   * which is why onBindViewHolder can dispatch on the holder's class.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewConfigFilterViewHolder {
    return when (viewType) {
      ViewType.HEADER.ordinal -> {
        val view = TextView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The header has less bottom padding than top and side padding.
        val paddingBottom = view.resources.getDimensionPixelSize(R.dimen.padding_medium)
        val paddingRest = view.resources.getDimensionPixelSize(R.dimen.padding_large)
        view.setPadding(paddingRest, paddingRest, paddingRest, paddingBottom)
        view.setTextColor(ContextCompat.getColor(parent.context, R.color.aero_foreground_subtle))

        ViewConfigFilterViewHolder.HeaderViewHolder(view)
      }

      ViewType.ADD_CONDITION.ordinal -> {
        val view = IconOptionRow(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setIcon(R.drawable.ic_plus)
        view.setLabel(R.string.filter_config_action_add_condition)
        ViewConfigFilterViewHolder.AddNewConditionViewHolder(view)
      }

      ViewType.ADD_CONDITION_GROUP.ordinal -> {
        val view = IconOptionRow(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.setIcon(R.drawable.ic_copy)
        view.setLabel(R.string.filter_config_action_add_condition_group)
        view.setSubtitle(R.string.filter_config_action_add_condition_group_subtitle)
        ViewConfigFilterViewHolder.AddNewConditionGroupViewHolder(view)
      }

      ViewType.FILTER_ITEM.ordinal -> {
        // The row receives the table-to-row-unit map as it is at creation time.
        val view = ViewConfigFilterRow(parent.context, applicationId.value, activeTableId.value, columnTypeProviderFactory, appBlanket, tableIdToRowUnit)
        ViewConfigFilterViewHolder.ColumnComparisonFilterViewHolder(view)
      }

      ViewType.FILTER_CONDITION_GROUP.ordinal -> {
        val view = ViewConfigFilterConditionGroupRow(parent.context)
        ViewConfigFilterViewHolder.ConditionGroupViewHolder(view)
      }

      ViewType.UNSUPPORTED_ERROR.ordinal -> {
        val view = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.padding_large)
        view.setPadding(padding, padding, padding, padding)
        view.setText(R.string.filter_unsupported_error)
        ViewConfigFilterViewHolder.UnsupportedErrorViewHolder(view)
      }

      else -> {
        // Unreachable as long as every ViewType ordinal is handled above.
        error("ViewConfigFilterAdapter hit an unknown viewType $viewType")
      }
    }
  }

  /**
   * Runs in two phases: the first when picks the entry for filter rows or fully handles the other
   * holders and returns early. The second binds that entry together with an id-tagged listener.
   */
  override fun onBindViewHolder(holder: ViewConfigFilterViewHolder, position: Int) {
    val viewData = when (holder) {
      is ViewConfigFilterViewHolder.AddNewConditionViewHolder -> {
        holder.itemView.setOnClickListener {
          actionsListener?.onAddNewCondition()
        }
        return
      }

      is ViewConfigFilterViewHolder.AddNewConditionGroupViewHolder -> {
        holder.itemView.setOnClickListener {
          actionsListener?.onAddNewConditionGroup()
        }
        return
      }

      is ViewConfigFilterViewHolder.ColumnComparisonFilterViewHolder -> {
        // If the entry at this position is not the kind the holder expects, binding is skipped
        // rather than crashing.
        filterViewData[position - 1] as? ColumnComparisonViewData ?: return
      }

      is ViewConfigFilterViewHolder.ConditionGroupViewHolder -> {
        filterViewData[position - 1] as? ConditionGroupViewData ?: return
      }

      is ViewConfigFilterViewHolder.HeaderViewHolder -> {
        // isActionsHeader is false only at position 0. In the empty layout, that single header is
        // bound with hasFilters = false.
        holder.bind(
          hasFilters = !filterViewData.isEmpty(),
          isActionsHeader = position != 0,
          rowUnit = tableIdToRowUnit.getOrDefault(activeTableId.value, RowUnit.RECORD),
        )
        return
      }

      is ViewConfigFilterViewHolder.UnsupportedErrorViewHolder -> {
        return
      }
    }
    when (holder) {
      is ViewConfigFilterViewHolder.ColumnComparisonFilterViewHolder -> {
        holder.view.apply {
          // The row's listener is cleared while its data is set and reattached afterwards. Any
          // listener call the row makes during setData therefore reaches no one.
          actionsListener = null
          setData(
            viewData = viewData as ColumnComparisonViewData,
            hasWhereLabel = viewData.type == FilterRowType.WHERE_CLAUSE,
            canEditConjunction = viewData.type == FilterRowType.ALLOW_CONJUNCTION_EDIT,
          )
          // A new forwarder is built on each bind, so a recycled row reports the id of the entry
          // it currently shows.
          actionsListener = ForwardRowActionsListener(viewData.id, isConditionGroup = false)
        }
      }

      is ViewConfigFilterViewHolder.ConditionGroupViewHolder -> {
        holder.view.apply {
          setData(
            viewData = viewData as ConditionGroupViewData,
            hasWhereLabel = viewData.type == FilterRowType.WHERE_CLAUSE,
            canEditConjunction = viewData.type == FilterRowType.ALLOW_CONJUNCTION_EDIT,
          )
          actionsListener = ForwardRowActionsListener(viewData.id, isConditionGroup = true)
        }
      }
      else -> Unit
    }
  }

  /**
   * An empty filter list also drops the top header, because the actions header at position 0 plays
   * that role.
   */
  override fun getItemCount(): Int {
    return if (areFiltersSupported) {
      val filterRowCount = if (filterViewData.isEmpty()) {
        0
      } else {
        filterViewData.size + 1 // 1 offset for header
      }
      filterRowCount + actionSectionItemCount
    } else {
      1
    }
  }

  /**
   * Unsupported filters discard the incoming list, so getItemCount returns 1. A full refresh is
   * needed because the layout can change between the two shapes.
   */
  override fun setData(filterViewData: List<FilterRowViewData>, areFiltersSupported: Boolean) {
    this.areFiltersSupported = areFiltersSupported
    this.filterViewData.clear()

    if (areFiltersSupported) {
      this.filterViewData.addAll(filterViewData)
    }
    clearFocus()
    notifyDataSetChanged()
  }

  override fun updateSingleFilter(filterViewDatum: FilterRowViewData) {
    // Unknown ids are ignored. Only the matching row is refreshed, at index + 1.
    val index = filterViewData.indexOfFirst { it.id == filterViewDatum.id }
    if (index == -1) {
      return
    }
    filterViewData[index] = filterViewDatum
    clearFocus()
    notifyItemChanged(index + 1)
  }

  /**
   * With a null parentFilterId, the entry goes at the top level after every current entry.
   * Otherwise it is placed after the last descendant of the named group, and the call does nothing
   * if that id is missing or is not a group.
   */
  override fun addFilterToEnd(filterViewDatum: FilterRowViewData, parentFilterId: FilterRowId?) {
    val emptyFilterList = filterViewData.isEmpty()
    clearFocus()
    if (parentFilterId == null) {
      filterViewData.add(filterViewDatum)
      // After adding, size equals the new entry's adapter position (index size - 1 plus the
      // header). A first entry brings the top header back, so the action header after it is new
      // too.
      notifyItemRangeInserted(filterViewData.size, if (emptyFilterList) 2 else 1)
      // Scrolls to the last adapter item, the add-group row, which keeps the new entry near the
      // bottom of the view.
      scrollToIndex(itemCount - 1)
    } else {
      val parentGroupIndex = filterViewData.indexOfFirst { it.id == parentFilterId }
      if (parentGroupIndex == -1) {
        return
      }
      val conditionGroup = filterViewData[parentGroupIndex] as? ConditionGroupViewData ?: return
      // Example: levels [0 group, 1, 1, 0] with the parent at index 0 gives insertion index 3, so
      // the new entry follows both existing children.
      val insertionIndex = getFirstNonChildIndex(
        startingIndex = parentGroupIndex + 1,
        parentLevel = conditionGroup.level
      )
      filterViewData.add(insertionIndex, filterViewDatum)

      // The first child added to a group flips its hasFilters flag, and only that group's row is
      // refreshed.
      if (!conditionGroup.hasFilters) {
        filterViewData[parentGroupIndex] = conditionGroup.copy(hasFilters = true)
        notifyItemChanged(parentGroupIndex + 1)
      }

      notifyItemInserted(insertionIndex+1)
      scrollToIndex(insertionIndex + 1)
    }
    // Only the top-level path gets here with an empty list, because a nested add on an empty list
    // returns at the -1 check. The header at position 0 is refreshed because it changes from
    // actions header to filters header.
    if (emptyFilterList) {
      notifyItemChanged(0)
    }
  }

  /**
   * Removing a group also removes all its descendants. Afterwards the sibling types are passed on
   * and an emptied parent group is updated.
   */
  override fun removeFilter(filterId: FilterRowId) {
    val filterIndex = filterViewData.indexOfFirst { it.id == filterId }
    if (filterIndex == -1) {
      return
    }

    val deletedFilter = filterViewData.removeAt(filterIndex)
    clearFocus()
    // Removing the last entry collapses the filters and the header, so precise notifications are
    // replaced by a full refresh.
    if (filterViewData.isEmpty()) {
      notifyDataSetChanged()
      return
    }

    if (deletedFilter is ConditionGroupViewData) {
      // After removeAt, the group's descendants start at filterIndex, so the scan finds where they
      // end.
      val childFirstNonChildIndex = getFirstNonChildIndex(filterIndex, deletedFilter.level)
      filterViewData.subList(filterIndex, childFirstNonChildIndex).clear()
      if (filterViewData.isEmpty()) {
        // The group and its descendants were the whole list: the same full refresh as above.
        notifyDataSetChanged()
        return
      }
      // Count = the group itself plus its descendants. Example: a group at index 2 with two
      // children: the end is 4, so 3 items are removed starting at position 3.
      notifyItemRangeRemoved(filterIndex + 1, childFirstNonChildIndex - filterIndex + 1)
    } else {
      notifyItemRemoved(filterIndex + 1)
    }

    // A WHERE_CLAUSE or ALLOW_CONJUNCTION_EDIT type belongs to a position among siblings, so the
    // next sibling takes it over.
    if (deletedFilter.type != FilterRowType.OTHER) {
      updateFilterTypesFromRemovedFilter(deletedFilter.level, deletedFilter.type, filterIndex)
    }
    // A nested entry may have been its parent group's last child. That is true when the group sits
    // just before it and nothing at its level or deeper follows.
    if (deletedFilter.level != 0) {
      val filterBefore = filterViewData.getOrNull(filterIndex-1)
      val filterAfter = filterViewData.getOrNull(filterIndex)
      if (filterBefore is ConditionGroupViewData
        && filterBefore.level < deletedFilter.level
        && (filterAfter == null || filterAfter.level < deletedFilter.level)
      ) {
        filterViewData[filterIndex-1] = filterBefore.copy(hasFilters = false)
        clearFocus()
        // filterIndex is the adapter position of the group at list index filterIndex - 1.
        notifyItemChanged(filterIndex)
      }
    }
  }

  /**
   * The new group is inserted at the comparison's place and takes over its conjunction spinner.
   * The comparison becomes the group's first child: one level deeper, WHERE_CLAUSE, and AND
   * selected. Calls for missing ids or non-comparison entries are ignored.
   */
  override fun convertFilterToGroup(
    filterId: FilterRowId,
    newConditionGroup: ConditionGroupViewData,
  ) {
    val filterToConvertIndex = filterViewData.indexOfFirst { it.id == filterId }
    if (filterToConvertIndex == -1) {
      return
    }

    val filterToConvert = (filterViewData[filterToConvertIndex] as? ColumnComparisonViewData) ?: return
    filterViewData.add(
      filterToConvertIndex,
      newConditionGroup.copy(conjunctionSpinnerData = filterToConvert.conjunctionSpinnerData))
    // The comparison is now at index + 1, because the group was inserted before it.
    filterViewData[filterToConvertIndex + 1] = filterToConvert.copy(
      level = filterToConvert.level + 1,
      type = FilterRowType.WHERE_CLAUSE,
      conjunctionSpinnerData = SpinnerOptionsAndSelection(
        options = conjunctionOptions,
        selection = Conjunction.AND
      )
    )
    clearFocus()
    // The group appears at adapter position index + 1, and the shifted comparison at index + 2 is
    // refreshed.
    notifyItemInserted(filterToConvertIndex + 1)
    notifyItemChanged(filterToConvertIndex + 2)
  }

    /**
     * Shows the string resource in a dialog built from the adapter's constructor Context.
     */
    override fun showError(@StringRes errorRes: Int) {
        ErrorDialogUtils.showErrorDialog(context, errorRes)
    }

    /**
     * If a filter was removed and it was the first filter (of its level) in the list, the nextFilter should be changed
     * to be the first filter
     */
  private fun updateFilterTypesFromRemovedFilter(
    filterLevel: Int,
    filterType: FilterRowType,
    filterIndex: Int
  ) {
    // filterIndex points at the entry that now sits in the removed or promoted entry's old slot.
    // If the list ends here, nothing inherits the type.
    val filterAfterDeleted = filterViewData.getOrNull(filterIndex) ?: return
    // A shallower entry means the removed entry had no later siblings inside its parent.
    if (filterAfterDeleted.level < filterLevel) {
      return
    }

    // The sibling takes the passed type. Example: WHERE_CLAUSE, ALLOW_CONJUNCTION_EDIT, OTHER;
    // deleting the first leaves WHERE_CLAUSE, ALLOW_CONJUNCTION_EDIT. Entries that are not groups
    // are treated as ColumnComparisonViewData.
    if (filterAfterDeleted.level == filterLevel) {
      if (filterAfterDeleted is ConditionGroupViewData) {
        filterViewData[filterIndex] = filterAfterDeleted.copy(type = filterType)
      } else {
        filterViewData[filterIndex] =
          (filterAfterDeleted as ColumnComparisonViewData).copy(type = filterType)
      }
      clearFocus()
      notifyItemChanged(filterIndex + 1)
      // Uses the sibling's type from before the copy, so each type moves one sibling along until
      // an OTHER entry stops the cascade.
      if (filterAfterDeleted.type != FilterRowType.OTHER) {
        updateFilterTypesFromRemovedFilter(filterLevel, filterAfterDeleted.type, filterIndex + 1)
      }
    } else if (filterAfterDeleted.level > filterLevel) {
      // Do nothing and skip the row, as it should be a child of the filter we are cleaning up.
      updateFilterTypesFromRemovedFilter(filterLevel, filterType, filterIndex + 1)
    }
  }

  /**
   * Returns the absolute index of the first entry at or after startingIndex whose level is at most
   * parentLevel. If there is none, or startingIndex equals the size, it returns
   * filterViewData.size.
   */
  private fun getFirstNonChildIndex(startingIndex: Int, parentLevel: Int): Int {
    val firstNonChildIndexOrNegativeIfNoneFound = filterViewData
      .subList(startingIndex, filterViewData.size)
      .indexOfFirst { it.level <= parentLevel }

    return if (firstNonChildIndexOrNegativeIfNoneFound >= 0) {
      firstNonChildIndexOrNegativeIfNoneFound + startingIndex
    } else {
      filterViewData.size
    }
  }

  /**
   * Outgoing events that name the filter entry by id, plus the two add actions that carry no id.
   */
  interface ActionsListener {
    fun onUpdateConjunction(filterId: FilterRowId, conjunction: Conjunction)
    fun onUpdateColumn(filterId: FilterRowId, column: Column)
    fun onUpdateOperator(filterId: FilterRowId, operator: FilterOperator, operatorConfig: FilterOperatorConfig)
    fun onUpdateDateModifier(filterId: FilterRowId, dateModifier: DateModifier)
    fun onDeleteFilter(filterId: FilterRowId)
    fun onAddNewCondition()
    fun onAddNewConditionGroup()
  }

  /**
   * Inner class, so it reads the adapter's current actionsListener each time an event fires rather
   * than capturing it when created.
   */
  inner class ForwardRowActionsListener(
    private val filterId: FilterRowId,
    private val isConditionGroup: Boolean,
  ): ViewConfigFilterRow.ActionsListener, ViewConfigFilterConditionGroupRow.ActionsListener {
    override fun onUpdateConjunction(conjunction: Conjunction) {
      actionsListener?.onUpdateConjunction(filterId, conjunction)
    }

    override fun onSelectColumn(column: Column) {
      actionsListener?.onUpdateColumn(filterId, column)
    }

    override fun onSelectOperator(operator: FilterOperator, operatorConfig: FilterOperatorConfig) {
      actionsListener?.onUpdateOperator(filterId, operator, operatorConfig)
    }

    override fun onSelectDateModifier(dateModifier: DateModifier) {
      actionsListener?.onUpdateDateModifier(filterId, dateModifier)
    }

    override fun onDelete() {
      actionsListener?.onDeleteFilter(filterId)
    }

    /**
     * Edit goes straight to the bottom-sheet lambdas, not to actionsListener, and picks the group
     * or condition sheet by the flag set at bind time.
     */
    override fun onEdit() {
      if (isConditionGroup) {
        showEditConditionGroupBottomSheet(filterId)
      } else {
        showEditConditionBottomSheet(filterId)
      }
    }
  }

  /**
   * Ordinals serve as RecyclerView view-type ints in both getItemViewType and onCreateViewHolder.
   */
  private enum class ViewType {
    HEADER,
    FILTER_ITEM,
    FILTER_CONDITION_GROUP,
    ADD_CONDITION,
    ADD_CONDITION_GROUP,
    UNSUPPORTED_ERROR,
  }

  companion object {
    /**
     * The items after the filter rows: actions header, add condition, add condition group.
     */
    private const val ACTIONS_SECTION_ITEM_COUNT = 3
  }
}
