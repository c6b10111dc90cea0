/*
 * Holds one template as a serializable value, bundling its identity, icon and snippet with its
 * shared application and tables.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer from its properties; only accessPolicy
 * and shareId accept null.
 */
@Serializable
data class ApiTemplate(
    val slug: String,
    val slugAliases: List<String>,
    val templateIcon: String,
    val templateIconUrl: String,
    val snippet: String,
    val id: String,
    val sharedApplicationRecord: ApiApplication,
    val sharedTableRecordsById: Map<String, ApiSessionTable>,
    val accessPolicy: String?,
    val shareId: String?,
)
