package com.telsavik.airtable.app

import com.telsavik.airtable.libdb.BaseDao
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the logout cleanup of every [BaseDao] in [ioScope], one coroutine per dao.
 */
class ApplicationLogoutDatabaseClearer @Inject constructor(
    private val ioScope: CoroutineScope,
    private val baseDaos: Provider<Set<@JvmSuppressWildcards BaseDao>>
) {
    fun onLogout() {
        // The set is fetched on each logout, not at construction, and the daos are cleared
        // concurrently with no ordering or waiting for completion.
        baseDaos.get().forEach { baseDao ->
            ioScope.launch {
                baseDao.onLogout()
            }
        }
    }
}
