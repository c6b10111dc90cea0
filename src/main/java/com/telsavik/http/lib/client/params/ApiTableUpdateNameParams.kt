package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

/**
 * The request body params for updating a table's name.
 */
@Serializable
data class ApiTableUpdateNameParams(
  val name: String
)
