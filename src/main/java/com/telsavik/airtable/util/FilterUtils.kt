/*
 * Filter editing helpers. They find which operator config and date modifier a filter uses and what
 * kind of value input it needs. They decide when a column or operator change must reset the
 * operator or the value, and they build date comparison values as JSON. Date modifiers come from
 * two fixed lists keyed by jsonValue. A date filter's value is an object holding mode, timeZone
 * and the modifier's value property. getComparisonColumnType feeds valueUpdateNeedsLocalUpdate,
 * which checks the result against filterComparisonColumnTypeNeedsLocalUpdate.
 */
package com.telsavik.airtable.util

import com.telsavik.airtable.R
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.isNullOrEmpty
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.DateModifier
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.Operator
import com.telsavik.airtable.model.lib.column.FilterOperatorData
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.Calendar

/**
 * For these types a value only makes sense against the column it came from, so a column switch
 * alone resets it even when the value type is unchanged.
 */
private val resettableFilterComparisonValueType = setOf(
  FilterComparisonValueType.SINGLE_SELECT,
  FilterComparisonValueType.MULTI_SELECT,
)

/**
 * Modifiers offered for DATE comparisons. EMPTY modifiers need no input, INTEGER ones need a day
 * count and the DATE one needs a date.
 */
val fixedOperatorModifiers = listOf(
  DateModifier(
    "today",
    R.string.date_modifier_today,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "tomorrow",
    R.string.date_modifier_tomorrow,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "yesterday",
    R.string.date_modifier_yesterday,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "oneWeekAgo",
    R.string.date_modifier_one_week_ago,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "oneWeekFromNow",
    R.string.date_modifier_one_week_from_now,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "oneMonthAgo",
    R.string.date_modifier_one_month_ago,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "oneMonthFromNow",
    R.string.date_modifier_one_month_from_now,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "daysAgo",
    R.string.date_modifier_days_ago,
    DateComparisonValueType.INTEGER
  ),
  DateModifier(
    "daysFromNow",
    R.string.date_modifier_days_from_now,
    DateComparisonValueType.INTEGER
  ),
  DateModifier(
    "exactDate",
    R.string.date_modifier_exact_date,
    DateComparisonValueType.DATE
  )
)

/**
 * Modifiers offered for DATE_WITHIN comparisons. Their jsonValue strings differ from those of
 * fixedOperatorModifiers, as modifiersByJsonValue requires.
 */
val withinOperatorModifiers = listOf(
  DateModifier(
    "pastWeek",
    R.string.date_modifier_past_week,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "pastMonth",
    R.string.date_modifier_past_month,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "pastYear",
    R.string.date_modifier_past_year,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "nextWeek",
    R.string.date_modifier_next_week,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "nextMonth",
    R.string.date_modifier_next_month,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "nextYear",
    R.string.date_modifier_next_year,
    DateComparisonValueType.EMPTY
  ),
  DateModifier(
    "nextNumberOfDays",
    R.string.date_modifier_next_number_of_days,
    DateComparisonValueType.INTEGER
  ),
  DateModifier(
    "pastNumberOfDays",
    R.string.date_modifier_past_number_of_days,
    DateComparisonValueType.INTEGER
  )
)

/**
 * Keys are jsonValue strings; they must stay unique across both lists, or associateBy keeps only
 * the last modifier with that key.
 */
val modifiersByJsonValue = (fixedOperatorModifiers + withinOperatorModifiers).associateBy { it.jsonValue }

/**
 * Comparison column types whose value edits valueUpdateNeedsLocalUpdate reports as local updates.
 * NUMBER is absent, so day counts are not reported.
 */
val filterComparisonColumnTypeNeedsLocalUpdate = setOf(
  ColumnType.DATE,
  ColumnType.COLLABORATOR,
  ColumnType.MULTI_COLLABORATOR,
  ColumnType.SELECT,
  ColumnType.MULTI_SELECT,
)

/**
 * Null when the filter has no operator or the map has no config for it; otherwise the operator is
 * paired with its config.
 */
fun ColumnComparisonFilter.getFilterOperatorData(
  operatorMap: LinkedHashMap<FilterOperator, FilterOperatorConfig>
): FilterOperatorData? = this.operator?.let { operator -> operatorMap[operator]?.let { FilterOperatorData(operator, it) } }

