/*
 * Turns a formula column's result type into a column type provider, built by the injected factory,
 * only when that type is one of a small allowed set. Any other type yields null.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.ColumnType

import dagger.Reusable

import javax.inject.Inject

/**
 * Given the formula column's underlying resultType, return a columnTypeProvider
 * if that type is one of [supportedFormulaFormattedColumnTypes], otherwise null.
 */
@Reusable
class GetFormulaOutputResultTypeProviderUseCase @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
) {
    /**
     * Adding a ColumnType to this set is what enables formatted output for it.
     */
    private val supportedFormulaFormattedColumnTypes = setOf(ColumnType.CHECKBOX, ColumnType.SELECT)

    operator fun invoke(
        resultType: ColumnType,
    ): BaseColumnTypeProvider? {
        // find returns the matching element or null, so an unsupported type never reaches the
        // factory.
        val correspondingColumnType = supportedFormulaFormattedColumnTypes.find { it == resultType }
        return correspondingColumnType?.let(columnTypeProviderFactory::provideColumnType)
    }
}
