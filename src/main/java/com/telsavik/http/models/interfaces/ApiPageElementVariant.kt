/*
 * Lists page element variants; only HOMEPAGE has a custom serialized name, "homepage".
 */
package com.telsavik.http.models.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiPageElementVariant {
    @SerialName("homepage")
    HOMEPAGE,

    UNKNOWN,
}
