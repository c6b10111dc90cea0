/*
 * Runs the app's real database under Robolectric and checks two behaviours through the DAOs that
 * DatabaseModule provides. The first test covers search terms: it trims them per view, streams the
 * newest first, deletes them by id and clears them on logout. The second test writes a version 1
 * database file by hand with raw SQL, then opens it through the module. It checks that recently
 * opened rows can be stored and found by view afterwards.
 */
package com.telsavik.airtable.libdb

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowEntity
import com.telsavik.airtable.libdb.search.SearchTermEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies an Android Context, so the real database can be built in a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTermDaoTest {
    private val database = DatabaseModule.provideAppDatabase(ApplicationProvider.getApplicationContext())
    private val dao = DatabaseModule.provideSearchQueryDao(database)
    private val view = ViewId("viwAAAAAAAAAAAAAA")
    private val otherView = ViewId("viwBBBBBBBBBBBBBB")

    @Test
    fun recentSearchesKeepTheNewestTenPerViewAndStreamFive() = runBlocking {
        (1..12).forEach { dao.insert(SearchTermEntity(view, "term $it", created = it.toLong())) }
        // This row is older than all the others, but it survives because trimming works on one
        // view only.
        dao.insert(SearchTermEntity(otherView, "other", created = 0))

        // The newest ten (3 to 12) should remain, so terms 1 and 2 are dropped.
        dao.deleteOldSearchQueries(view)

        // The stream is newest-first and capped at five, so it yields 12 down to 8.
        assertEquals(
            listOf("term 12", "term 11", "term 10", "term 9", "term 8"),
            dao.streamMostRecentSearchTerms(view).first().map { it.searchTerm },
        )
        assertNull(dao.getIdIfExists(view, "term 2"))
        // Term 3 is the oldest survivor, and the !! fails the test if trimming removed it.
        val kept = dao.getIdIfExists(view, "term 3")!!
        dao.deleteById(kept)
        assertNull(dao.getIdIfExists(view, "term 3"))
        assertEquals(listOf("other"), dao.streamMostRecentSearchTerms(otherView).first().map { it.searchTerm })

        // onLogout must clear every row, which is checked on otherView, the one that still held a
        // term.
        DatabaseModule.provideBaseDaos(DatabaseModule.provideRecentlyOpenedRowDao(database), dao).forEach { it.onLogout() }
        assertEquals(emptyList<SearchTermEntity>(), dao.streamMostRecentSearchTerms(otherView).first())
    }

    @Test
    fun aVersionOneDatabaseOpensAfterTheUpgradeAndKeepsRecentRowsByView() = runBlocking {
        // The app's database file as version 1 left it: the search terms as they still are, the recent rows as 1 -> 2 drops them.
        val context: Context = ApplicationProvider.getApplicationContext()
        // This uses the same file name the module opens, so Room finds a version 1 file and
        // upgrades it instead of creating a fresh one.
        context.openOrCreateDatabase("app_database", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE `SearchTermEntity` (`viewId` TEXT NOT NULL, `searchTerm` TEXT NOT NULL, `created` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            execSQL("CREATE TABLE `RecentlyOpenedRowEntity` (`rowId` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`rowId`))")
            version = 1
            close()
        }
        // The app's database opens it through the migrations to 4; a row opened in a view is then found by that view.
        val recentRows = DatabaseModule.provideRecentlyOpenedRowDao(DatabaseModule.provideAppDatabase(context))
        // The insert passes a view, so it needs the upgraded table to have a view column.
        recentRows.insert(RecentlyOpenedRowEntity(RowId("recAAAAAAAAAAAAAA"), view, created = 1))
        assertEquals(listOf("recAAAAAAAAAAAAAA"), recentRows.streamRecentlyOpenedRowsByViewId(view).first().map { it.rowId.stringValue })
    }
}
