package com.telsavik.http.models.interfaces.constrainedlayout

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Styling for a section page element.
 *
 * All fields are optional — `None` is never written out.
 */
@Serializable
data class ApiSectionPageElementStyle(
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val backgroundColor: ApiOptional<String> = ApiOptional.None,
)
