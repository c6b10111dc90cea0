package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IsArrayTypeUseCase @Inject constructor(
  private val columnRepository: ColumnRepository,
  private val columnDataProviderFactory: ColumnDataProviderFactory,
) {

  /**
   * A column that cannot be found counts as not an array type.
   */
  suspend operator fun invoke(applicationId: String, columnId: String): Boolean {
    val column = columnRepository.suspendGetColumn(applicationId.assertModelIdType(), columnId.assertModelIdType()) ?: return false

    return invoke(column)
  }

  /**
   * The column's type picks the data provider, and that provider decides from the type options
   * whether cell values are arrays.
   */
  operator fun invoke(
    column: Column,
  ): Boolean {
    val dataProvider = columnDataProviderFactory.dataProviderForColumn(column.type ?: ColumnType.UNKNOWN)

    return dataProvider.isArrayTypeCellValue(column.typeOptions)
  }

}
