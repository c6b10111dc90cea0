/*
 * Supplies the two qualified RxJava schedulers: the Android main-thread scheduler for UI work and
 * the IO scheduler for blocking work. The qualifier annotations keep the two Scheduler bindings
 * apart, and neither provider carries a scope.
 */
package com.telsavik.airtable.dagger.schedulers

import com.telsavik.airtable.dependencytools.qualifiers.IoScheduler
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class AirtableSchedulersModule {
    companion object {
        @Provides
        @MainThreadScheduler
        fun provideMainThreadScheduler(): Scheduler {
            return AndroidSchedulers.mainThread()
        }

        @Provides
        @IoScheduler
        fun providesIoScheduler(): Scheduler {
            return Schedulers.io()
        }
    }
}
