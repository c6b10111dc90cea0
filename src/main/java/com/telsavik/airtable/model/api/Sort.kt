/*
 * Each field has a default, so Sort() gives null id and column with ascending false.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class Sort(
  @AutoDeserialized
  val id: String? = null,
  @AutoDeserialized
  var ascending: Boolean = false,
  @AutoDeserialized
  var columnId: String? = null)
