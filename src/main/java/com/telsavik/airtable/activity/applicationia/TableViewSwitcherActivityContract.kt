/*
 * Turns the result of the table and view switcher screen into a TableViewSwitcherActivityResult.
 * An OK result whose intent carries the EXTRA_VIEW_SWITCHER_RESULT parcelable yields that value.
 * Any other result code, a null intent or a missing extra gives Cancelled.
 */
package com.telsavik.airtable.activity.applicationia

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.core.NavigatorActivityResultContract

class TableViewSwitcherActivityContract(
    navigator: Navigator
) : NavigatorActivityResultContract<IntentKey.TableViewSwitcher, TableViewSwitcherActivityResult>(navigator) {

    override fun parseResult(resultCode: Int, intent: Intent?): TableViewSwitcherActivityResult {
        return if (resultCode == Activity.RESULT_OK) {
            intent
                ?.let {
                    when {
                        // API 33 and later use the class-typed getParcelableExtra; older versions
                        // fall back to the deprecated untyped overload.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            it.getParcelableExtra(TableViewSwitcherActivity.EXTRA_VIEW_SWITCHER_RESULT, TableViewSwitcherActivityResult::class.java)
                        }
                        else -> @Suppress("DEPRECATION") it.getParcelableExtra<TableViewSwitcherActivityResult>(TableViewSwitcherActivity.EXTRA_VIEW_SWITCHER_RESULT)
                    }
                }
                ?: TableViewSwitcherActivityResult.Cancelled

        } else {
            // A non-OK code, such as the user backing out, never reads the intent.
            TableViewSwitcherActivityResult.Cancelled
        }
    }
}
