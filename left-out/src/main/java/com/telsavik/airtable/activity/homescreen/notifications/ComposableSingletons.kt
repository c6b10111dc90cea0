/*
 * Keeps one stored composable lambda that draws the notifications title and hands back that same
 * instance through its getter.
 */
package com.telsavik.airtable.activity.homescreen.notifications

import androidx.compose.runtime.Composable
import com.telsavik.airtable.activity.homescreen.notifications.ui.compose.NotificationsTitle

internal object ComposableSingletons {
    internal object HomescreenNotificationsFragmentKt {
        private var `lambda1`: @Composable () -> Unit = {
            NotificationsTitle()
        }

        internal fun getLambda1(): @Composable () -> Unit {
            return lambda1
        }
    }
}
