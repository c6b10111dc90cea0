/*
 * Turns a column id, or a stream of cell editors, into a stream of ColumnTypeConfig values that
 * pair each column snapshot with a type provider. invokeCellEditorFlow reduces editors to column
 * ids and passes them to InvokeColumnIdFlow, which restarts invoke for every new id. invoke folds
 * the column stream so that a provider is reused while the column's type is unchanged.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest

import provider.base.ColumnTypeConfig

@Reusable
class StreamInterfaceCellColumnTypeConfigUseCase @Inject constructor(
  private val columnRepository: ColumnRepository,
  private val columnTypeProviderFactory: ColumnTypeProviderFactory,
) {
  fun invokeCellEditorFlow(
    applicationId: String,
    cellEditorFlow: Flow<PageElement.CellEditor>
  ): Flow<ColumnTypeConfig> {
    // distinctUntilChanged keeps editor updates that carry the same column id from restarting the
    // column stream.
    return InvokeColumnIdFlow(
      applicationId,
      cellEditorFlow.map { cellEditor -> cellEditor.source.columnId }
        .distinctUntilChanged()
    )
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  operator fun invoke(applicationId: String, columnId: ColumnId): Flow<ColumnTypeConfig> {
    // runningFold first emits its null seed, which filterNotNull drops. For column types A, A, B,
    // a provider is built for the first A, reused for the second, and rebuilt for B.
    return columnRepository.streamColumnById(applicationId.assertModelIdType(), columnId)
      .runningFold<Column, ColumnTypeConfig?>(null) { columnTypeConfig, column ->
        // Keep the previous provider while the column type stays the same.
        if (
          columnTypeConfig?.column?.type == column.type &&
          columnTypeConfig?.provider != null
        ) {
          ColumnTypeConfig(
            column = column,
            provider = columnTypeConfig.provider,
          )
        } else {
          // This branch also runs for the first column, because the accumulator is still null.
          ColumnTypeConfig(
            column = column,
            provider = columnTypeProviderFactory.provideColumnType(column.type),
          )
        }
      }
      .filterNotNull()
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  fun InvokeColumnIdFlow(
    applicationId: String,
    columnIdFlow: Flow<ColumnId>
  ): Flow<ColumnTypeConfig> {
    // transformLatest cancels collection of the previous column's stream when a new id arrives.
    return columnIdFlow.transformLatest { columnId ->
      emitAll(
        invoke(applicationId, columnId)
      )
    }
  }
}
