/*
 * Picks, for each row unit string resource, the placeholder format and quantity its text expects,
 * then hands off to the helpers that resolve the row unit placeholder and format the resource.
 * Plurals resources skip that choice: they use the caller's quantity with the QUANTITY format. The
 * composable functions read the current Context from composition and delegate to the Context
 * versions, so both paths produce the same text.
 */
package com.telsavik.airtable.rowunits.android

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telsavik.airtable.rowunits.RowUnit

/** Formats a row unit string resource with the placeholder format and quantity that resource expects */
fun Context.getRowUnitString(
    stringResource: RowUnitStringsResource,
    rowUnit: RowUnit,
    vararg args: Any,
): String {
    // This when is an expression over an enum, so it must cover every RowUnitStringsResource
    // constant; a new constant fails to compile until it is placed in a branch.
    return when (stringResource) {

        // SPECIFIC_CAPITALIZE is not plural-valued, so SINGULAR_QUANTITY is passed but has no
        // effect; the placeholder comes from a string resource.
        RowUnitStringsResource.DETAIL_VIEW_RECORD_FILTERED_WARNING,
        RowUnitStringsResource.RECORD_DELETED,
        RowUnitStringsResource.RECORD_ALREADY_OPEN,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.SPECIFIC_CAPITALIZE,
            SINGULAR_QUANTITY,
            *args
        )

        RowUnitStringsResource.DELETE_THIS_RECORD_CONFIRMATION,
        RowUnitStringsResource.SEND_RECORD_SUBJECT_TEXT,
        RowUnitStringsResource.SEND_RECORD_MESSAGE_TEXT,
        RowUnitStringsResource.RECORD_ACTIVITY_NO_RECORD_ACTIVITY_INFO_2,
        RowUnitStringsResource.RECORD_ACTIVITY_NO_RECORD_ACTIVITY_INFO_1,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.SPECIFIC,
            SINGULAR_QUANTITY,
            *args
        )

        // QUANTITY is plural-valued, so the placeholder is read from a plurals resource at
        // quantity 1, which gives its singular form.
        RowUnitStringsResource.LINKED_RECORDS_ONLY_LINK_ONE,
        RowUnitStringsResource.FILTER_RECORD_DELETED,
        RowUnitStringsResource.EDIT_FILTERED_OUT_RECORD_WARNING,
        RowUnitStringsResource.UNNAMED_RECORD,
        RowUnitStringsResource.CREATE_NEW_EMPTY_FOREIGN_KEY_TEXT,
        RowUnitStringsResource.ADD_NEW_FOREIGN_KEY,
        RowUnitStringsResource.ADD_NEW_EMPTY_FOREIGN_KEY,
        RowUnitStringsResource.CREATE_NEW_FOREIGN_KEY_TEXT_VIA_FORM,
        RowUnitStringsResource.CREATE_NEW_FOREIGN_KEY_TEXT,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.QUANTITY,
            SINGULAR_QUANTITY,
            *args
        )


        // This resource holds two row unit placeholders; both get the same singular text, and args
        // fill positions 3 onward.
        RowUnitStringsResource.LINKED_RECORDS_ONLY_LINK_ONE_WITH_DANGLING_RECORDS,
            -> getRowUnitStringMultipleRowUnitPlaceholders(
            stringResource.id,
            rowUnit,
            2,
            RowUnitPlaceholderFormat.QUANTITY,
            SINGULAR_QUANTITY,
            *args
        )

        // Plain string placeholder; quantity unused.
        RowUnitStringsResource.RECORD_NOT_FOUND,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.SINGULAR_CAPITALIZE,
            SINGULAR_QUANTITY,
            *args
        )

        // Plural-valued format, read at quantity 1.
        RowUnitStringsResource.DUPLICATE_RECORD_LABEL,
        RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_DETAIL_VIEW,
        RowUnitStringsResource.DELETE_THIS_RECORD_MENU_MESSAGE,
        RowUnitStringsResource.SEND_RECORD,
        RowUnitStringsResource.COPY_RECORD_URL_MESSAGE,
        RowUnitStringsResource.COPIED_RECORD_URL_LABEL,
        RowUnitStringsResource.EXPAND_RECORD,
        RowUnitStringsResource.INTERFACE_LEVELS_VIEW_UNASSIGNED_TITLE,
        RowUnitStringsResource.CREATE_NEW_HEADER_TEXT,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.IMPLICIT_DEFINITE_ARTICLE,
            SINGULAR_QUANTITY,
            *args
        )

        // Unlike the uncapitalized variant, this format is not plural-valued, so the placeholder
        // is a string resource and the quantity is ignored.
        RowUnitStringsResource.REVERTABLE_ACTION_ROW_DELETED,
        RowUnitStringsResource.COPIED_RECORD_URL_TOAST_TEXT,
        RowUnitStringsResource.CALENDAR_ADD_RECORD,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.IMPLICIT_DEFINITE_ARTICLE_CAPITALIZE,
            SINGULAR_QUANTITY,
            *args
        )
        // Same format as the group read at quantity 1, but quantity 10 selects the form the
        // plurals resource gives for 10.
        RowUnitStringsResource.FILTER_FRAGMENT_TITLE,
        RowUnitStringsResource.FILTER_CONFIG_HEADER,
        RowUnitStringsResource.QUERY_SLICES_ALL_RECORDS,
        RowUnitStringsResource.INTERFACE_LEVELS_VIEW_SHOW_ALL_RECORDS,
        RowUnitStringsResource.INTERFACE_LEVELS_VIEW_ALL_RECORDS,
        RowUnitStringsResource.INTERFACE_ALL_RECORDS_FILTERED,
        RowUnitStringsResource.INTERFACE_NO_SEARCH_MATCHES,
        RowUnitStringsResource.INTERFACES_NO_RECORDS_PRESENT,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.IMPLICIT_DEFINITE_ARTICLE,
            PLURAL_DEFAULT_QUANTITY,
            *args
        )
        // INDEFINITE_ARTICLE is not plural-valued, so the quantity is ignored.
        RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_GRID,
        RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_FILTER,
        RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_TEXT,
        RowUnitStringsResource.CONTENT_DESCRIPTION_ADD_RECORD,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.INDEFINITE_ARTICLE,
            SINGULAR_QUANTITY,
            *args
        )

        // Read at quantity 0; which quantity string that picks depends on the locale's plural
        // rules, so it is not necessarily a separate zero entry.
        RowUnitStringsResource.LINKED_RECORD_EMPTY_STATE,
        RowUnitStringsResource.KANBAN_NO_RECORDS_IN_STACK,
            -> getRowUnitString(
            stringResource.id,
            rowUnit,
            RowUnitPlaceholderFormat.QUANTITY,
            EMPTY_QUANTITY,
            *args
        )
    }
}

