/*
 * Turns a row unit and a placeholder format into localized text, and splices it into a string or
 * plurals resource ahead of the caller's args. getRowUnitPlaceholder builds a resource name from
 * the row unit and format and resolves it to an id at runtime with getIdentifier. If the format is
 * plural-valued, it reads that id as a plurals resource at the given quantity; otherwise it reads
 * a plain string.
 */
package com.telsavik.airtable.rowunits.android

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.telsavik.airtable.rowunits.RowUnit

private const val RESOURCE_TYPE_PLURALS = "plurals"

private const val RESOURCE_TYPE_STRING = "string"

const val EMPTY_QUANTITY = 0

const val SINGULAR_QUANTITY = 1

const val PLURAL_DEFAULT_QUANTITY = 10

/** May include optional arg format placeholders at the end */
fun Context.getRowUnitString(
    @StringRes stringResId: Int,
    rowUnit: RowUnit,
    format: RowUnitPlaceholderFormat,
    quantity: Int,
    vararg args: Any
): String {
    return resources.getString(
        stringResId,
        getRowUnitPlaceholder(rowUnit, format, quantity),
        *args
    )
}

fun Context.getRowUnitStringMultipleRowUnitPlaceholders(
    @StringRes stringResId: Int,
    rowUnit: RowUnit,
    numberOfPlaceholders: Int,
    format: RowUnitPlaceholderFormat,
    quantity: Int,
    vararg args: Any
): String {
    // Every slot gets the same placeholder text, so the caller's args start at position
    // numberOfPlaceholders + 1 in the resource.
    val placeholders = Array(numberOfPlaceholders) { getRowUnitPlaceholder(rowUnit, format, quantity) }
    return resources.getString(
        stringResId,
        *placeholders,
        *args
    )
}

/** Formats a plurals resource with the row unit placeholder as its first argument. */
fun Context.getRowUnitPlural(
    @PluralsRes pluralsResId: Int,
    rowUnit: RowUnit,
    quantity: Int,
    vararg args: Any
): String {
    return resources.getQuantityString(
        pluralsResId,
        quantity,
        getRowUnitPlaceholder(rowUnit, RowUnitPlaceholderFormat.QUANTITY, quantity),
        *args
    )
}

fun Context.getRowUnitPlaceholder(
    rowUnit: RowUnit,
    format: RowUnitPlaceholderFormat,
    quantity: Int
): String {
    // For formats that are not plural-valued, quantity is ignored.
    if (format.isPluralValue) {
        return resources.getQuantityString(
            getGenerateRowUnitPlaceholderId(rowUnit, format),
            quantity
        )
    } else {
        return resources.getString(getGenerateRowUnitPlaceholderId(rowUnit, format))
    }
}

private fun Context.getGenerateRowUnitPlaceholderId(
    rowUnit: RowUnit,
    format: RowUnitPlaceholderFormat
): Int {
    // getIdentifier returns 0 when no resource of that name and type exists in the app package,
    // and the getString or getQuantityString call that follows then throws
    // Resources.NotFoundException.
    return resources.getIdentifier(
        generateRowUnitPlaceholderId(rowUnit, format),
        if (format.isPluralValue) {
            RESOURCE_TYPE_PLURALS
        } else {
            RESOURCE_TYPE_STRING
        },
        packageName
    )
}

/** Resource name of the placeholder: "<row unit>_<format>" in lower case */
private fun generateRowUnitPlaceholderId(
    rowUnit: RowUnit,
    format: RowUnitPlaceholderFormat
): String {
    // For example, format INDEFINITE_ARTICLE gives a name ending in "_indefinite_article", looked
    // up as a string.
    return "${rowUnit.toString().lowercase()}_${format.toString().lowercase()}"
}
