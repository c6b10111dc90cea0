/*
 * Models two kinds of page element, a big-number summary and a button, as one sealed type that
 * kotlinx.serialization encodes and decodes polymorphically. On decode, the name given in each
 * subclass's @SerialName selects which subclass is built, and both subclasses carry the id that
 * the base class requires.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfig
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColorTheme
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, its subclasses are fixed at compile time, so a when over an
 * ApiPageElement can be exhaustive without an else branch.
 */
@Serializable
sealed class ApiPageElement {
    /**
     * Lets callers read the element id without first checking which subclass they hold.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Only id, query, summary and colorTheme have no defaults, so only they must be present when
     * decoding; any other missing field falls back to null or ApiOptional.Absent.
     */
    @Serializable
    @SerialName("bigNumber")
    data class BigNumber(
        override val id: LayoutNodeId.PageElementId,
        val columnId: ColumnId? = null,
        val query: ApiPageElementQuery,
        val descriptionText: String? = null,
        val descriptionSubText: ApiOptional<String> = ApiOptional.Absent,
        val summary: ApiBigNumberPageElementSummary,
        val colorThemeConfig: ApiOptional<ApiBigNumberColorThemeConfig> = ApiOptional.Absent,
        val colorTheme: ApiBigNumberPageElementColorThemeVariant,
        val isBackgroundColorEnabled: ApiOptional<Boolean> = ApiOptional.Absent,
        val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.Absent,
        val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.Absent,
        val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.Absent,
        val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.Absent
    ) : ApiPageElement(), ApiDrillDownPageElementAttributes

    /**
     * Unlike BigNumber, no property here has a default, so every one of them, including the
     * ApiOptional fields, must appear in decoded input.
     */
    @Serializable
    @SerialName("button")
    data class Button(
        override val id: LayoutNodeId.PageElementId,
        val action: ApiButtonPageElementAction,
        val buttonText: String,
        val colorTheme: ApiButtonPageElementColorTheme,
        val visibilityFilters: ApiOptional<ApiPageElementFilters>,
        val confirmationModalButtonLabel: ApiOptional<String>,
        val confirmationModalMessage: ApiOptional<String>,
        val confirmationModalTitle: ApiOptional<String>,
        val isConfirmationModalEnabled: ApiOptional<Boolean>
    ) : ApiPageElement()

}
