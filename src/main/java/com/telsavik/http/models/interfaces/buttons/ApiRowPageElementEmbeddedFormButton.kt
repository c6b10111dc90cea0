/*
 * Sealed set of button variants that kotlinx.serialization encodes polymorphically, writing each
 * variant's SerialName as the type discriminator value.
 */
package com.telsavik.http.models.interfaces.buttons

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiRowPageElementEmbeddedFormButton {
	@Serializable
	@SerialName("updateRow")
	data object UpdateRow : ApiRowPageElementEmbeddedFormButton

	@Serializable
	@SerialName("createRow")
	data class CreateRow(val pageId: PageId, val isEnabled: Boolean) : ApiRowPageElementEmbeddedFormButton

	/**
	 * With no SerialName, Unknown's discriminator defaults to its fully qualified class name.
	 */
	@Serializable
	data object Unknown : ApiRowPageElementEmbeddedFormButton
}
