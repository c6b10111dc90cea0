package com.telsavik.airtable.lib.repositories.rows

/**
 * Repository for tracking Rows that the user is currently working with locally.
 */
interface LocalRowRepository:
    CoreRowRepository,
    ReadRowDelegate,
    StreamRowsDelegate,
    UpdateRowsDelegate
