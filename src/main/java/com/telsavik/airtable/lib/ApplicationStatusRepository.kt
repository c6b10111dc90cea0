/*
 * Contract for waiting until the web client has finished loading.
 */
package com.telsavik.airtable.lib

import io.reactivex.Completable

public interface ApplicationStatusRepository {
    public fun waitForWebClientLoaded(): Completable
}
