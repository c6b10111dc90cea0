/*
 * Passes tableId to TableEvent and adds a view id plus a cover column id that may be null.
 */
package com.telsavik.airtable.event

import com.telsavik.airtable.airtablebus.event.base.TableEvent

class TableViewCoverColumnIdChangedEvent(
  val tableId: String,
  val viewId: String,
  val coverColumnId: String?,
): TableEvent(tableId)
