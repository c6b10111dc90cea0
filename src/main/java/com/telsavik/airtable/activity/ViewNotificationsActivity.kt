/*
 * Shows the notifications screen. The companion's start launches it with an explicit intent from
 * any context, and onCreate inflates the view binding, installs the toolbar as the action bar with
 * an up arrow, and sets the screen title.
 */
package com.telsavik.airtable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telsavik.airtable.R
import com.telsavik.airtable.databinding.ActivityViewNotificationsBinding
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ViewNotificationsActivity : Hilt_ViewNotificationsActivity() {

    /**
     * Inflated on first access in onCreate; NONE skips locking because only the main thread
     * touches it.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewNotificationsBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var deeplinkLauncher: DeeplinkLauncher

    @Inject
    lateinit var serverUrl: String

    companion object {
        fun start(caller: Context) {
            val intent = Intent(caller, ViewNotificationsActivity::class.java)
            caller.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips layout and toolbar setup if finish() was already called, including during
        // super.onCreate.
        if (isFinishing) {
            return
        }

        setContentView(viewBinding.root)

        // Must come before supportActionBar is read below, otherwise that is null and apply does
        // nothing.
        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        title = resources.getString(R.string.action_notifications)


    }
}
