/*
 * Exposes status updates as an Observable of plain strings.
 */
package com.telsavik.airtable.sync

import io.reactivex.Observable

interface ProvidesWebClientStatusObservable {
    val webClientStatusObservable: Observable<String>
}
