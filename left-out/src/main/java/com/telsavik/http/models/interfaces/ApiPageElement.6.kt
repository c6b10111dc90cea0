/*
 * Defines the serializable page-element shapes as a sealed hierarchy, so kotlinx.serialization
 * picks each variant by the discriminator in its @SerialName. Every variant overrides the shared
 * id, and most other fields are optional on decoding because they have defaults.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfig
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Only id, source and isReadOnly must be present when decoding; the label and the visibility
     * filters fall back to ApiOptional.None.
     */
    @Serializable
    @SerialName("attachmentCarousel")
    data class AttachmentCarousel(
        override val id: LayoutNodeId.PageElementId,
        val source: ApiPageElementSourceCell,
        val isReadOnly: Boolean,
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
        val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
    ): ApiPageElement()

    /**
     * Optional fields come in two styles: nullable with a null default (columnId,
     * descriptionText), or ApiOptional with a None default. The fields id, query, summary and
     * colorTheme are required.
     */
    @Serializable
    @SerialName("bigNumber")
    data class BigNumber(
        override val id: LayoutNodeId.PageElementId,
        val columnId: String? = null,
        val query: ApiPageElementQuery,
        val descriptionText: String? = null,
        val descriptionSubText: ApiOptional<String> = ApiOptional.None,
        val summary: ApiBigNumberPageElementSummary,
        val colorThemeConfig: ApiOptional<ApiBigNumberColorThemeConfig> = ApiOptional.None,
        val colorTheme: ApiBigNumberPageElementColorThemeVariant,
        val isBackgroundColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
        val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
        val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
    ): ApiPageElement(), ApiDrillDownPageElementAttributes
}
