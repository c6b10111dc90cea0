/*
 * Exposes the @MainThreadScheduler-qualified RxJava Scheduler to graphs that depend on it.
 */
package com.telsavik.airtable.dagger

import io.reactivex.Scheduler

interface SchedulersComponent {
    @MainThreadScheduler
    fun mainThreadScheduler(): Scheduler
}
