/*
 * Hosts the row activity screen in Compose: onCreate reads a ShowRecordActivity intent key from
 * the launch intent, then shows InBaseRowActivityScreen in AirtableTheme with the key's
 * application, table and row ids. The screen's navigation requests come back through callbacks
 * that either start another intent key via navigator or finish this activity.
 */
package com.telsavik.airtable.activity.rowactivity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.feat.rowactivity.RowActivityScreenCallbacks
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RowActivityActivity : Hilt_RowActivityActivity() {

    /**
     * Binds this activity to the ShowRecordActivity key; launching it without that extra makes
     * onCreate fail.
     */
    companion object : ActivityExtrasIntentKeyCompanion<RowActivityActivity, IntentKey.ShowRecordActivity>

    fun createNavigationCallbacks(): RowActivityScreenCallbacks = object : RowActivityScreenCallbacks {
        override fun openIntentKey(intentKey: IntentKey) {
            navigator.start(this@RowActivityActivity, intentKey)
        }

        override fun closeScreen() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent key is put into the extras by the companion's getIntent.
        val parcelableExtra: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and up uses the typed overload; older versions fall back to the deprecated
            // untyped one.
            intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.ShowRecordActivity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
        }
        // Throws IllegalArgumentException with this message when the extra is absent; the cast
        // then fails if the extra holds another Parcelable type.
        val intentKey = requireNotNull(parcelableExtra) {
            "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start ${javaClass.name}."
        } as IntentKey.ShowRecordActivity
        setContent {
            AirtableTheme {
                InBaseRowActivityScreen(
                    applicationId = intentKey.applicationId,
                    tableId = intentKey.tableId,
                    rowId = intentKey.rowId,
                    navigationCallbacks = createNavigationCallbacks(),
                )
            }
        }
    }
}
