/*
 * A column is async only when asyncOptions is non-null, and null options are never async.
 */
package com.telsavik.airtable.model.lib.column

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

fun ColumnTypeOptions?.isAsync() = this?.asyncOptions != null
