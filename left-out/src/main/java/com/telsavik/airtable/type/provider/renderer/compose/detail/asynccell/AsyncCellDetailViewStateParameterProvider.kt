package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.R
import com.telsavik.http.models.ApiAsyncCellState

/**
 * Supplies sample states for Compose previews: one preview is rendered per value, in sequence
 * order. Every sample uses dummyCallback, so tapping regenerate in a preview does nothing.
 */
class AsyncCellDetailViewStateParameterProvider : PreviewParameterProvider<AsyncCellUiState> {

	/**
	 * The first two entries are identical, so two previews look the same. Some samples pair a
	 * STEADY cell state with a non-null errorState, and the last two set hasValue to false, so
	 * previews also cover an error beside a value, an error with no value, and the ERROR state
	 * combined with AI attribution. Column dependency samples hold one or two names, giving
	 * previews for both a single column and a list. The only sample with showAsyncInfo set is the
	 * credit-limit error message.
	 */
	override val values: Sequence<AsyncCellUiState> = sequenceOf(
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = null,
				canRegenerate = true,
				errorState = null,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = null,
				canRegenerate = true,
				errorState = null,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.LOADING,
				attributionState = null,
				canRegenerate = true,
				errorState = null,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.AI,
				canRegenerate = true,
				errorState = null,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.CurrentUser,
				canRegenerate = true,
				errorState = null,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attributionState = null,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ColumnDependency(listOf("Description")),
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attributionState = null,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ErrorMessage(R.string.interface_ai_field_error_daily_credit_limit_reacher),
				showAsyncInfo = true,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attributionState = null,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ErrorMessage(R.string.async_text_error_empty_dependency),
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.CurrentUser,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ColumnDependency(listOf("Email")),
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.AI,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ColumnDependency(listOf("Email", "Phone Number")),
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.AI,
				canRegenerate = true,
				errorState = AsyncCellErrorState.Unknown,
				showAsyncInfo = false,
				hasValue = true
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.STEADY,
				attributionState = AsyncCellAttributionState.AI,
				canRegenerate = true,
				errorState = AsyncCellErrorState.Unknown,
				showAsyncInfo = false,
				hasValue = false,
			),
			AsyncCellUiState(
				onRegenerateClick = dummyCallback,
				asyncCellState = ApiAsyncCellState.ERROR,
				attributionState = AsyncCellAttributionState.AI,
				canRegenerate = true,
				errorState = AsyncCellErrorState.ColumnDependency(listOf("Email", "Phone Number")),
				showAsyncInfo = false,
				hasValue = false,
			),
		)
}
