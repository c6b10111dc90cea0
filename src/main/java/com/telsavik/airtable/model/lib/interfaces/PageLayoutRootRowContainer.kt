/*
 * Pairs a table id with a page element's row output as one value.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.query.ApiPageElementOutput

data class PageLayoutRootRowContainer(
  val tableId: TableId,
  val output: ApiPageElementOutput.Row,
)
