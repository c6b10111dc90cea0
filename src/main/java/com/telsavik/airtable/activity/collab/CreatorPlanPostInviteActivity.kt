/*
 * Shows a fixed screen from its view binding, with an up arrow in the toolbar. start opens it
 * without extras, and the up button finishes it.
 */
package com.telsavik.airtable.activity.collab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telsavik.airtable.databinding.ActivityCreatorPlanPostInviteBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown once after an editor is invited to a workspace on the Creator plan; the toolbar's up
 * button closes it.
 */
@AndroidEntryPoint
class CreatorPlanPostInviteActivity : Hilt_CreatorPlanPostInviteActivity() {

    /**
     * Inflated on first access in onCreate; the default lazy mode synchronizes that first access.
     */
    private val viewBinding by lazy { ActivityCreatorPlanPostInviteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Replaces the default parent navigation with closing this screen; true marks the action
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(caller: Context) {
            caller.startActivity(Intent(caller, CreatorPlanPostInviteActivity::class.java))
        }
    }
}
