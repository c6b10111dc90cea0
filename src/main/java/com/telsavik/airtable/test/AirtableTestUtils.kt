/*
 * Declares the hooks that tests use on the app. They cover test mode and cookie state, listener
 * registration with matching on… callbacks for bases, views and records, and a launch-complete
 * hook. They also include feature flag overrides stored in preferences and a Completable reset of
 * test state for a chosen TestScenario. Only the two flag methods have bodies here; both write to
 * or delete from prefsWriter under the same derived key.
 */
package com.telsavik.airtable.test

import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.delete
import com.telsavik.airtable.android.core.lib.interfaces.set
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.featureflag.FeatureFlag
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import io.reactivex.Completable

interface AirtableTestUtils {

    var isUnderTest: Boolean

    val prefsWriter: PrefsWriter

    val featureFlagDataProvider: FeatureFlagDataProvider

    var testCookies: List<String>?

    var sequentialQueueListener: SequentialQueueListener

    fun addOnBaseLaunchedListener(baseName: String, onLaunch: Runnable)

    fun addOnViewLoadedListener(viewId: ViewId, onLaunch: Runnable)

    fun addOnRecordLoadedListener(rowId: RowId, onLaunch: Runnable)

    fun setOnLaunchCompleteListener(onLaunchComplete: () -> Unit)

    fun getWorkspaceName(workspaceId: String): String?

    fun getVisibleWorkspaceIds(): List<String>

    /**
     * Takes the same key type as addOnBaseLaunchedListener, a plain base name.
     */
    fun onBaseLaunched(baseName: String)

    fun onViewLoaded(viewId: ViewId)

    fun onRecordLoaded(rowId: RowId)

    fun setLoggedIn()

    fun triggerLaunchCompleted()

    /**
     * Stores the override under a key built from the flag's serverValue, so resetFeatureFlag
     * removes it only when given a flag with that same serverValue.
     */
    fun overrideFeatureFlag(featureFlag: FeatureFlag, isMember: Boolean) =
        prefsWriter.set(SharedPrefsKey.OverrideFeatureFlag(featureFlag.serverValue), isMember)

    fun resetFeatureFlag(featureFlag: FeatureFlag) =
        prefsWriter.delete(SharedPrefsKey.OverrideFeatureFlag(featureFlag.serverValue))

    fun resetTestState(testScenario: TestScenario): Completable

    /**
     * There are three cases: interface only, a table with a record primary field prefix to clear,
     * and a homescreen workspace to clear.
     */
    sealed class TestScenario {
        data object TestScenarioInterface : TestScenario()
        data class TestScenarioTable(
            val applicationId: ApplicationId,
            val tableId: TableId,
            val recordPrimaryFieldPrefixToClear: String,
        ) : TestScenario()

        data class TestScenarioHomescreen(
            val workspaceToClear: WorkspaceId,
        ) : TestScenario()
    }

    /**
     * Empty implementation for when queue activity need not be observed.
     */
    class NoOpSequentialQueueListener : SequentialQueueListener {
        override fun onQueueBusy() { }

        override fun onQueueCleared() { }
    }

    interface SequentialQueueListener {
        fun onQueueBusy()
        fun onQueueCleared()
    }
}
