package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

/**
 * What a query asks for, without its id; equal definitions share one query id.
 */
@Serializable
data class ApiQueryDefinition(
    val realm: ApiQueryRealm,
    val spec: ApiQuerySpec,
)
