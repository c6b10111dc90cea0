/*
 * Pairs a row with one event, usable wherever an AbstractRow is expected.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.events.Event

data class RowWithLastEvent(
    val row: Row,
    val event: Event
) : AbstractRow
