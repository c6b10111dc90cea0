/*
 * Binds the two event streams of MobileSessionManager so they can be injected by their Observable
 * types. Each provider returns the manager's stream property as it is, with no operators added.
 */
package com.telsavik.airtable.dagger.session.bridges

import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * Provides the event streams of the currently active app-session.
 */
@Module
class UserSessionObservableBridgeModule {
    /**
     * The binding is keyed only on Observable<TableViewEvent>, so another unqualified binding of
     * that type would clash.
     */
    @Provides
    fun provideTableViewObservable(sessionManager: MobileSessionManager): Observable<TableViewEvent> {
        return sessionManager.tableViewEventStream
    }

    @Provides
    fun provideTableObservable(sessionManager: MobileSessionManager): Observable<TableEvent> {
        return sessionManager.tableEventStream
    }
}
