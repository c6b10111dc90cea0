/*
 * Defines the serializable API model for page elements as a sealed hierarchy, with a big-number
 * variant shown here. Required fields such as query, summary and colorTheme must always be
 * supplied. Many optional fields are ApiOptional values that default to ApiOptional.None. Together
 * with EncodeDefault NEVER, such a field is written only when it holds something other than None.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfig
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically: kotlinx.serialization adds a class discriminator whose value is each
 * subclass's SerialName.
 */
@Serializable
sealed class ApiPageElement() {

    /**
     * Encoded with discriminator value "bigNumber". The drill-down properties override members of
     * ApiDrillDownPageElementAttributes, so this element can be used through that interface.
     */
    @SerialName("bigNumber")
    @Serializable
    data class BigNumber(
        override val id: LayoutNodeId.PageElementId,
        val columnId: ColumnId? = null,
        val query: ApiPageElementQuery,
        val descriptionText: String? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val descriptionSubText: ApiOptional<String?> = ApiOptional.None,
        val summary: ApiBigNumberPageElementSummary,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val colorThemeConfig: ApiOptional<ApiBigNumberColorThemeConfig?> = ApiOptional.None,
        val colorTheme: ApiBigNumberPageElementColorThemeVariant,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isBackgroundColorEnabled: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None
    ): ApiPageElement(), ApiDrillDownPageElementAttributes
}
