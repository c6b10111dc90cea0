/*
 * A named section with an id and a mutable, ordered string list, filled by auto-deserialization.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class ViewSection(
    @AutoDeserialized
    val id: String,
    @AutoDeserialized
    val name: String,
    @AutoDeserialized
    val viewOrder: MutableList<String>,
)
