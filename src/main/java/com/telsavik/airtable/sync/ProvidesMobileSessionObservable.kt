/*
 * Exposes a stream of MobileSession values to subscribers.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.model.lib.api.MobileSession

import io.reactivex.Observable

interface ProvidesMobileSessionObservable {
    val mobileSessionObservable: Observable<MobileSession>
}
