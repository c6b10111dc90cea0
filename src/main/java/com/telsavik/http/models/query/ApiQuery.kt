/*
 * Bundles a query id with its realm and spec.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.QueryId
import kotlinx.serialization.Serializable

@Serializable
data class ApiQuery(
  val id: QueryId,
  val realm: ApiQueryRealm,
  val spec: ApiQuerySpec,
) {
  /**
   * Builds a query from a definition by adding an id.
   */
  constructor(
    id: QueryId,
    queryDefinition: ApiQueryDefinition,
  ): this(
    id,
    queryDefinition.realm,
    queryDefinition.spec,
  )
}
