/*
 * Base for DAOs, offering an empty onLogout hook marked @Transaction.
 */
package com.telsavik.airtable.libdb

import androidx.room.Transaction

interface BaseDao {
	@Transaction
	suspend fun onLogout() {}
}
