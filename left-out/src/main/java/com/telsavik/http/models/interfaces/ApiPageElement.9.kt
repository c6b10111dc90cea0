/*
 * Models page elements for the HTTP API as a sealed, serializable hierarchy whose only subtype
 * here is Button. Every element exposes a page element id, and Button adds its action, text and
 * colour theme plus optional confirmation and visibility settings that can be left unset.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementAction
import com.telsavik.http.models.interfaces.buttons.ApiButtonPageElementColorTheme
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization can encode it polymorphically over its
 * subclasses, tagging each with a class discriminator.
 */
@Serializable
sealed class ApiPageElement {
    /**
     * Each subclass must override this id.
     */
    abstract val id: LayoutNodeId.PageElementId

    /**
     * "button" is the discriminator value written and read for this subtype, so renaming the
     * Kotlin class leaves the wire format unchanged.
     */
    @SerialName("button")
    @Serializable
    data class Button(
        override val id: LayoutNodeId.PageElementId,
        val action: ApiButtonPageElementAction,
        val buttonText: String?,
        val colorTheme: ApiButtonPageElementColorTheme,
        // Optional fields are left out of the output while they are still ApiOptional.None
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val visibilityFilters: ApiOptional<ApiPageElementFilters> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val confirmationModalButtonLabel: ApiOptional<String?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val confirmationModalMessage: ApiOptional<String?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val confirmationModalTitle: ApiOptional<String?> = ApiOptional.None,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isConfirmationModalEnabled: ApiOptional<Boolean> = ApiOptional.None,
    ): ApiPageElement()

}
