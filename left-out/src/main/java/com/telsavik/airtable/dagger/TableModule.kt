/*
 * Builds a table's TableDataManager from the bound Table, a TextUtilsWrapper, a debouncer and a
 * bus. Data manager and bus are @TableSingleton, so one table graph shares one of each, while the
 * debouncer and text wrapper are unscoped and rebuilt on every injection.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.corelib.utils.AndroidDebouncer
import com.telsavik.airtable.corelib.utils.AndroidDebouncerImpl
import com.telsavik.airtable.corelib.utils.TextUtilsWrapper
import com.telsavik.airtable.corelib.utils.TextUtilsWrapperImpl
import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import com.telsavik.airtable.sync.AirtableBus
import com.squareup.otto.ThreadEnforcer
import dagger.Module
import dagger.Provides

private const val REPLACE_ROWS_TAG = 111

@Module
interface TableModule {
    companion object {
        /**
         * Passes REPLACE_ROWS_TAG as the debouncer's delayMS argument.
         */
        @Provides
        fun provideAndroidDebouncer(): AndroidDebouncer = AndroidDebouncerImpl(
            delayMS = REPLACE_ROWS_TAG,
        )

        @[Provides TableSingleton]
        fun provideTableDataManager(
            table: Table,
            textUtilsWrapper: TextUtilsWrapper,
            bus: AirtableBus,
            androidDebouncer: AndroidDebouncer,
        ): TableDataManager =
            TableDataManager(
                table = table,
                textUtilsWrapper = textUtilsWrapper,
                airtableBus = bus,
                androidDebouncer = androidDebouncer,
            )

        /**
         * This bus is created per table, separate from the session's AirtableBus, so only
         * subscribers registered on this instance receive its events.
         */
        @[Provides TableSingleton]
        fun provideBus(): AirtableBus = AirtableBus(threadEnforcer = ThreadEnforcer.MAIN)

        @Provides
        fun provideTextUtilsWrapper(): TextUtilsWrapper = TextUtilsWrapperImpl()

    }
}
