/*
 * Exposes the sync layer's event streams as accessors: web client status strings, row,
 * application, date column range and mobile session events. SyncObservableModule sources each of
 * these from NativeModelEventsProxyImpl.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.events.RowEvent
import io.reactivex.Observable

interface SyncObservableDependencies {
    fun webClientStatusObservable(): Observable<String>
    fun rowObservable(): Observable<RowEvent>
    fun applicationObservable(): Observable<ApplicationEvent>
    fun dateColumnRangeObservable(): Observable<DateColumnRangeChangedEvent>
    fun mobileSessionObservable(): Observable<MobileSession>
}
