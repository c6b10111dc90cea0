/*
 * Registers one BaseColumnTypeProvider per ColumnType in a Dagger multibound map and binds the
 * ColumnTypeProviderFactory interface to ColumnTypeProviderFactoryImpl. Each @Binds @IntoMap
 * method adds its parameter under the key named in @ColumnTypeKey. The companion object holds
 * @Provides methods for providers built by hand, where one class serves two column types and is
 * told which one by its first constructor argument. Dagger merges all entries into a single Map
 * when it builds the graph and rejects two entries with the same key, so each ColumnType constant
 * can be registered only once. A column type with no entry here is simply absent from the map.
 */
package com.telsavik.airtable.dagger

import android.content.Context
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactoryImpl
import com.telsavik.airtable.interfaces.usecase.GetFormulaOutputResultTypeProviderUseCase
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.type.provider.AsyncTextColumnTypeProvider
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider
import com.telsavik.airtable.type.provider.ButtonColumnTypeProvider
import com.telsavik.airtable.type.provider.CheckboxColumnTypeProvider
import com.telsavik.airtable.type.provider.CollaboratorColumnTypeProvider
import com.telsavik.airtable.type.provider.ComputationColumnTypeProvider
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import com.telsavik.airtable.type.provider.FormulaColumnTypeProvider
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.type.provider.MultiCollaboratorColumnTypeProvider
import com.telsavik.airtable.type.provider.MultiLineTextColumnTypeProvider
import com.telsavik.airtable.type.provider.MultiSelectColumnTypeProvider
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider
import com.telsavik.airtable.type.provider.NumberColumnTypeProvider
import com.telsavik.airtable.type.provider.PhoneColumnTypeProvider
import com.telsavik.airtable.type.provider.RatingColumnTypeProvider
import com.telsavik.airtable.type.provider.RichTextColumnTypeProvider
import com.telsavik.airtable.type.provider.SingleLineTextColumnTypeProvider
import com.telsavik.airtable.type.provider.SingleSelectColumnTypeProvider
import com.telsavik.airtable.type.provider.StaticNumberColumnTypeProvider
import com.telsavik.airtable.type.provider.UnknownColumnTypeProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.IntoMap
import kotlinx.serialization.json.Json

/**
 * Module binding the column type providers by [ColumnType] and the [ColumnTypeProviderFactory] implementation.
 */
@Module
interface ColumnTypeProviderModule {

