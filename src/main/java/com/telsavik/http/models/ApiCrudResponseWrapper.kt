package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Wrapper object to the response of CRUD operations from the API of the form
 * ```
 *      { "msg": "Some message", "data": OBJECT }
 * ```
 */
@Serializable
data class ApiCrudResponseWrapper<T>(
    val msg: String,
    val data: T,
)
