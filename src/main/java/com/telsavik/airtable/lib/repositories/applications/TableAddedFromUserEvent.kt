/*
 * Pairs an application id with a table id, describing a table added from a user action.
 */
package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId

data class TableAddedFromUserEvent(
    val applicationId: ApplicationId,
    val tableId: TableId
)
