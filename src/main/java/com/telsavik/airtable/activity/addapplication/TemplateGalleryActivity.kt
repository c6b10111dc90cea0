/*
 * Hosts a TemplateGalleryFragment in its add new application mode, below a toolbar whose up button
 * closes the activity. The target workspace id arrives as an intent extra set by start and is
 * returned from getContainingWorkspaceId. Choosing an empty base passes that id and the loading
 * overlay to showCreateEmptyApplicationModal.
 */
package com.telsavik.airtable.activity.addapplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.base.TemplateGalleryFragmentActivity
import com.telsavik.airtable.component.fragment.TemplateGalleryFragment
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.usersession.MobileSessionMutator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lets the user add a base to a workspace: an empty one, or one from a template category.
 */
@AndroidEntryPoint
class TemplateGalleryActivity : Hilt_TemplateGalleryActivity(), TemplateGalleryFragmentActivity {

    @Inject
    lateinit var sessionMutator: MobileSessionMutator

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var tableRepository: TableRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class may already have finished the activity, for example without a session.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_template_gallery)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // A left-arrow up indicator, and enabling the home button, make taps reach
        // onSupportNavigateUp.
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The fragment manager restores the fragment after a configuration change.
        if (savedInstanceState == null) {
            // The display type argument selects the fragment's add new application mode rather
            // than its other display types.
            val fragment = TemplateGalleryFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        TemplateGalleryFragment.BUNDLE_DISPLAY_TYPE_KEY,
                        TemplateGalleryFragment.DISPLAY_TYPE_ADD_NEW_APPLICATION,
                    )
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.template_gallery_fragment_container, fragment)
                .commit()
        }
    }

    /**
     * An intent without the extra yields an empty string, never null, so callers of this override
     * need no null check.
     */
    override fun getContainingWorkspaceId(): String = intent.getStringExtra(EXTRA_WORKSPACE_ID) ?: ""

    override fun onNewEmptyApplicationClicked() {
        showCreateEmptyApplicationModal(containingWorkspaceId, findViewById<View>(R.id.loading_overlay))
    }

    /**
     * Finishes instead of navigating to a parent activity; returning true marks the up action as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_WORKSPACE_ID = "workspace_id"

        @JvmStatic
        fun start(caller: Context, workspaceId: String) {
            caller.startActivity(
                Intent(caller, TemplateGalleryActivity::class.java).putExtra(EXTRA_WORKSPACE_ID, workspaceId),
            )
        }
    }
}
