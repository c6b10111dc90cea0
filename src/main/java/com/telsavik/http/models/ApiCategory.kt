/*
 * Describes one category record for kotlinx.serialization: its slug, aliases, name, icon and
 * template ids.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * If the input omits slugAliases or templateIds, they decode as empty lists; every other property
 * must be present.
 */
@Serializable
data class ApiCategory(
  val slug: String,
  val slugAliases: List<String> = emptyList(),
  val name: String,
  val templateIcon: String,
  val templateIconUrl: String,
  val templateIds: List<String> = emptyList(),
  val id: String,
)
