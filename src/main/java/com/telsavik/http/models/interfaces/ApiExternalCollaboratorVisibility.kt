/*
 * Serializable payload carrying an optional flag that controls external collaborator redaction.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ApiExternalCollaboratorVisibility(
	@EncodeDefault(EncodeDefault.Mode.NEVER)
	val isExternalCollaboratorRedactionEnabled: ApiOptional<Boolean> = ApiOptional.None,
)
