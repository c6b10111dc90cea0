/*
 * Declares accessors for seven event loggers, each returned without arguments, so any Dagger
 * component extending this interface must be able to build every one of these logger types from
 * its graph.
 */
package com.telsavik.airtable.dagger.logging

import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.HomescreenEventLogger
import com.telsavik.airtable.metrics.loggers.InterfaceEventLogger
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger

interface LoggingDependencies {
    fun airtableAppLogger(): AirtableAppEventLogger
    fun applicationLogger(): ApplicationEventLogger
    fun homescreenLogger(): HomescreenEventLogger
    fun interfaceLogger(): InterfaceEventLogger
    fun recordLogger(): RecordEventLogger
    fun tableLogger(): TableEventLogger
    fun viewLogger(): AirtableViewEventLogger
}
