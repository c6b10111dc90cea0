package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Annotation for an image attachment, serialized under the `"image"` type name.
 */
@Serializable
@SerialName("image")
data class ApiImageAttachmentAnnotation(
    override val anchorCoordinate: ApiAttachmentAnnotationCoordinate,
    /**
     * Optional second coordinate; omitted from the output when it is [ApiOptional.None].
     */
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val dropCoordinate: ApiOptional<ApiAttachmentAnnotationCoordinate> = ApiOptional.None,
) : ApiAttachmentAnnotation
