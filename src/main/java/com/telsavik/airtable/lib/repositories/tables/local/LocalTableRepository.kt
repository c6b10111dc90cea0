/*
 * Merges the core table state with every table delegate into one interface, so that a single
 * object serves all table reads and writes.
 */
package com.telsavik.airtable.lib.repositories.tables.local

interface LocalTableRepository : CoreTableRepository,
    DeleteTableDelegate,
    GetTableDelegate,
    GetTableFieldDelegate,
    StreamTableDelegate,
    StreamTableFieldDelegate,
    TableExternalSyncDelegate,
    TableRowCommentDelegate,
    TableViewSectionsDelegate,
    UpdateSingleTableDelegate,
    UpdateTablesDelegate
