package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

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

/**
 * Either returns the activity's extra intent key, or throws an exception if it is null.
 */
inline fun <reified ACTIVITY, reified EXTRA> ACTIVITY.requireActivityExtra(): EXTRA
  where ACTIVITY : AppCompatActivity, EXTRA : IntentKey, EXTRA : Parcelable {
  // The typed getParcelableExtra overload is only available from API 33.
  val companion = if (Build.VERSION.SDK_INT >= 33) {
    // The typed overload checks the stored value against the given class instead of relying on an
    // unchecked cast.
    this.intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, EXTRA::class.java)
  } else {
    @Suppress("DEPRECATION")
    this.intent.getParcelableExtra<EXTRA>(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
  }
  // Throws IllegalArgumentException when the extra is missing, which usually means the activity
  // was started without getIntent.
  require(companion != null) {
    "extra_activity_companion is required but is null." +
      " Please use getIntent(context: Context, intentKey: EXTRA) method to start ${javaClass.name}."
  }
  return companion
}

inline fun <reified ACTIVITY, reified EXTRA> ACTIVITY.lazyRequireActivityExtra(): Lazy<EXTRA>
  where ACTIVITY : AppCompatActivity, EXTRA : IntentKey, EXTRA : Parcelable {
  // No synchronization, so this must be read on the main thread only; the first read must come
  // after the intent is set.
  return lazy(LazyThreadSafetyMode.NONE) { requireActivityExtra<ACTIVITY, EXTRA>() }
}
