/*
 * Supplies an AirtableTestUtils implementation in which every hook does nothing. The feature-flag
 * provider and prefs writer are no-op instances, and listener registrations and event callbacks
 * are discarded. Lookups return empty or null, and resetTestState finishes at once. It is
 * injectable with no dependencies, and only isUnderTest and testCookies keep the values assigned
 * to them.
 */
package com.telsavik.airtable.test

import com.telsavik.airtable.android.core.lib.interfaces.NoopPrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import io.reactivex.Completable
import javax.inject.Inject

class AirtableTestUtilsImpl @Inject constructor() : AirtableTestUtils {
    override val featureFlagDataProvider: FeatureFlagDataProvider = NoopFeatureFlagDataProvider()
    override val prefsWriter: PrefsWriter = NoopPrefsWriter()

    // Assigned listeners are ignored; the no-op listener is always kept.
    override var sequentialQueueListener: AirtableTestUtils.SequentialQueueListener = AirtableTestUtils.NoOpSequentialQueueListener()
        set(value) {}
    /**
     * Plain backing field, so a value set here is kept and read back.
     */
    override var isUnderTest: Boolean = false
    /**
     * Defaults to an empty list, not null.
     */
    override var testCookies: List<String>? = emptyList()

    /**
     * Listeners passed to these add methods are never stored, so the matching on-loaded and
     * on-launched calls have nothing to run.
     */
    override fun addOnViewLoadedListener(viewId: ViewId, onLaunch: Runnable) {}

    override fun getVisibleWorkspaceIds(): List<String> = emptyList()
    override fun addOnBaseLaunchedListener(baseName: String, onLaunch: Runnable) {}

    override fun addOnRecordLoadedListener(rowId: RowId, onLaunch: Runnable) {}

    override fun getWorkspaceName(workspaceId: String): String? = null

    override fun onBaseLaunched(baseName: String) {}

    override fun onRecordLoaded(rowId: RowId) {}

    override fun onViewLoaded(viewId: ViewId) {}

    override fun setLoggedIn() {}

    override fun setOnLaunchCompleteListener(onLaunchComplete: () -> Unit) {}

    /**
     * Returns an already-completed Completable, so subscribers get onComplete immediately and no
     * state is reset.
     */
    override fun resetTestState(testScenario: AirtableTestUtils.TestScenario): Completable = Completable.complete()

    override fun triggerLaunchCompleted() {}
}