fun ColumnComparisonFilter.getFilterOperatorConfig(
  columnTypeProviderFactory: ColumnTypeProviderFactory,
  columns: List<Column>
): FilterOperatorConfig? {
  val column = columns.find { it.id == this.columnId }
  // A missing column passes null type and options to the provider; the result is null when the
  // operator is null or not offered for that type.
  return columnTypeProviderFactory.provideColumnType(column?.type).getFilterOperatorConfigs(column?.typeOptions)[this.operator]
}

fun ColumnComparisonFilter.shouldResetFilterOperatorOnUpdate(
  columnTypeProviderFactory: ColumnTypeProviderFactory,
  newColumn: Column
): Boolean {
  // A filter without an operator always gets reset so a valid one is chosen for the new column.
  if (this.operator == null) return true
  // A reset happens exactly when the new column's provider lists no config for the current
  // operator, given the new column's type options.
  return columnTypeProviderFactory.provideColumnType(newColumn.type).getFilterOperatorConfigs(newColumn.typeOptions)
    .containsKey(this.operator).not()
}

fun ColumnComparisonFilter.getDateModifier(selectedOperator: FilterOperator?): DateModifier? {
  // Only an object value carries a mode; a primitive or array value falls through to the
  // operator's default.
  var modifierJsonValue: String? = if (this.value is JsonObject) {
    // mode must be a string; asStringOrNull gives null otherwise, and the default below then
    // applies.
    this.value?.jsonObject?.get("mode")?.asStringOrNull()
  } else null
  if (modifierJsonValue.isNullOrEmpty()) {
    // get default mode if none is set
    modifierJsonValue =
      if (selectedOperator == FilterOperator.IS_WITHIN) "nextNumberOfDays" else "exactDate"
  }
  // Example: {"mode":"daysAgo",...} returns the daysAgo modifier. A missing mode returns
  // nextNumberOfDays under IS_WITHIN and exactDate otherwise. An unknown mode string returns null.
  return modifiersByJsonValue[modifierJsonValue]
}

/**
 * Example: the today modifier has EMPTY, so the value counts as empty even when the operator
 * itself expects a date.
 */
fun isComparisonValueEmpty(
  operatorConfig: FilterOperatorConfig?,
  dateModifier: DateModifier?
): Boolean =
  Operator.isEmptyFilterComparisonValueType(operatorConfig?.comparisonValueType) || dateModifier?.comparisonValueType == DateComparisonValueType.EMPTY

fun getComparisonColumnType(
  operatorConfig: FilterOperatorConfig?,
  dateModifier: DateModifier?
): ColumnType? {
  // comparisonColumnType is used to determine whether local update is needed.
  // ColumnType is used from dateModifier if both comparisonValueType and columnType are set in
  // the operator.
  return if (isComparisonValueEmpty(operatorConfig, dateModifier)) {
    // An empty value has no column type, which keeps valueUpdateNeedsLocalUpdate false unless the
    // type is ATTACHMENT_FILE_TYPE.
    null
  } else if (Operator.isDateOrDateWithinFilterComparisonValueType(operatorConfig?.comparisonValueType)) {
    // For date operators the modifier decides the input: exactDate edits a date, daysAgo-style
    // modifiers edit a number.
    when (dateModifier?.comparisonValueType) {
      DateComparisonValueType.DATE -> ColumnType.DATE
      DateComparisonValueType.INTEGER -> ColumnType.NUMBER
      else -> Operator.getColumnTypeFromFilterComparisonValueType(operatorConfig?.comparisonValueType)
    }
  } else {
    // Non-date operators take their column type straight from the comparison value type.
    Operator.getColumnTypeFromFilterComparisonValueType(operatorConfig?.comparisonValueType)
  }
}

/**
 * Reads back the property that getDateComparisonJsonObject writes for this modifier. A non-object
 * value, or a modifier with no property name, gives null.
 */
fun ColumnComparisonFilter.getDateElementFromComparisonValue(dateModifier: DateModifier): JsonElement? {
  val dateComparisonValue = this.value
  val jsonPropertyName = DateModifier.getComparisonValueJsonPropertyName(dateModifier.comparisonValueType)
  return if (dateComparisonValue is JsonObject && jsonPropertyName != null) {
    dateComparisonValue[jsonPropertyName]
  } else null
}

