package com.telsavik.http.models

import kotlinx.serialization.Serializable

/** Per-row comment counts for a table read. */
@Serializable
public data class ApiTableReadRowCommentCounts(
  public val total: Long,
  public val rowLevelCommentCount: Long,
  public val commentCountsByColumnId: Map<String, ApiTableReadColumnCommentCounts>,
)
