/*
 * Combines the column store with read, stream and update delegates.
 */
package com.telsavik.airtable.lib.repositories.columns.local

interface LocalColumnRepository :
    CoreColumnRepository,
    GetColumnDelegate,
    StreamColumnDelegate,
    UpdateColumnDelegate {
}
