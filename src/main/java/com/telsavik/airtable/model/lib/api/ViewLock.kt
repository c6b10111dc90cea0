/*
 * Serializable view lock state; missing fields default to unlocked with no description.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ViewLock(
  val isLocked: Boolean = false,
  val description: String? = null,
)
