/*
 * Exposes the active session's table and table-view event streams to components that depend on
 * this interface.
 */
package com.telsavik.airtable.dagger.session.bridges

import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import io.reactivex.Observable

interface UserSessionObservableBridgeDependencies {
    fun tableViewEventObservable(): Observable<TableViewEvent>
    fun tableObservable(): Observable<TableEvent>
}
