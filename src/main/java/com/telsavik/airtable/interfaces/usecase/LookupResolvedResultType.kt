package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider

/**
 * Describes the inferred result category for a lookup column.
 */
sealed interface LookupResolvedResultType {
  object Text : LookupResolvedResultType
  object Checkbox : LookupResolvedResultType
  /**
   * Carries the column type provider whose result type the lookup takes on.
   */
  class ResultType(val resultTypeProvider: BaseColumnTypeProvider) : LookupResolvedResultType
  /**
   * Used when the lookup's result category cannot be determined.
   */
  object Unknown : LookupResolvedResultType
}
