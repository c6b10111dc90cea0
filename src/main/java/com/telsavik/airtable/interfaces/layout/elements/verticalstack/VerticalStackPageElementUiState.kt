/*
 * Holds the display state of a vertical-stack page. During composition, it pairs each child with
 * the query container sources that child can see: the sources provided by the surrounding
 * composition, plus a dashboard child's own sources.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import androidx.compose.runtime.Composable
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.LocalQueryContainerSources
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources

data class VerticalStackPageElementUiState(
    val pageTitle: String,
    val pageDescription: RichTextDocument?,
    val coverUrl: String?,
    val logoUrl: String?,
    val verticalStackChildStates: List<VerticalStackChildState>,
    val appBlanket: AppBlanket?,
    val isSupported: Boolean
) {

    @Composable
    fun getQueryContainerSourcesByIdInChildStates(): List<Map<PageElementOutputId, QueryContainerSources>> {
        val providedQueryContainerSourcesById = LocalQueryContainerSources.current
        return verticalStackChildStates.map { childState ->
            if (childState is VerticalStackChildState.Dashboard) {
                // When an output id appears in both maps, the dashboard's own entry replaces the
                // provided one, because Kotlin's Map plus lets the right operand win.
                providedQueryContainerSourcesById + childState.queryContainerSourcesById
            } else {
                providedQueryContainerSourcesById
            }
        }
    }
}
