/*
 * Builds four event loggers as per-component singletons and adds thirteen logger types to a
 * Set<EventLogger> multibinding, so anything injecting that set receives all of them. The
 * companion providers construct concrete loggers from ExceptionLogger, plus the prefs reader and
 * writer for ApplicationEventLogger. The abstract @Binds methods then route those same instances,
 * and nine logger types whose bindings come from outside this module, into the set.
 */
package com.telsavik.airtable.dagger.logging

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.loggers.AiGenerateEventLogger
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.AndroidApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.BookmarkGridEventLogger
import com.telsavik.airtable.metrics.loggers.BulkSharingDialogEventLogger
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.metrics.loggers.ThemeColorModeEventLogger

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
interface LoggingModule {

    /**
     * Dagger calls these providers without a module instance, which is why they sit in the
     * companion object of this abstract interface module.
     */
    companion object {
        @Provides
        @Singleton
        fun provideBaseLogger(
            exceptionLogger: ExceptionLogger,
            prefsReader: PrefsReader,
            prefsWriter: PrefsWriter,
        ): ApplicationEventLogger {
            return ApplicationEventLogger(exceptionLogger, prefsReader, prefsWriter)
        }

        /**
         * Scoping keeps the instance placed in the set identical to the one injected by type, so
         * both paths share one logger's state.
         */
        @Provides
        @Singleton
        fun provideTableLogger(exceptionLogger: ExceptionLogger): TableEventLogger {
            return TableEventLogger(exceptionLogger)
        }

        @Provides
        @Singleton
        fun provideAndroidAppLogger(exceptionLogger: ExceptionLogger): AndroidApplicationEventLogger {
            return AndroidApplicationEventLogger(exceptionLogger)
        }

        @Provides
        @Singleton
        fun provideAirtableAppLogger(exceptionLogger: ExceptionLogger): AirtableAppEventLogger {
            return AirtableAppEventLogger(exceptionLogger)
        }
    }

    @Binds
    @IntoSet
    fun bindApplicationLogger(eventLogger: ApplicationEventLogger): EventLogger

    /**
     * No provider here builds the AiGenerate logger, so Dagger must resolve it from another
     * binding or the graph fails to compile; the same holds for the other unprovided types below.
     */
    @Binds
    @IntoSet
    fun bindAiGenerateEventLogger(eventLogger: AiGenerateEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindBookmarkGridEventLogger(eventLogger: BookmarkGridEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindBulkSharingDialogEventLogger(eventLogger: BulkSharingDialogEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindRecordLogger(eventLogger: RecordEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindTableLogger(eventLogger: TableEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindInterfaceLogger(eventLogger: InterfaceEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindAndroidAppLogger(eventLogger: AndroidApplicationEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindAirtableAppLogger(eventLogger: AirtableAppEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindHomescreenLogger(eventLogger: HomescreenEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindViewLogger(eventLogger: AirtableViewEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindOnboardingEventLogger(eventLogger: OnboardingEventLogger): EventLogger

    /**
     * Removing any contribution like this one drops that logger from every consumer of the set
     * without any compile error, since the set simply gets smaller.
     */
    @Binds
    @IntoSet
    fun bindTheme(eventLogger: ThemeColorModeEventLogger): EventLogger
}
