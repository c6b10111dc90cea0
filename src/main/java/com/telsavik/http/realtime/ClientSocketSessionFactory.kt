/*
 * Dagger assisted factory that builds ClientSocketSessionImpl from two runtime strings; the
 * distinct Assisted ids keep both String parameters apart.
 */
package com.telsavik.http.realtime

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ClientSocketSessionFactory {
  fun create(
    @Assisted("socketServerBaseUrl") socketServerBaseUrl: String,
    @Assisted("secretSocketId") secretSocketId: String
  ): ClientSocketSessionImpl
}
