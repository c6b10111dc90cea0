/*
 * Shared singleton marker stored in place of a row that was deleted.
 */
package com.telsavik.airtable.lib.repositories.rows

internal object DeletedRow : AbstractRow
