/*
 * Serializable select option with an optional color; @JvmField exposes each property as a plain
 * Java field.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class SelectChoice(@JvmField val id: String, @JvmField val name: String, @JvmField val color: String? = null) {
    companion object
}
