/*
 * Creates one app-scoped instance of each of four event loggers, each wrapping the injected
 * ExceptionLogger, and also contributes each to a Set<EventLogger> multibinding. Because the
 * @Binds entries delegate to the scoped providers, the set and direct injections share the same
 * logger objects. The @Provides methods sit in the companion object because the interface itself
 * can only hold abstract @Binds methods.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.corelib.interfaces.ExceptionLogger
import com.telsavik.airtable.metrics.core.EventLogger
import com.telsavik.airtable.metrics.loggers.AirtableApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
interface LoggingModule {
    companion object {
        @[Provides AppSingleton]
        fun provideHomescreenLogger(exceptionLogger: ExceptionLogger): HomescreenEventLogger {
            return HomescreenEventLogger(exceptionLogger)
        }

        @[Provides AppSingleton]
        fun provideBaseLogger(exceptionLogger: ExceptionLogger): ApplicationEventLogger {
            return ApplicationEventLogger(exceptionLogger)
        }

        @[Provides AppSingleton]
        fun provideTableLogger(exceptionLogger: ExceptionLogger): TableEventLogger {
            return TableEventLogger(exceptionLogger)
        }

        @[Provides AppSingleton]
        fun provideAirtableAppLogger(exceptionLogger: ExceptionLogger): AirtableApplicationEventLogger {
            return AirtableApplicationEventLogger(exceptionLogger)
        }
    }

    @Binds
    @IntoSet
    fun bindHomescreenLogger(homescreenEventLogger: HomescreenEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindBaseLogger(applicationEventLogger: ApplicationEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindTableLogger(tableEventLogger: TableEventLogger): EventLogger

    @Binds
    @IntoSet
    fun bindAirtableAppLogger(airtableApplicationEventLogger: AirtableApplicationEventLogger): EventLogger
}
