/*
 * Describes every kind of page element as one closed hierarchy that kotlinx.serialization encodes
 * polymorphically, writing each variant's @SerialName value as the class discriminator. Every
 * variant carries its own page element id, and the other fields hold that kind's display settings.
 * Table and Chart share the drill-down fields of ApiDrillDownPageElementAttributes and hold their
 * optional settings as ApiOptional, which defaults to ApiOptional.None. Chart wraps its definition
 * in WithJsonElementPassThrough and marks each optional field so it is written only when it
 * differs from None.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.WithJsonElementPassThrough
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ApiPageElement {

    /**
     * Each variant overrides this in its constructor, so code can read an element's id without
     * first checking its kind.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * When decoding, a missing textTransform becomes ApiPageElementTextTransform.None; text,
     * displayType and color have no default and must be present.
     */
    @Serializable
    @SerialName("text")
    data class Text(
        override val id: LayoutNodeId.PageElementId,
        val text: String,
        val displayType: ApiPageElementDescriptionDisplayType,
        val color: String,
        val textTransform: ApiPageElementTextTransform = ApiPageElementTextTransform.None,
    ) : ApiPageElement()

    /**
     * backgroundColor is required, while color may be absent or null and then decodes to null.
     */
    @Serializable
    @SerialName("button")
    data class Button(
        override val id: LayoutNodeId.PageElementId,
        val buttonId: ButtonId,
        val text: String,
        val displayType: ApiPageElementButtonDisplayType,
        val backgroundColor: String,
        val color: String? = null,
    ) : ApiPageElement()

    /**
     * Holds nothing but its id, so the discriminator and the id are its whole encoded form.
     */
    @Serializable
    @SerialName("divider")
    data class Divider(
        override val id: LayoutNodeId.PageElementId,
    ) : ApiPageElement()

    /**
     * imageUrl is a required plain string and has no default.
     */
    @Serializable
    @SerialName("banner")
    data class Banner(
        override val id: LayoutNodeId.PageElementId,
        val imageUrl: String,
    ) : ApiPageElement()

    /**
     * A simple embedded app.
     *
     * @param id the pageElementId
     * @param srcdoc this page element's webpage source code as a string
     * @param includeBaseTheme whether or not this simple embedded app puts in the base theme
     * @param includeStyleResetIncludes whether or not this simple embedded app puts in the default css reset styles
     * @param requiredScripts any script urls required to be included in the app
     */
    @Serializable
    @SerialName("embed")
    data class Embed(
        override val id: LayoutNodeId.PageElementId,
        val srcdoc: String,
        val includeBaseTheme: Boolean,
        val includeStyleResetIncludes: Boolean,
        val requiredScripts: List<String>? = null,
    ) : ApiPageElement()

    /**
     * Points at an extension only through extensionId; this class holds no other settings for it.
     */
    @Serializable
    @SerialName("extension")
    data class Extension(
        override val id: LayoutNodeId.PageElementId,
        val extensionId: ExtensionId,
    ) : ApiPageElement()

    /**
     * When decoding, selectableOnSingleSelectMode becomes true if missing, and viewId and
     * viewPermissionLevel become null; tableId, tablePermissionLevel and
     * defaultPinnedIntoFixedLeft are required.
     */
    @Serializable
    @SerialName("recordDetail")
    data class RecordDetail(
        override val id: LayoutNodeId.PageElementId,
        val tableId: TableId,
        val tablePermissionLevel: PermissionLevel,
        val defaultPinnedIntoFixedLeft: Boolean,
        val selectableOnSingleSelectMode: Boolean = true,
        @Transitional
        val viewId: ViewId? = null,
        val viewPermissionLevel: PermissionLevel? = null,
    ) : ApiPageElement()

    @Serializable
    @SerialName("table")
    data class Table(
        override val id: LayoutNodeId.PageElementId,
        val tableId: TableId,
        val query: ApiPageElementQuery,
        val tablePermissionLevel: PermissionLevel,
        val filterDisplayType: ApiPageElementFilterDisplayType,
        val showStreamOptions: ApiOptional<Boolean> = ApiOptional.None,
        val cellFormatting: ApiOptional<ApiCellFormatting> = ApiOptional.None,
        override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
        override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
    ) : ApiPageElement(), ApiDrillDownPageElementAttributes

    /**
     * Optional fields are only written when they hold a value.
     *
     * @param subtitleDisplayType how [subtitle] is displayed
     * @param shouldFlipAxes whether the axes should be flipped or not
     * @param shouldSmoothLines whether the lines should be smoothed or not
     */
    @Serializable
    @SerialName("chart")
    data class Chart(
        override val id: LayoutNodeId.PageElementId,
        val query: ApiPageElementQuery,
        val definition: WithJsonElementPassThrough<ApiChartPageElementDefinition>,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val title: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val subtitle: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val subtitleDisplayType: ApiOptional<ApiPageElementDescriptionDisplayType> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val legendOrientation: ApiOptional<String> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldFlipAxes: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val shouldSmoothLines: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val isDrillDownEnabled: ApiOptional<Boolean> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownVisibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownExpandedRow: ApiOptional<ApiPageElementExpandedRow> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        override val drillDownExpandedForeignRowByColumnId: ApiOptional<Map<ColumnId, ApiPageElementExpandedRow>> = ApiOptional.None,
    ) : ApiPageElement(), ApiDrillDownPageElementAttributes
}
