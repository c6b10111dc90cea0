/*
 * Supplies a fixed set of AsyncCellUiState values to Compose previews through
 * PreviewParameterProvider, so a composable that takes a @PreviewParameter is drawn once per
 * state. The states vary the API cell state (STEADY, LOADING, ERROR), the attribution (none, AI,
 * CurrentUser), the kind of error and the AI flag. Every entry passes the same dummyCallback
 * listener and sets doesNeedRegeneration to true. Nothing is computed: the states are written out
 * literally and built once, when the provider is created.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.http.models.ApiAsyncCellState

/**
 * Compose preview tooling creates this provider itself, so it needs a public no-argument
 * constructor, which it gets here by declaring no constructor.
 */
class AsyncCellDetailViewStateParameterProvider : PreviewParameterProvider<AsyncCellUiState> {

	/**
	 * Each entry becomes one preview, shown in this order, so adding, removing or reordering
	 * entries changes which previews appear and where. Only the entry with the daily credit limit
	 * message sets isAsyncColumnErrorCapableOfUpdating to true, and only the last two set
	 * isAiEnabled to false. Several STEADY entries still carry an error, for example
	 * ColumnDependency with "Email" and "Phone Number", so those previews pair an error with a
	 * non-error cell state. The column names are plain string literals, not values taken from a
	 * table.
	 */
	override val values: Sequence<AsyncCellUiState> = sequenceOf(
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = null,
				doesNeedRegeneration = true,
				error = null,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = null,
				doesNeedRegeneration = true,
				error = null,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.LOADING,
				attribution = null,
				doesNeedRegeneration = true,
				error = null,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.AI,
				doesNeedRegeneration = true,
				error = null,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.CurrentUser,
				doesNeedRegeneration = true,
				error = null,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attribution = null,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ColumnDependency(listOf("Description")),
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attribution = null,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ErrorMessage(R.string.interface_ai_field_error_daily_credit_limit_reacher),
				isAsyncColumnErrorCapableOfUpdating = true,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attribution = null,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ErrorMessage(R.string.async_text_error_empty_dependency),
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.CurrentUser,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ColumnDependency(listOf("Email")),
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.AI,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ColumnDependency(listOf("Email", "Phone Number")),
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.AI,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.Unknown,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = true
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attribution = AsyncCellAttributionState.AI,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.Unknown,
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = false,
			),
			AsyncCellUiState(
				asyncTextEventListener = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attribution = AsyncCellAttributionState.AI,
				doesNeedRegeneration = true,
				error = AsyncCellErrorState.ColumnDependency(listOf("Email", "Phone Number")),
				isAsyncColumnErrorCapableOfUpdating = false,
				isAiEnabled = false,
			),
		)
}
