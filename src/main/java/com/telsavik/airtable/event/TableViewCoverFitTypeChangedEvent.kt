/*
 * Passes tableId to TableEvent and adds a view id plus a non-null cover fit type string.
 */
package com.telsavik.airtable.event

import com.telsavik.airtable.airtablebus.event.base.TableEvent

class TableViewCoverFitTypeChangedEvent(
  val tableId: String,
  val viewId: String,
  val coverFitType: String,
): TableEvent(tableId)
