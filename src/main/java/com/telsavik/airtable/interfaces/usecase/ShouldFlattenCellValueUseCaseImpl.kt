package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.usecases.ShouldFlattenCellValueUseCase
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Determines whether a lookup column's cell values should be flattened, based on the resolved lookup result type.
 * Checkbox and result-type lookups are flattened; text and unknown lookups are not.
 */
@Reusable
class ShouldFlattenCellValueUseCaseImpl @Inject constructor(
	private val columnRepository: ColumnRepository,
	private val resolveLookupResultType: ResolveLookupResultTypeUseCase,
) : ShouldFlattenCellValueUseCase {

	override fun invoke(columnTypeOptions: ColumnTypeOptions): Boolean {
		// Only resolved checkbox values and nested result types flatten; text and unresolved
		// lookups keep their shape.
		return when (resolveLookupResultType(columnTypeOptions)) {
			is LookupResolvedResultType.ResultType,
			LookupResolvedResultType.Checkbox -> true

			LookupResolvedResultType.Text,
			LookupResolvedResultType.Unknown -> false
		}
	}

	override fun invoke(
		applicationId: ApplicationId,
		columnId: ColumnId
	): Flow<Boolean> {
		// Re-emits on every column change. Non-lookup columns always emit false, even if their
		// type options would resolve.
		return columnRepository.streamColumnById(
			applicationId = applicationId,
			columnId = columnId
		).map { column ->
			column.type == ColumnType.LOOKUP && column.typeOptions?.let { this(it) } == true
		}
	}
}
