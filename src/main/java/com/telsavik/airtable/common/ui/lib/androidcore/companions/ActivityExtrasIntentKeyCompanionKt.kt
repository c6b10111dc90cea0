@file:JvmName("ActivityExtrasIntentKeyCompanionKt")

package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Build
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.telsavik.airtable.navigation.core.IntentKey
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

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
