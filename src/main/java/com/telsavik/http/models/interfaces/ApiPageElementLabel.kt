/*
 * Serializable label setting for a page element: an enabled flag plus optional text, which
 * defaults to ApiOptional.None when not supplied.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageElementLabel(
    val isEnabled: Boolean,
    @Serializable(with = OptionalSerializer::class)
    val value: ApiOptional<String> = ApiOptional.None,
)
