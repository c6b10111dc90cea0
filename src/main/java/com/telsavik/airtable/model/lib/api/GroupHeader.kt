package com.telsavik.airtable.model.lib.api

/**
 * Specifies a single "path" down the group levels. Each [GroupHeaderLevel] represents
 * one level of grouping.
 */
data class GroupHeader(val levels: List<GroupHeaderLevel>)
