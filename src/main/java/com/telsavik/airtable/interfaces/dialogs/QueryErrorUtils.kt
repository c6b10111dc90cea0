/*
 * Turns query failure reasons into user-facing error text. One function returns a string resource
 * id for a whole query, and the other builds a displayable string that names a specific page
 * element. Both functions switch exhaustively over the failure reason. An authorization failure
 * gets its own message, and other execution errors and unknown failures fall back to generic or
 * failed-to-load text.
 */
package com.telsavik.airtable.interfaces.dialogs

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.interfaces.lib.compose.ui.shortNameAndroidStringResource
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.query.QueryModel.Error.QueryModelFailureReason
import com.telsavik.http.models.query.ApiExecuteQuerySpecFailureReason

/**
 * Returns a bare resource id with no format arguments. Timeout gets a dedicated message here,
 * while the per-element variant folds it into failed-to-load. A ClientError maps to generic text
 * and does not surface its message.
 */
internal fun QueryModelFailureReason.getErrorStringRes(): Int {
    return when (this) {
        is QueryModelFailureReason.ExecutionError ->
            when (reason) {
                ApiExecuteQuerySpecFailureReason.INVALID -> R.string.interface_generic_error
                ApiExecuteQuerySpecFailureReason.UNAUTHORIZED -> R.string.interface_not_authorized_error
                ApiExecuteQuerySpecFailureReason.UNKNOWN -> R.string.interface_generic_error
            }

        QueryModelFailureReason.Timeout -> R.string.interface_load_timeout_error
        QueryModelFailureReason.Unknown -> R.string.interface_generic_error
        is QueryModelFailureReason.ClientError -> R.string.interface_generic_error
    }
}

/**
 * The receiver is nullable, and null yields failed-to-load text. Every branch except ClientError
 * casts element to LayoutNode<*> to supply the element-name format argument, so element must be a
 * LayoutNode or the cast throws ClassCastException.
 */
internal fun QueryModelFailureReason?.errorStringForNonRootElement(
    element: PageElement
): DisplayableStringResource {
    return when (this) {
        is QueryModelFailureReason.ExecutionError ->
            when (reason) {
                // Only UNAUTHORIZED gets a distinct message; INVALID and UNKNOWN below share the
                // same failed-to-load text.
                ApiExecuteQuerySpecFailureReason.UNAUTHORIZED -> DisplayableStringResource.WithAndroidResId(
                    R.string.interface_element_not_authorized_error,
                    (element as LayoutNode<*>).shortNameAndroidStringResource
                )
                ApiExecuteQuerySpecFailureReason.INVALID -> DisplayableStringResource.WithAndroidResId(
                    R.string.interface_element_failed_to_load,
                    (element as LayoutNode<*>).shortNameAndroidStringResource
                )
                ApiExecuteQuerySpecFailureReason.UNKNOWN -> DisplayableStringResource.WithAndroidResId(
                    R.string.interface_element_failed_to_load,
                    (element as LayoutNode<*>).shortNameAndroidStringResource
                )
            }
        QueryModelFailureReason.Timeout -> DisplayableStringResource.WithAndroidResId(
            R.string.interface_element_failed_to_load,
            (element as LayoutNode<*>).shortNameAndroidStringResource
        )
        QueryModelFailureReason.Unknown -> DisplayableStringResource.WithAndroidResId(
            R.string.interface_element_failed_to_load,
            (element as LayoutNode<*>).shortNameAndroidStringResource
        )
        is QueryModelFailureReason.ClientError -> DisplayableStringResource.WithPlainString(message)
        // A missing reason is treated the same as Unknown.
        null -> DisplayableStringResource.WithAndroidResId(
            R.string.interface_element_failed_to_load,
            (element as LayoutNode<*>).shortNameAndroidStringResource
        )
    }
}
