package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver

/**
 * Intended to represent an [Activity] requiring an extra [IntentKey] for its starting Intent.
 */
// These generic bounds ensure that ACTIVITY is an AppCompatActivity and that the EXTRA is Parcelable.
// The activity class itself is taken from the class declaring the implementation.
@Suppress("RedundantSuppression")
interface ActivityExtrasIntentKeyCompanion<ACTIVITY, EXTRA> : IntentResolver<EXTRA>
  where ACTIVITY : AppCompatActivity,
        EXTRA : IntentKey,
        EXTRA : Parcelable {

  /**
   * Stores the key under EXTRA_ACTIVITY_COMPANION, the same name requireActivityExtra and
   * activityExtra read back.
   */
  override fun getIntent(context: Context, intentKey: EXTRA): Intent {
    return Intent(context, getActivityClass()).apply { putExtra(EXTRA_ACTIVITY_COMPANION, intentKey) }
  }

  /**
   * Only works when the implementing object is nested in the activity class, typically its
   * companion; otherwise declaringClass is null and the cast fails.
   */
  private fun getActivityClass(): Class<ACTIVITY> {
    return javaClass.declaringClass as Class<ACTIVITY>
  }

  companion object {
    const val EXTRA_ACTIVITY_COMPANION = "extra_activity_companion"
  }
}
