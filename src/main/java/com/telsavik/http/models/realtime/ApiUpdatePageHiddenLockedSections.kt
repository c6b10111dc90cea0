/*
 * Serializable list of hidden locked section strings; an absent field decodes as an empty list.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiUpdatePageHiddenLockedSections(
    val hiddenLockedSections: List<String> = emptyList()
)
