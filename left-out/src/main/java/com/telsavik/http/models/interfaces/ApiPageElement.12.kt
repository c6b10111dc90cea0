/*
 * Models page elements as a sealed hierarchy that kotlinx.serialization encodes polymorphically,
 * with each subtype's SerialName used as its class discriminator value. CellEditor pairs a
 * required source cell and read-only flag with optional settings wrapped in ApiOptional, so a
 * setting can be left out of the payload entirely; for visualVariant the inner type is nullable,
 * so absent, explicit null and a concrete variant stay distinct.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.buttons.ApiRowPageElementEmbeddedFormButton
import com.telsavik.http.models.interfaces.constrainedlayout.ApiCellEditorPageElementVisualVariant
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

@Serializable
sealed class ApiPageElement {
    /**
     * Every subtype overrides this id, so callers can read it without knowing the element kind.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * Represents an element bound to a single cell's field.
     */
    @Serializable
    @SerialName("cellEditor")
    data class CellEditor(
        override val id: LayoutNodeId.PageElementId,
        val source: ApiPageElementSourceCell,
        val isReadOnly: Boolean,
        // Optional properties are left out of the encoded output while they are ApiOptional.None.
        @Serializable(with = OptionalSerializer::class)
        val visualVariant: ApiOptional<ApiCellEditorPageElementVisualVariant?> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val label: ApiOptional<ApiPageElementLabel> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val sublabel: ApiOptional<String> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val foreignRowSelectionConstraint: ApiOptional<ApiPageElementForeignRowSelectionConstraint> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val foreignRowEmbeddedFormButton: ApiOptional<ApiRowPageElementEmbeddedFormButton.CreateRow> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val description: ApiOptional<JsonArray> = ApiOptional.None,
        @Serializable(with = OptionalSerializer::class)
        val shouldShowDescription: ApiOptional<Boolean> = ApiOptional.None
    ) : ApiPageElement()
}
