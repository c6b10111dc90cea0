/*
 * Assembles, for Dagger, a map from each ColumnType to the ColumnDataProvider that handles that
 * column type, and binds the comparator, factory and tools interfaces to their implementations.
 * Abstract @Binds methods add providers that Dagger obtains from elsewhere in the graph. The
 * companion object's @Provides methods construct the rest by hand from an ExceptionLogger, the
 * shared Json and, where needed, TextComparators or the ColumnDataProviderFactory. Providers for
 * computation, count, formula, lookup, rating and rollup receive the factory; count and rating ask
 * it for the NUMBER provider as soon as they are created. Computation and count lack @Singleton
 * and are rebuilt on each request, while @Binds entries follow their implementation's own scope.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactoryImpl
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.airtable.model.lib.column.ColumnDataProviderToolsImpl
import com.telsavik.airtable.model.lib.column.columndataproviders.AsyncTextColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.AutoNumberColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.BarcodeColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ButtonColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.CollaboratorColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComputationColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.CountColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.FormulaColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiCollaboratorColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiSelectColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultilineTextColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.NumberColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.PhoneColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RatingColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RichTextColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.RollupColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.SelectColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.TextColumnDataProvider
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.utils.TextComparatorsImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Singleton

import kotlinx.serialization.json.Json

@Module
interface ColumnDataProviderModule {

    @Binds
    @Singleton
    fun provideTextComparators(textComparatorsImpl: TextComparatorsImpl): TextComparators

    /**
     * Unscoped alias: each injection of ColumnDataProviderFactory is served by
     * ColumnDataProviderFactoryImpl's own binding, so whether instances are shared depends on that
     * class's scope. Six provider methods below take this interface.
     */
    @Binds
    fun provideColumnDataProviderFactory(columnDataProviderFactory: ColumnDataProviderFactoryImpl): ColumnDataProviderFactory

    /**
     * Same unscoped delegation as the factory alias, here for ColumnDataProviderTools.
     */
    @Binds
    fun provideColumnDataProviderTools(columnDataProviderToolsImpl: ColumnDataProviderToolsImpl): ColumnDataProviderTools

    @Binds
    @IntoMap
    @ColumnDataColumnTypeKey(ColumnType.DATE)
    fun provideDateColumnDataProvider(dateColumnDataProvider: DateColumnDataProvider): ColumnDataProvider<*>

    @Binds
    @IntoMap
    @ColumnDataColumnTypeKey(ColumnType.RICH_TEXT)
    fun provideRichTextColumnDataProvider(richTextColumnDataProvider: RichTextColumnDataProvider): ColumnDataProvider<*>

    /**
     * Dagger must be able to build ForeignKeyColumnDataProvider from elsewhere in the graph; this
     * method only places it in the map under FOREIGN_KEY.
     */
    @Binds
    @IntoMap
    @ColumnDataColumnTypeKey(ColumnType.FOREIGN_KEY)
    fun provideForeignKeyColumnDataProvider(foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider): ColumnDataProvider<*>

    /**
     * Like DATE above, SELECT comes from the implementation's own binding rather than a
     * hand-written constructor call.
     */
    @Binds
    @IntoMap
    @ColumnDataColumnTypeKey(ColumnType.SELECT)
    fun provideSelectColumnDataProvider(columnDataProvider: SelectColumnDataProvider): ColumnDataProvider<*>

    companion object {
        // Dagger matches each parameter by type, so parameter order in these signatures is free;
        // only the constructor argument order on the right must match the provider class.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.ASYNC_TEXT)
        fun provideAsyncTextColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            textComparators: TextComparators,
            json: Json
        ): ColumnDataProvider<*> = AsyncTextColumnDataProvider(
            exceptionLogger,
            textComparators,
            json
        )

        // Needs only the logger and Json; as a singleton, the first request builds it and later
        // map lookups reuse that instance.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.AUTO_NUMBER)
        fun provideAutoNumberColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = AutoNumberColumnDataProvider(
            exceptionLogger,
            json
        )

        // Barcode, button, checkbox and collaborator providers follow the same logger-plus-Json
        // pattern, each kept as a singleton.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.BARCODE)
        fun provideBarcodeColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = BarcodeColumnDataProvider(
            exceptionLogger,
            json
        )

        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.BUTTON)
        fun provideButtonColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = ButtonColumnDataProvider(
            exceptionLogger,
            json
        )

        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.CHECKBOX)
        fun provideCheckboxColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = CheckboxColumnDataProvider(
            exceptionLogger,
            json
        )

        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.COLLABORATOR)
        fun provideCollaboratorColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = CollaboratorColumnDataProvider(
            exceptionLogger,
            json
        )

        // No @Singleton here, so a new ComputationColumnDataProvider is built each time this map
        // entry is requested; this method does not query the factory, it only passes it on.
        @Provides
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.COMPUTATION)
        fun provideComputationColumnDataProvider(
            columnDataProviderFactory: ColumnDataProviderFactory,
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = ComputationColumnDataProvider(
            columnDataProviderFactory,
            exceptionLogger,
            json,
        )

        // Also unscoped. Unlike computation, it asks the factory for the NUMBER provider while
        // being created and casts the result, so the factory must already resolve NUMBER to a
        // NumberColumnDataProvider; any other type makes the cast throw ClassCastException.
        @Provides
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.COUNT)
        fun provideCountColumnDataProvider(
            columnDataProviderFactory: ColumnDataProviderFactory,
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = CountColumnDataProvider(
            exceptionLogger,
            json,
            columnDataProviderFactory.dataProviderForColumn(ColumnType.NUMBER) as NumberColumnDataProvider,
        )

        // The factory is the fourth parameter but the first constructor argument; keep the
        // constructor order when editing.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.FORMULA)
        fun provideFormulaColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json,
            textComparators: TextComparators,
            columnDataProviderFactory: ColumnDataProviderFactory,
        ): ColumnDataProvider<*> = FormulaColumnDataProvider(
            columnDataProviderFactory,
            exceptionLogger,
            json,
            textComparators,
        )

        // Lookup receives the factory as its second constructor argument, between the logger and
        // Json.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.LOOKUP)
        fun provideLookupColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            columnDataProviderFactory: ColumnDataProviderFactory,
            json: Json
        ): ColumnDataProvider<*> = LookupColumnDataProvider(
            exceptionLogger,
            columnDataProviderFactory,
            json,
        )

        // Uses the shared singleton TextComparators, passed as the last constructor argument.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.MULTILINE_TEXT)
        fun provideMultilineTextColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json,
            textComparators: TextComparators,
        ): ColumnDataProvider<*> = MultilineTextColumnDataProvider(
            exceptionLogger,
            json,
            textComparators,
        )

        // Keyed by the MULTIPLE_ATTACHMENT enum value even though the class is named
        // MultiAttachment; map lookups use only the enum key.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.MULTIPLE_ATTACHMENT)
        fun provideMultiAttachmentColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = MultiAttachmentColumnDataProvider(
            exceptionLogger,
            json,
        )

        // Kept as its own entry apart from COLLABORATOR above, so the two column types never share
        // an instance.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.MULTI_COLLABORATOR)
        fun provideMultiCollaboratorColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = MultiCollaboratorColumnDataProvider(
            exceptionLogger,
            json,
        )

        // MULTI_SELECT gets its own provider built here, separate from the @Binds SELECT entry.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.MULTI_SELECT)
        fun provideMultiSelectColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = MultiSelectColumnDataProvider(
            exceptionLogger,
            json,
        )

        // This singleton is the NUMBER provider that count and rating obtain through the factory;
        // changing its class or key breaks their casts when they are created.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.NUMBER)
        fun provideNumberColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = NumberColumnDataProvider(
            exceptionLogger,
            json,
        )

        // Phone follows the same logger-plus-Json pattern as the other simple providers.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.PHONE)
        fun providePhoneColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = PhoneColumnDataProvider(
            exceptionLogger,
            json,
        )

        // A singleton that still resolves NUMBER through the factory once, when first created, and
        // passes the cast result into its constructor; the cast fails with ClassCastException if
        // NUMBER maps to another provider type.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.RATING)
        fun provideRatingColumnDataProvider(
            columnDataProviderFactory: ColumnDataProviderFactory,
            exceptionLogger: ExceptionLogger,
            json: Json
        ): ColumnDataProvider<*> = RatingColumnDataProvider(
            exceptionLogger,
            json,
            columnDataProviderFactory.dataProviderForColumn(ColumnType.NUMBER) as NumberColumnDataProvider,
        )

        // Rollup takes both the factory and TextComparators, passed to the constructor in the same
        // order they are declared.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.ROLLUP)
        fun provideRollupColumnDataProvider(
            columnDataProviderFactory: ColumnDataProviderFactory,
            exceptionLogger: ExceptionLogger,
            json: Json,
            textComparators: TextComparators
        ): ColumnDataProvider<*> = RollupColumnDataProvider(
            columnDataProviderFactory,
            exceptionLogger,
            json,
            textComparators,
        )

        // TEXT shares the same singleton TextComparators as the other text-based providers.
        @Provides
        @Singleton
        @IntoMap
        @ColumnDataColumnTypeKey(ColumnType.TEXT)
        fun provideTextColumnDataProvider(
            exceptionLogger: ExceptionLogger,
            json: Json,
            textComparators: TextComparators
        ): ColumnDataProvider<*> = TextColumnDataProvider(
            exceptionLogger,
            json,
            textComparators,
        )
    }
}
