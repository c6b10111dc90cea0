/*
 * Models an async cell error as a string resource message, a list of column names, or an unknown
 * case.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.annotation.StringRes

sealed class AsyncCellErrorState {
	data class ErrorMessage(@StringRes val messageResId: Int) : AsyncCellErrorState()
	data class ColumnDependency(val columnNames: List<String>) : AsyncCellErrorState()
	data object Unknown : AsyncCellErrorState()
}
