/*
 * Exposes both schedulers as accessors; each method's qualifier selects which Scheduler binding it
 * returns.
 */
package com.telsavik.airtable.dagger.schedulers

import com.telsavik.airtable.dependencytools.qualifiers.IoScheduler
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler

import io.reactivex.Scheduler

interface SchedulersDependencies {
    @MainThreadScheduler
    fun mainThreadScheduler(): Scheduler

    @IoScheduler
    fun ioScheduler(): Scheduler
}
