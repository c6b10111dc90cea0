/*
 * Declares permission checks for a table column: whether the user may edit its cell values, its
 * type options or its type, or delete it. Each check is keyed by application, and edit rights on
 * values are also available as a Flow.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Column

import kotlinx.coroutines.flow.Flow

interface ColumnPermissionsDelegate {
  /**
   * The streamed check takes a ColumnId rather than a loaded Column.
   */
  fun streamCanUserEditColumnFieldValues(applicationId: ApplicationId, columnId: ColumnId): Flow<Boolean>
  fun canUserEditColumnFieldValues(applicationId: ApplicationId, column: Column): Boolean
  fun canUserEditColumnTypeOptions(applicationId: ApplicationId, column: Column): Boolean
  fun canUserEditColumnType(applicationId: ApplicationId, column: Column): Boolean
  fun canUserDeleteColumn(applicationId: ApplicationId, column: Column): Boolean
}