fun ColumnComparisonFilter.shouldResetFilterValueOnUpdate(
  columnTypeProviderFactory: ColumnTypeProviderFactory,
  columns: List<Column>,
  newColumnId: String,
  newComparisonValueType: FilterComparisonValueType?
): Boolean {
  // The old config comes from the filter's current column and operator, before the change is
  // applied.
  val oldOperatorConfig = this.getFilterOperatorConfig(
    columnTypeProviderFactory = columnTypeProviderFactory,
    columns = columns
  )
  val oldComparisonValueType = oldOperatorConfig?.comparisonValueType
  // Order matters: the type check and column check must run before the null-value short-circuit,
  // or a null value would keep a stale type.
  return when {
    // If comparison value types are different reset filter value
    oldComparisonValueType != newComparisonValueType -> true

    // If comparison value types are the same but different columns are selected reset value
    resettableFilterComparisonValueType.contains(newComparisonValueType) -> {
      // Example: both types SINGLE_SELECT with a changed column id gives true, and the same column
      // id gives false. This holds even for a null value, since this check runs before the null
      // check.
      this.columnId != newColumnId
    }

    // A null or JSON null value has nothing stale to clear, so it is kept.
    this.value == null || this.value is JsonNull -> false

    // Reset filter value if a collaborator filter references an internal user
    oldComparisonValueType == FilterComparisonValueType.SINGLE_COLLABORATOR -> {
      // A non-string value maps to "", which is assumed not to be an internal user id, so no
      // reset.
      AppBlanket.INTERNAL_USER_IDS.contains(this.value.asStringOrNull() ?: "")
    }

    // An array is required; a multi-collaborator value of any other shape is kept.
    oldComparisonValueType == FilterComparisonValueType.MULTI_COLLABORATOR && this.value is JsonArray -> {
      // Any single internal user in the array resets the whole value.
      this.value?.jsonArray?.any { AppBlanket.INTERNAL_USER_IDS.contains(it.asStringOrNull()) } == true
    }

    else -> false
  }
}

/**
 * Example: daysAgo with a null value, when its property name is numberOfDays, gives {mode:
 * daysAgo, timeZone: the device zone id, shouldUseCorrectTimeZoneForFormulaicColumn: true,
 * numberOfDays: 0}.
 */
fun getDateComparisonJsonObject(
  dateModifier: DateModifier,
  jsonValue: JsonElement?
): JsonObject =
  buildJsonObject {
    // The device's current time zone is written each time, so rebuilding the object on another
    // device changes it.
    put("mode", dateModifier.jsonValue)
    put(
      "timeZone",
      Calendar.getInstance().timeZone.id
    )
    put(
      "shouldUseCorrectTimeZoneForFormulaicColumn",
      true
    )
    val jsonPropertyName = DateModifier.getComparisonValueJsonPropertyName(
      dateModifier.comparisonValueType
    )
    // A modifier whose type has no property name adds no value key at all.
    jsonPropertyName?.let {
      when {
        // numberOfDays never holds null or empty: it falls back to 0 so the filter stays a valid
        // number.
        jsonPropertyName == "numberOfDays" && jsonValue.isNullOrEmpty() -> put(it, JsonPrimitive(0))
        else -> put(it, jsonValue ?: JsonNull)
      }
    }
  }

/**
 * Any other comparison value type, including null, offers no date modifiers.
 */
fun getDateModifiersByComparisonValueType(comparisonValueType: FilterComparisonValueType?): List<DateModifier> = when (comparisonValueType) {
  FilterComparisonValueType.DATE -> fixedOperatorModifiers
  FilterComparisonValueType.DATE_WITHIN -> withinOperatorModifiers
  else -> emptyList()
}

fun valueUpdateNeedsLocalUpdate(
  operatorConfig: FilterOperatorConfig?,
  dateModifier: DateModifier?
): Boolean {
  // Example: an exactDate modifier on a DATE operator gives DATE, which is in the set, so the
  // result is true. daysAgo gives NUMBER, which is not in the set, so the result is false.
  val comparisonColumnType = getComparisonColumnType(operatorConfig, dateModifier)
  // Attachment file type filters always update locally even though they map to no listed column
  // type.
  return operatorConfig?.comparisonValueType == FilterComparisonValueType.ATTACHMENT_FILE_TYPE
    || filterComparisonColumnTypeNeedsLocalUpdate.contains(comparisonColumnType)
}
