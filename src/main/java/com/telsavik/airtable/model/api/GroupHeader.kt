/*
 * Wraps the ordered list of levels that together form one group header.
 */
package com.telsavik.airtable.model.api

data class GroupHeader(
  val levels: List<GroupHeaderLevel>,
)
