package com.telsavik.airtable.common.ui.lib.androidcore.companions

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.SavedStateReadOnlyRequiredHandleDelegate
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.SavedStateHandleReadOnlyDelegateWithDefaultValueFn
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.requiredSavedState
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.savedState
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Implemented by an activity's view model companion so it reads the extra under the same key the
 * activity companion writes.
 */
interface ActivityViewModelCompanion<EXTRA> where EXTRA : Parcelable, EXTRA : IntentKey {
  /**
   * This extension function is used to access an Activity's extra which is an [IntentKey].
   *
   * It has been placed within this interface so that we can ensure that the string key of the extra matches
   * whatever is being used to set the extra in [ActivityExtrasIntentKeyCompanion.getIntent].
   */
  fun SavedStateHandle.activityExtra(): SavedStateReadOnlyRequiredHandleDelegate<EXTRA> {
    // The saved state handle receives the activity's intent extras, so this key matches the one
    // written by getIntent.
    return requiredSavedState(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
  }

  /**
   * [activityExtra] uses [requiredSavedState] which will throw if the activity's extra
   * is null. This method will use the provided default value if the extra is not set.
   */
  fun SavedStateHandle.activityExtraOrDefault(default: () -> EXTRA): SavedStateHandleReadOnlyDelegateWithDefaultValueFn<EXTRA> {
    // The default is used when the extra is absent, for example when the screen was opened without
    // going through getIntent.
    return savedState(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, default)
  }
}
