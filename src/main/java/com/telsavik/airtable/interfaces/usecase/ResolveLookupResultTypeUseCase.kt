/*
 * Decides how a lookup field's result should be rendered from its column type options. It gets a
 * column type provider and a column data provider for the result type, then checks cases in a
 * fixed order: unknown, checkbox, array-valued cells, a complex type mapped to a simpler one, rich
 * text gated by a user feature flag, and plain text for everything else. The first case that
 * matches wins, so reordering the branches changes the results.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.type.provider.RichTextColumnTypeProvider
import com.telsavik.airtable.type.provider.UnknownColumnTypeProvider
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ResolveLookupResultTypeUseCase @Inject constructor(
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val columnDataProviderFactory: ColumnDataProviderFactory,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
) {
    /**
     * Null type options give a null result type. The provider factory receives that null as is,
     * while the data provider lookup falls back to ColumnType.UNKNOWN.
     */
    operator fun invoke(typeOptions: ColumnTypeOptions?): LookupResolvedResultType {
        val resultColumnType: ColumnType? = typeOptions?.resultType

        val provider: BaseColumnTypeProvider = columnTypeProviderFactory.provideColumnType(
            columnType = resultColumnType,
        )
        val dataProvider: ColumnDataProvider<*> = columnDataProviderFactory.dataProviderForColumn(
            columnType = resultColumnType ?: ColumnType.UNKNOWN,
        )
        // This is computed before the when block, so it runs on every call, even when an earlier
        // branch matches.
        val simpleTypeForComplexType = dataProvider.getArrayTypeVariantColumnType(
            typeOptions = typeOptions,
        )

        return when {
            provider is UnknownColumnTypeProvider -> LookupResolvedResultType.Unknown

            // Checkbox results are resolved before the array-type check.
            provider is CheckboxColumnTypeProvider -> LookupResolvedResultType.Checkbox

            // Array-valued results keep the result type's own provider.
            dataProvider.isArrayTypeCellValue(typeOptions) -> LookupResolvedResultType.ResultType(provider)

            // When the data provider maps the complex result type to a simpler column type,
            // rendering uses the provider for that simpler type rather than the original result
            // type.
            simpleTypeForComplexType != ColumnType.UNKNOWN -> {
                val simpleProvider = columnTypeProviderFactory.provideColumnType(
                    columnType = simpleTypeForComplexType,
                )
                LookupResolvedResultType.ResultType(simpleProvider)
            }
            provider is RichTextColumnTypeProvider -> {
                // The flag is read on every call, so changing it affects the next resolution; with
                // the flag off, rich text results fall back to Text.
                if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_RICH_TEXT_IN_LOOKUP_FIELDS)) {
                    LookupResolvedResultType.ResultType(provider)
                } else {
                    LookupResolvedResultType.Text
                }
            }
            else -> LookupResolvedResultType.Text
        }
    }

}
