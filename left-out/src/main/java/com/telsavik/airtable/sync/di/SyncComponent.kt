/*
 * Exposes the sync layer's web client, sync APIs and event streams as a Dagger subcomponent built
 * from a SharedPreferences instance. Every accessor and the preference binding carry
 * @SyncInternal, so they match only requests that use the same qualifier.
 */
package com.telsavik.airtable.sync.di

import android.content.SharedPreferences
import android.webkit.ConsoleMessage

import com.telsavik.airtable.component.view.airtableviews.TableViewEvent
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.sync.WebContentUtil
import com.telsavik.airtable.sync.WebSyncApi

import dagger.BindsInstance
import dagger.Subcomponent

import io.reactivex.Observable

@SyncSingleton
@Subcomponent(
    modules = [
        SyncModule::class,
    ],
)
interface SyncComponent {
    @SyncInternal fun nativeModelEventsProxy(): NativeModelEventsProxy
    @SyncInternal fun webClientContainer(): WebClientContainer
    @SyncInternal fun webSyncApi(): WebSyncApi
    @SyncInternal fun webContentUtil(): WebContentUtil
    @SyncInternal fun modelSyncApiWrapper(): ModelSyncApiWrapper
    @SyncInternal fun dateColumnsChangedEventStream(): Observable<DateColumnRangeChangedEvent>
    @SyncInternal fun tableViewObservable(): Observable<TableViewEvent>
    @SyncInternal fun consoleMessageObservable(): Observable<ConsoleMessage>

    @Subcomponent.Factory
    interface Factory {
        // The preferences are bound only under @SyncInternal, so an unqualified SharedPreferences
        // request will not resolve to them.
        fun syncComponent(
            @SyncInternal @BindsInstance sharedPreferences: SharedPreferences,
        ): SyncComponent
    }
}
