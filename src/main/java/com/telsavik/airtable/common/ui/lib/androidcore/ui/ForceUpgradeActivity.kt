package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telsavik.airtable.common.ui.lib.androidcore.databinding.ActivityForceUpgradeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when the server reports that this version of the app may no longer be used (force_upgrade_key);
 * the only way on is to update the app from the store.
 */
@AndroidEntryPoint
class ForceUpgradeActivity : Hilt_ForceUpgradeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityForceUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.upgradeButton.setOnClickListener { openStoreListing() }
    }

    private fun openStoreListing() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The app cannot be used until it is upgraded.
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ForceUpgradeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
