/*
 * Dagger wiring for the user session: binds CoreUserSessionRepositoryImpl as
 * CoreUserSessionRepository and exposes the repository's sessionScope as an injectable
 * CoroutineScope.
 */
package com.telsavik.airtable.usersession

import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
public interface UserSessionModule {

    @Binds
    public fun providesCoreUserSessionRepository(
        coreUserSessionRepositoryImpl: CoreUserSessionRepositoryImpl,
    ): CoreUserSessionRepository

    public companion object {

        /**
         * Injected CoroutineScope is the one UserSessionRepository holds, so coroutines launched
         * through it end when that scope is cancelled.
         */
        @Provides
        public fun providesUserSessionScope(
            userSessionRepository: UserSessionRepository
        ): CoroutineScope = userSessionRepository.sessionScope
    }
}
