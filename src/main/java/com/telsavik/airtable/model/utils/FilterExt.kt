/*
 * Decides whether a saved filter configuration can be shown and evaluated by this client by
 * walking its tree of filters. The public entry point on the config hands its filter list to a
 * private recursive check. Nested groups recurse into that check. Each column comparison looks up
 * its column through the caller's lookup function and asks the factory for that column's type
 * provider. The provider's operator configs decide which value shape the comparison needs, and
 * date comparisons go on to a separate check of the date modifier and its argument. Exceptions
 * thrown while reading values are caught and turned into false.
 */
package com.telsavik.airtable.model.utils

import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.FileTypeComparisonValueSpinner
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.BaseFilter
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.DateComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterComparisonValueType
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.FilterExpressionType
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.NestedFilter
import com.telsavik.airtable.type.provider.UnknownColumnTypeProvider
import com.telsavik.airtable.util.getDateElementFromComparisonValue
import com.telsavik.airtable.util.getDateModifier
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Filter expression types other than nested and column comparison are treated as unsupported when
 * they reach the fallback branch below.
 */
private val SUPPORTED_FILTER_TYPES = setOf(
    FilterExpressionType.NESTED,
    FilterExpressionType.COLUMN_COMPARISON,
)

/**
 * Delegates straight to the list check; the lookup function and the factory are passed down
 * unchanged to every nested level.
 */
fun FilterConfig.areFiltersSupported(
    getColumnById: (columnId: String) -> Column?,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
): Boolean = filterList.areFiltersSupported(
    getColumnById = getColumnById,
    columnTypeProviderFactory = columnTypeProviderFactory,
)

/**
 * Recurses into nested filters, so one unsupported leaf anywhere in the tree makes the whole
 * config unsupported.
 */
private fun List<BaseFilter>.areFiltersSupported(
    getColumnById: (columnId: String) -> Column?,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
): Boolean {
    // all would already return true on an empty list, so this return only makes the case explicit;
    // it also covers an empty nested group.
    if (isEmpty()) {
        // Vacuously true
        return true
    }
    // all stops at the first false, so later filters are not looked up once one fails. The return
    // false inside the lambda leaves this level's list check at once, and that false then
    // propagates up through the nested calls.
    return all { filter ->
        when (filter) {
            is NestedFilter -> filter.filterList.areFiltersSupported(
                getColumnById = getColumnById,
                columnTypeProviderFactory = columnTypeProviderFactory,
            )
            is ColumnComparisonFilter -> {
                // A comparison whose column id is null or names no known column makes the whole
                // filter set unsupported.
                val column = getColumnById(filter.columnId ?: "") ?: return false
                // The provider is chosen from the column's type alone; the column's type options
                // are read later, when its operators are looked up.
                val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
                // A column that exists but whose type maps to the unknown provider is not rejected
                // here; it is rejected first thing inside the schema check.
                filter.isSchemaSupported(
                    column = column,
                    columnTypeProvider = columnTypeProvider,
                )
            }
            else -> filter.type in SUPPORTED_FILTER_TYPES
        }
    }
}

/**
 * Returns true if the schema for this filter is supported by this client.
 *
 * When adding support for a new schema, be sure to go through the list of [FilterComparisonValueType]s
 * and of [FilterExpressionType]s to determine an exhaustive list of supported schemas.
 */
