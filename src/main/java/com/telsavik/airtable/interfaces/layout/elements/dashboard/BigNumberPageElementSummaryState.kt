/*
 * Models a big-number summary as loading, a formatted result paired with its color theme, or an
 * error.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfigColorValue

internal sealed interface BigNumberPageElementSummaryState {
    data object Loading: BigNumberPageElementSummaryState
    data class Success(
        val formattedResult: DisplayableStringResource,
        val dynamicColorTheme: BigNumberColorThemeConfigColorValue
    ): BigNumberPageElementSummaryState
    /**
     * Errors are either a query failure with a displayable reason or a deletion that carries no
     * data.
     */
    sealed class Error: BigNumberPageElementSummaryState {
        data class QueryError(val reason: DisplayableStringResource): Error()
        data object Deleted: Error()
    }
}