    /**
     * Binds [ColumnTypeProviderFactoryImpl] to [ColumnTypeProviderFactory] as the implementation.
     */
    @Binds
    fun provideColumnTypeProviderFactory(
        columnTypeProviderFactoryImpl: ColumnTypeProviderFactoryImpl,
    ): ColumnTypeProviderFactory

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.ASYNC_TEXT)
    fun provideAsyncTextColumnTypeProvider(
        provider: AsyncTextColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.BARCODE)
    fun provideBarcodeColumnTypeProvider(
        provider: BarcodeColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.BUTTON)
    fun provideButtonColumnTypeProvider(
        provider: ButtonColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.CHECKBOX)
    fun provideCheckboxColumnTypeProvider(
        provider: CheckboxColumnTypeProvider
    ): BaseColumnTypeProvider

    /**
     * COLLABORATOR and MULTI_COLLABORATOR are separate keys with separate provider classes. Keys
     * and classes are paired only by these annotations, so pairing them wrongly would still
     * compile and would hand out the wrong provider for each type.
     */
    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.COLLABORATOR)
    fun provideCollaboratorColumnTypeProvider(
        provider: CollaboratorColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.MULTI_COLLABORATOR)
    fun provideMultiCollaboratorColumnTypeProvider(
        provider: MultiCollaboratorColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.COMPUTATION)
    fun provideComputationColumnTypeProvider(
        provider: ComputationColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.DATE)
    fun provideDateColumnTypeProvider(
        provider: DateColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.FOREIGN_KEY)
    fun provideForeignKeyColumnTypeProvider(
        provider: ForeignKeyColumnTypeProvider
    ): BaseColumnTypeProvider

    companion object {
        // Rollup columns are handled as formulas.
        @Provides
        @Reusable
        @IntoMap
        @ColumnTypeKey(ColumnType.ROLLUP)
        fun provideRollupColumnTypeProvider(
            @ApplicationContext context: Context, getFormulaOutputResultTypeProvider: GetFormulaOutputResultTypeProviderUseCase, json: Json
        ): BaseColumnTypeProvider = FormulaColumnTypeProvider(ColumnType.ROLLUP, context, getFormulaOutputResultTypeProvider, json)

        /**
         * This is the same class as the ROLLUP entry, and only the ColumnType argument differs.
         * For example, the FORMULA key gets FormulaColumnTypeProvider(ColumnType.FORMULA, ...), so
         * each instance is given the type it serves.
         */
        @Provides
        @Reusable
        @IntoMap
        @ColumnTypeKey(ColumnType.FORMULA)
        fun provideFormulaColumnTypeProvider(
            @ApplicationContext context: Context, getFormulaOutputResultTypeProvider: GetFormulaOutputResultTypeProviderUseCase, json: Json
        ): BaseColumnTypeProvider = FormulaColumnTypeProvider(ColumnType.FORMULA, context, getFormulaOutputResultTypeProvider, json)

        @Provides
        @Reusable
        @IntoMap
        @ColumnTypeKey(ColumnType.COUNT)
        fun provideCountColumnTypeProvider(
            @ApplicationContext context: Context, json: Json,
        ): BaseColumnTypeProvider = StaticNumberColumnTypeProvider(ColumnType.COUNT, context, json)

        /**
         * COUNT and AUTO_NUMBER share StaticNumberColumnTypeProvider, which, unlike the formula
         * provider, takes no result-type use case. The two entries differ only in the ColumnType
         * passed first.
         */
        @Provides
        @Reusable
        @IntoMap
        @ColumnTypeKey(ColumnType.AUTO_NUMBER)
        fun provideAutoNumberColumnTypeProvider(
            @ApplicationContext context: Context, json: Json
        ): BaseColumnTypeProvider = StaticNumberColumnTypeProvider(ColumnType.AUTO_NUMBER, context, json)
    }

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.LOOKUP)
    fun provideLookupColumnTypeProvider(
        provider: LookupColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.MULTI_SELECT)
    fun provideMultiSelectColumnTypeProvider(
        provider: MultiSelectColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.MULTILINE_TEXT)
    fun provideMultilineTextColumnTypeProvider(
        provider: MultiLineTextColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.MULTIPLE_ATTACHMENT)
    fun provideMultipleAttachmentColumnTypeProvider(
        provider: MultipleAttachmentColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.NUMBER)
    fun provideNumberColumnTypeProvider(
        provider: NumberColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.PHONE)
    fun providePhoneColumnTypeProvider(
        provider: PhoneColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.RATING)
    fun provideRatingColumnTypeProvider(
        provider: RatingColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.RICH_TEXT)
    fun provideRichTextColumnTypeProvider(
        provider: RichTextColumnTypeProvider
    ): BaseColumnTypeProvider

    /**
     * The single-select provider is registered under ColumnType.SELECT and the single-line text
     * provider under ColumnType.TEXT. Lookups must use these keys, not names derived from the
     * class names.
     */
    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.SELECT)
    fun provideSingleSelectColumnTypeProvider(
        provider: SingleSelectColumnTypeProvider
    ): BaseColumnTypeProvider

    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.TEXT)
    fun provideTextColumnTypeProvider(
        provider: SingleLineTextColumnTypeProvider
    ): BaseColumnTypeProvider

    /**
     * UNKNOWN is an ordinary key like the others. The map does not route unlisted types to it by
     * itself, so any fallback has to be done by whoever reads the map.
     */
    @Binds
    @IntoMap
    @ColumnTypeKey(ColumnType.UNKNOWN)
    fun provideUnknownColumnTypeProvider(
        provider: UnknownColumnTypeProvider
    ): BaseColumnTypeProvider
}