private fun ColumnComparisonFilter.isSchemaSupported(
    column: Column,
    columnTypeProvider: BaseColumnTypeProvider,
): Boolean = when {
    (columnTypeProvider is UnknownColumnTypeProvider) -> {
        // Only support columns that we recognize.
        false
    }
    (operator == null && value == null) -> {
        // Vacuously true
        true
    }
    else -> {
        // The operator must be one this column type offers for its current type options; an
        // unknown operator rejects the filter.
        val operatorConfig: FilterOperatorConfig? = columnTypeProvider.getFilterOperatorConfigs(
            opts = column.typeOptions,
        )[operator]
        // The lookup is keyed by the operator, so a null operator that has a value reaches it with
        // a null key and is rejected unless the map holds that key.
        if (operatorConfig == null) {
            false
        } else {
            // A present operator with a null or JSON null value counts as supported, since there
            // is no value to validate.
            when (value == null || value is JsonNull) {
                true -> true
                // Any exception from the accessors below, such as jsonPrimitive on an array or int
                // on a non-integer, is caught and means unsupported.
                false -> try {
                    // This when is used as a value with no else branch, so it must cover every
                    // comparison value type, and adding a new type will not compile until it is
                    // handled here.
                    when (operatorConfig.comparisonValueType) {
                        // EMPTY shares the text rule, so a value that is present for an
                        // empty-style operator must still be a JSON string.
                        FilterComparisonValueType.EMPTY,
                        FilterComparisonValueType.TEXT -> value?.jsonPrimitive?.isString == true
                        // intOrNull gives null for a decimal such as 3.5, which is rejected, while
                        // jsonPrimitive on an array or object throws into the catch.
                        FilterComparisonValueType.NUMBER -> value?.jsonPrimitive?.intOrNull != null
                        // Only a literal true passes; a false checkbox value, or a string that is
                        // not a boolean, is rejected.
                        FilterComparisonValueType.CHECKBOX -> value is JsonPrimitive && value.boolean
                        // The value must be a single string that the choice-id check accepts.
                        FilterComparisonValueType.SINGLE_SELECT ->
                            AirtableElementUtils.isChoiceId(value?.asStringOrNull())
                        // The int accessor throws rather than returning null for a non-integer, so
                        // the catch below is what rejects a bad rating.
                        FilterComparisonValueType.RATING -> value?.jsonPrimitive?.int != null
                        // Every element must be a string the row-id check accepts; an empty array
                        // passes because all is true on an empty collection.
                        FilterComparisonValueType.MULTI_FOREIGN_KEY -> {
                            value is JsonArray && value.all { rowId ->
                                AirtableElementUtils.isRowId(rowId.asStringOrNull())
                            }
                        }
                        // Same shape as the foreign-key case but checked against choice ids, so an
                        // empty array also passes here.
                        FilterComparisonValueType.MULTI_SELECT -> {
                            value is JsonArray && value.all { choiceId ->
                                AirtableElementUtils.isChoiceId(choiceId.asStringOrNull())
                            }
                        }
                        // Membership is an exact string match against the options the file type
                        // spinner offers, so the filter UI and this check share one list.
                        FilterComparisonValueType.ATTACHMENT_FILE_TYPE ->
                            value?.asStringOrNull() in FileTypeComparisonValueSpinner.fileTypeOptions
                        FilterComparisonValueType.SINGLE_COLLABORATOR -> {
                            // A non-string value becomes an empty string, which is then checked as
                            // an id and rejected unless the id checks accept it.
                            val collaboratorId = value?.asStringOrNull() ?: ""
                            collaboratorId.isSupportedFilterCollaboratorId(allowGroupCollaboratorInFilter = false)
                        }
                        // User groups are accepted only in the multi-collaborator case; the
                        // single-collaborator case above passes false.
                        FilterComparisonValueType.MULTI_COLLABORATOR -> {
                            // Each element is checked on its own, so one non-string or
                            // unrecognised element rejects the whole array, while an empty array
                            // passes.
                            value is JsonArray && value.all { collaboratorId ->
                                val collaboratorIdString = collaboratorId.asStringOrNull() ?: ""
                                collaboratorIdString.isSupportedFilterCollaboratorId(allowGroupCollaboratorInFilter = true)
                            }
                        }
                        // Both date value types defer to the date check, which reads the operator
                        // and comparison value from this filter itself.
                        FilterComparisonValueType.DATE,
                        FilterComparisonValueType.DATE_WITHIN ->
                            isDateFilterValueSupported(
                                column = column,
                                columnTypeProvider = columnTypeProvider,
                            )
                    }
                } catch (e: Throwable) {
                    // Catching Throwable covers errors as well as exceptions, so any failure while
                    // reading the value gives false instead of propagating.
                    false
                }
            }
        }
    }
}

/**
 * An id passes if it is a user id or an invite id, or a user group id when groups are allowed.
 */
private fun String.isSupportedFilterCollaboratorId(allowGroupCollaboratorInFilter: Boolean): Boolean =
    AirtableElementUtils.isUserId(this) ||
        AirtableElementUtils.isInviteId(this) ||
        (allowGroupCollaboratorInFilter && AirtableElementUtils.isUserGroupId(this))

/**
 * The date filter is supported only when a date modifier can be derived from the operator; a range
 * argument is always rejected.
 */
private fun ColumnComparisonFilter.isDateFilterValueSupported(
    column: Column,
    columnTypeProvider: BaseColumnTypeProvider,
): Boolean {
    // The modifier is derived from the operator alone, not from the value.
    val dateModifier = getDateModifier(
        selectedOperator = operator,
    )
    // Without a modifier there is no rule for reading the argument, so the filter is rejected.
    if (dateModifier == null) {
        return false
    }
    // The argument is pulled out of this filter's comparison value according to the modifier.
    val argument = getDateElementFromComparisonValue(dateModifier = dateModifier)
    // A missing or JSON null argument is accepted, the same way as a missing comparison value.
    return when (argument == null || argument is JsonNull) {
        true -> true
        false -> try {
            // Any exception from this when, including the one thrown deliberately below, lands in
            // the catch and gives false.
            when (dateModifier.comparisonValueType) {
                // An EMPTY modifier has no argument rule, so any argument that is present is
                // accepted as it is.
                DateComparisonValueType.EMPTY -> Unit
                // The argument is run through the column's own cell formatter, with no app data
                // and no row units, to test whether it reads as a date for this column.
                DateComparisonValueType.DATE -> {
                    // An empty string from the column's own formatter is treated as an unparseable
                    // date and rejected through the catch.
                    val stringifiedArgument = columnTypeProvider.convertCellValueToString(
                        cellValue = argument,
                        opts = column.typeOptions,
                        appBlanket = null,
                        tableIdToRowUnit = emptyMap(),
                    )
                    if (stringifiedArgument.isEmpty()) {
                        throw Exception("Invalid date argument format")
                    }
                }
                // Evaluated only so a non-integer argument throws; the result itself is discarded.
                DateComparisonValueType.INTEGER -> argument?.jsonPrimitive?.int
                // This return leaves the function directly, so the true after the when is never
                // reached for a range.
                DateComparisonValueType.RANGE -> return false
            }
            // Reached only when the branch above finished without throwing.
            true
        } catch (e: Throwable) {
            false
        }
    }
}
