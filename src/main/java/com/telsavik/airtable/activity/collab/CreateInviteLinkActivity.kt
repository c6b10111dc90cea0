/*
 * Screen where a user creates an invite link for one application, picking a permission level and
 * optionally limiting sign-ups to one email domain. onCreate resolves the application from the
 * intent, builds the picker and the two email options, and watches both the user's own permission
 * level and the application's deletion, finishing when either rules the screen out. The listeners
 * write selectedPermissionLevel and allowAnyEmails. createInviteLink reads them, validates the
 * domain, sends the request through ModelSyncApi and finishes.
 */
package com.telsavik.airtable.activity.collab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.view.PermissionLevelPickerListView
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.utils.getEmailDomain
import com.telsavik.airtable.model.lib.utils.isGenericEmailDomain
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.util.Utils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

/**
 * Intent extra written by start and read in onCreate, holding the application id as a string.
 */
private const val EXTRA_APPLICATION_ID = "application_id"

@AndroidEntryPoint
class CreateInviteLinkActivity : Hilt_CreateInviteLinkActivity() {
    /**
     * Assigned in onCreate only after the repository lookup succeeds; if the lookup fails, the
     * activity finishes before any view exists.
     */
    private lateinit var application: Application
    private var applicationId: ApplicationId = ApplicationId.Empty

    // Application views
    private lateinit var permissionLevelPicker: PermissionLevelPickerListView
    private lateinit var allowAnyEmailsCheck: ImageView
    private lateinit var onlyAllowEmailCheck: ImageView
    private lateinit var onlyAllowEmailDomain: EditText

    // Listeners

    private val permissionLevelListener =
        PermissionLevelPickerListView.OnPermissionLevelSelectedListener { level ->
            selectedPermissionLevel = level
        }

    // State

    private var selectedPermissionLevel = PermissionLevel.CREATE
    /**
     * True lets any email join; false allows only the domain typed in onlyAllowEmailDomain. It
     * drives both checkmarks and the field's dimming.
     */
    private var allowAnyEmails = true

    /**
     * Built once per activity; createInviteLink requires the whole lowercased domain to match, not
     * just part of it.
     */
    private val emailDomainRegex = Utils.EMAIL_DOMAIN_REGEX.toRegex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        val applicationIdExtra = intent.getStringExtra(EXTRA_APPLICATION_ID)
        // A missing or empty extra falls back to an id from AirtableModelId.create; the repository
        // lookup below then decides whether the screen can go on.
        applicationId = if (applicationIdExtra.isNullOrEmpty()) {
            AirtableModelId.create<ApplicationId>()
        } else {
            assertModelIdType(applicationIdExtra)
        }
        // The return inside run exits onCreate itself, so a missing application finishes the
        // screen before any layout is set.
        application = (applicationRepository.getApplication(applicationId.value) ?: run {
            finish()
            return
        })
        setContentView(R.layout.activity_create_invite_link)
        setupToolbar(
            toolbar = findViewById(R.id.toolbar),
            title = resources.getString(R.string.application_invite_link_title)
        )

        permissionLevelPicker = PermissionLevelPickerListView(
            this,
            permissionLevelListener,
            selectedPermissionLevel,
            PermissionLevel.CREATE,
            PermissionLevel.availablePermissionLevelsForApplication,
            false
        ).apply {
            setBackgroundColor(ContextCompat.getColor(this@CreateInviteLinkActivity, R.color.background))
        }
        val layout: LinearLayout = findViewById(R.id.permission_level_picker_layout)
        layout.addView(permissionLevelPicker)

        allowAnyEmailsCheck = findViewById(R.id.email_address_allow_any_check)
        onlyAllowEmailCheck = findViewById(R.id.email_address_only_allow_check)
        // Prefills the signed-in user's own email domain unless isGenericEmailDomain flags it.
        // Focusing the field switches to domain-only mode.
        onlyAllowEmailDomain = findViewById<EditText>(R.id.email_address_only_allow_domain).apply {
            val currentUserDomain = getEmailDomain(activeSession.originatingUserRecord.email)
            if (!isGenericEmailDomain(currentUserDomain)) {
                setText(currentUserDomain)
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    allowAnyEmails = false
                    updateEmailSelection()
                }
            }
        }
        updateEmailSelection()

        findViewById<LinearLayout>(R.id.email_address_allow_any_wrapper)
            .setOnClickListener {
                // Clearing focus first lets a later tap on the field fire the focus listener again
                // and reselect domain-only mode.
                onlyAllowEmailDomain.clearFocus()
                allowAnyEmails = true
                updateEmailSelection()
            }

        findViewById<LinearLayout>(R.id.email_address_only_allow_wrapper)
            .setOnClickListener {
                allowAnyEmails = false
                updateEmailSelection()
            }
        findViewById<TextView>(R.id.about_invite_links)
            .movementMethod = LinkMovementMethod.getInstance()

        collectWhileStarted(
            permissionsManager.streamApplicationPermissionLevelForCurrentUser(applicationId)
        ) {
            onApplicationUserPermissionsChanged(it)
        }
        collectWhileStarted(applicationRepository.streamDeletedApplication(applicationId)) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_invite_link, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    /**
     * Lowercases the domain with the default locale before checking it. In domain-only mode, an
     * empty or non-matching domain shows an error and keeps the screen open. Otherwise the invite
     * is requested with a null domain for open links, and the screen closes without waiting for a
     * result.
     */
    fun createInviteLink(item: MenuItem) {
        val domainToAllow = onlyAllowEmailDomain.text.toString().lowercase(Locale.getDefault())
        if (!allowAnyEmails) {
            if (domainToAllow.isEmpty() || !emailDomainRegex.matches(domainToAllow)) {
                ErrorDialogUtils.showErrorDialog(
                    this,
                    resources.getString(R.string.application_invite_link_invalid_domain)
                )
                return
            }
        }
        ModelSyncApi.createApplicationMultiUserInvite(
            applicationId = applicationId,
            permissionLevel = selectedPermissionLevel,
            emailDomain = if (allowAnyEmails) null else domainToAllow
        )
        finish()
    }

    private fun updateEmailSelection() {
        allowAnyEmailsCheck.visibility = if (allowAnyEmails) View.VISIBLE else View.INVISIBLE
        onlyAllowEmailCheck.visibility = if (allowAnyEmails) View.INVISIBLE else View.VISIBLE
        // Dims the domain field to INVALID_EMAIL_ALPHA while any email is allowed; the field stays
        // editable.
        onlyAllowEmailDomain.alpha = if (allowAnyEmails) INVALID_EMAIL_ALPHA else 1.0f
    }

    private fun onApplicationUserPermissionsChanged(ownPermissionLevel: PermissionLevel) {
        // Any level that cannot do what CREATE allows finishes the screen.
        if (!ownPermissionLevel.can(PermissionLevel.CREATE)) {
            finish()
        }
    }

    companion object {
        private const val INVALID_EMAIL_ALPHA = 0.5f

        @JvmStatic
        fun start(caller: Context, applicationId: String?) {
            val intent = Intent(caller, CreateInviteLinkActivity::class.java)
            intent.putExtra(EXTRA_APPLICATION_ID, applicationId)
            caller.startActivity(intent)
        }
    }
}
