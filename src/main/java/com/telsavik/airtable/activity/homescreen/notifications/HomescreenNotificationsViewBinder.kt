/*
 * Wraps the generated binding's bind call in a singleton function object that maps an inflated
 * View to its binding.
 */
package com.telsavik.airtable.activity.homescreen.notifications

import android.view.View
import com.telsavik.airtable.databinding.FragmentHomescreenNotificationsBinding

private object HomescreenNotificationsViewBinder :
  (@JvmSuppressWildcards View) -> FragmentHomescreenNotificationsBinding {
  override fun invoke(view: View): FragmentHomescreenNotificationsBinding {
    return FragmentHomescreenNotificationsBinding.bind(view)
  }
}
