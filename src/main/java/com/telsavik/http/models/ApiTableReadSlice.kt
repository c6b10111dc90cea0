package com.telsavik.http.models

import kotlinx.serialization.Serializable

/** Row and column ids covered by a table read slice. */
@Serializable
public data class ApiTableReadSlice(
  public val rowIds: List<String>,
  public val columnIds: List<String>,
)
