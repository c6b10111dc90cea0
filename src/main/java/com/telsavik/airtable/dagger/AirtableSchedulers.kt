/*
 * Provides the Android main-thread RxJava scheduler, via a companion so Dagger calls it without a
 * module instance.
 */
package com.telsavik.airtable.dagger

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
class AirtableSchedulers {

    companion object {
        @MainThreadScheduler
        @Provides
        fun provideMainThreadScheduler(): Scheduler {
            return AndroidSchedulers.mainThread()
        }
    }
}