/** Formats a row unit plurals resource for the given quantity */
fun Context.getRowUnitQuantityString(
    pluralsResource: RowUnitPluralsResource,
    rowUnit: RowUnit,
    quantity: Int,
    vararg args: Any,
): String {
    // Both plurals constants share one path: the caller's quantity picks both the resource's
    // quantity string and the QUANTITY placeholder form.
    return when (pluralsResource) {
        RowUnitPluralsResource.SEE_ALL_LINKED_RECORDS,
        RowUnitPluralsResource.KANBAN_RECORD_COUNT,
            -> getRowUnitPlural(
            pluralsResource.id,
            rowUnit,
            quantity,
            *args
        )
    }
}

/** Composable variant of [Context.getRowUnitString] using the local context */
@Composable
fun getRowUnitString(
    stringResource: RowUnitStringsResource,
    rowUnit: RowUnit,
    vararg args: Any,
): String {
    // Nothing is remembered, so the lookup runs again each time this is called during composition.
    val context = LocalContext.current
    // args = *args spreads the vararg into the named vararg parameter.
    return context.getRowUnitString(
        stringResource = stringResource,
        rowUnit = rowUnit,
        args = *args,
    )
}

/** Composable variant of [Context.getRowUnitQuantityString] using the local context */
@Composable
fun getRowUnitQuantityString(
    pluralsResource: RowUnitPluralsResource,
    rowUnit: RowUnit,
    quantity: Int,
    vararg args: Any,
): String {
    val context = LocalContext.current
    return context.getRowUnitQuantityString(
        pluralsResource = pluralsResource,
        rowUnit = rowUnit,
        quantity = quantity,
        args = *args,
    )
}
