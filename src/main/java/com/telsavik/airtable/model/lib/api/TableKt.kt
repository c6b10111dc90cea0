@file:JvmName("TableKt")

package com.telsavik.airtable.model.lib.api

/**
 * Returns this as a [Table], or null if it is another kind of table.
 */
fun AbstractTable.table(): Table? = this as? Table
