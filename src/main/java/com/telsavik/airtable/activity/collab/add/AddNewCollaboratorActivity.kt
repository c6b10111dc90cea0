/*
 * Screen for inviting one collaborator to an application or a workspace. onCreate reads the model
 * type and id from the intent, builds the permission picker for that type, looks up the workspace
 * to learn whether it is on the creator plan, and attaches the presenter. The presenter answers
 * through the contract methods. Tapping send shows the overlay and hands the email, level and
 * message to actionsListener. The contract callbacks hide the overlay and then show an error,
 * update the warnings, or set a result and finish. Callers open the screen through start so the
 * success extra reaches their launcher.
 */
package com.telsavik.airtable.activity.collab.add

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.test.espresso.idling.CountingIdlingResource
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.collab.CreatorPlanPostInviteActivity
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.telsavik.airtable.common.ui.compose.component.appbar.appBarColors
import com.telsavik.airtable.common.ui.ext.setColors
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.view.AutoCompleteContactsEmailTextView
import com.telsavik.airtable.component.view.ComposeBannerView
import com.telsavik.airtable.component.view.PermissionLevelPickerListView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.model.lib.api.BillingPlanGrouping
import com.telsavik.airtable.model.lib.api.PermissionLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddNewCollaboratorActivity : Hilt_AddNewCollaboratorActivity(), AddNewCollaboratorContract {

  private lateinit var collaboratorPickerTextView: AutoCompleteContactsEmailTextView
  private lateinit var messageEditText: EditText
  private lateinit var onAddingNewCollaboratorLoadingOverlay: View
  private lateinit var toolbar: Toolbar
  private lateinit var permissionLevelPicker: PermissionLevelPickerListView
  private lateinit var editorLimitWarning: CardView
  private lateinit var editorLimitWarningText: TextView
  private lateinit var restrictedLicenseBanner: ComposeBannerView

  /**
   * Starts at READ and is replaced by the picker callback. onInviteSuccess compares it against
   * READ.
   */
  private var currentlySelectedPermissionLevel: PermissionLevel = PermissionLevel.READ

  /**
   * Set once in onCreate from the looked-up workspace. It is false when no workspace is found.
   */
  private var isWorkspaceOnCreatorPlan: Boolean = false
  /**
   * The default 0 equals TYPE_APPLICATION, matching the fallback used when the intent has no type
   * extra.
   */
  private var modelType = 0
  private var modelId: String = ""

  /**
   * Espresso waits on this counter. sendInvites increments it, and onInviteSuccess and
   * onInviteFail decrement it, so UI tests wait while an invite is in flight.
   */
  val addCollaboratorIdlingResource = CountingIdlingResource("addCollaboratorIdlingResource")

  @Inject
  lateinit var presenter: AddNewCollaboratorPresenter

  @Inject
  lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

  @Inject
  lateinit var applicationRepository: ApplicationRepository

  @Inject
  lateinit var workspaceRepository: WorkspaceRepository

  /**
   * Receives the invite request from sendInvites. It is assigned outside this class; while it is
   * null, the call is skipped.
   */
  var actionsListener: ActionsListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // All setup below, including attaching the presenter, runs only when the activity is not
    // already finishing.
    if (!isFinishing) {
      setContentView(R.layout.activity_add_new_collaborator)
      // Missing extras fall back to the application type and an empty id.
      modelType = intent.getIntExtra(EXTRA_TYPE, TYPE_APPLICATION)
      modelId = intent.getStringExtra(EXTRA_MODEL_ID) ?: ""

      toolbar = findViewById(R.id.toolbar)
      setSupportActionBar(toolbar)
      title = resources.getString(R.string.add_collaborators_title)
      supportActionBar?.also { actionBar ->
        actionBar.setHomeAsUpIndicator(R.drawable.ic_x)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
      }

      collaboratorPickerTextView = findViewById(R.id.collaborator_picker_text_view)
      messageEditText = findViewById(R.id.message_edit_text)
      onAddingNewCollaboratorLoadingOverlay = findViewById(R.id.loading_overlay)
      editorLimitWarning = findViewById(R.id.editor_limit_warning)
      // updateEditorLimitWarning fills this view with HTML. LinkMovementMethod makes the links in
      // that HTML respond to taps.
      editorLimitWarningText = findViewById<TextView>(R.id.editor_limit_warning_text).apply {
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
      }
      restrictedLicenseBanner = findViewById(R.id.restricted_license_banner)

      val permissionOptions =
        if (modelType == TYPE_APPLICATION) {
          PermissionLevel.availablePermissionLevelsForApplication
        } else {
          PermissionLevel.availablePermissionLevelsForWorkspace
        }

      // The picker opens on the current level. The callback stores each choice and uses !! on it,
      // so it relies on the picker never reporting null.
      permissionLevelPicker =
        PermissionLevelPickerListView(
          this@AddNewCollaboratorActivity,
          { permissionLevel ->
            currentlySelectedPermissionLevel = permissionLevel!!
          },
          currentlySelectedPermissionLevel,
          null,
          permissionOptions,
          false,
        )
      val permissionLevelPickerLayout = findViewById<LinearLayout>(R.id.permission_level_picker_layout)
      permissionLevelPickerLayout.addView(permissionLevelPicker)

      findViewById<TextView>(R.id.about_permission_levels).apply {
        movementMethod = LinkMovementMethod.getInstance()
      }

      // A workspace id comes straight from the extra. For an application it comes from the stored
      // application, or is empty when the application is not found.
      val workspaceId =
        if (modelType == TYPE_WORKSPACE) {
          modelId
        } else {
          val application =
            applicationRepository.getApplication(modelId)
          application?.workspaceId ?: ""
        }

      val workspace =
        workspaceRepository.getWorkspace(workspaceId)

      // When getWorkspace returns null, the creator-plan flag stays false.
      isWorkspaceOnCreatorPlan =
        workspace?.isOnCreatorPlan ?: false

      // Only applications get live recoloring: each emission collected by collectWhileStarted runs
      // refreshColor again.
      if (modelType == TYPE_APPLICATION) {
        applicationRepository.streamApplicationById(
          assertModelIdType(
            modelId,
            com.telsavik.airtable.core.lib.basevalues.ApplicationId::class.java,
          ),
        ).collectWhileStarted {
          refreshColor()
        }
      }

      // The views and the creator-plan flag are set before attaching, because the contract methods
      // the presenter calls use them.
      presenter.onAttach(modelId, this)

      // When the check returns true, autocomplete is turned on at once. A grant given later
      // arrives in onRequestPermissionsResult under READ_CONTACTS_PERMISSION.
      if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
          this,
          Manifest.permission.READ_CONTACTS,
          READ_CONTACTS_PERMISSION,
        )
      ) {
        collaboratorPickerTextView.setAutocompletePermissionGranted(true)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaching here is the counterpart of presenter.onAttach in onCreate.
    presenter.onDetach()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_add_new_collaborator, menu)
    // The colors are applied again once the menu exists, so the inflated items get the toolbar
    // colors as well.
    refreshColor()
    return true
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, results)
    // An interrupted permission request can deliver empty arrays. Returning here avoids reading
    // results[0] out of bounds.
    if (results.size == 0) {
      return
    }
    // Only one permission is requested, so the first result is the only one checked.
    if (results[0] == PackageManager.PERMISSION_GRANTED && requestCode == READ_CONTACTS_PERMISSION) {
      collaboratorPickerTextView.setAutocompletePermissionGranted(true)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The X up icon goes through onBackPressed rather than onSupportNavigateUp.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    return false
  }

  /**
   * The MenuItem parameter is not read. The overlay stays visible until one of the contract
   * callbacks hides it.
   */
  fun sendInvites(item: MenuItem) {
    toggleLoadingSpinner(true)
    actionsListener?.validateAndSendInvite(
      email = email,
      permissionLevel = currentlySelectedPermissionLevel,
      message = messageEditText.text.toString(),
    )
    addCollaboratorIdlingResource.increment()
  }

  //#region contract

  override fun showInvalidEmailError() {
    // The overlay is hidden first so the error dialog is not covered by the loading state.
    toggleLoadingSpinner(false)
    ErrorDialogUtils.showErrorDialog(
      context = this@AddNewCollaboratorActivity,
      message = getString(R.string.invalid_email_error_message),
    )
  }

  override fun onInviteSuccess() {
    toggleLoadingSpinner(false)
    // Clear the boolean to only show the dialog once
    if (isWorkspaceOnCreatorPlan && currentlySelectedPermissionLevel != PermissionLevel.READ) {
      isWorkspaceOnCreatorPlan = false
      CreatorPlanPostInviteActivity.start(this)
    }
    // For example, a creator-plan workspace with a non-READ level opens the post-invite screen
    // first, then this result with the success extra is delivered to the caller's launcher.
    setResult(
      android.app.Activity.RESULT_OK,
      Intent().apply {
        putExtra(EXTRA_COLLAB_INVITE_SUCCESSFUL, true)
      },
    )

    finish()
    // This balances the increment made in sendInvites.
    addCollaboratorIdlingResource.decrement()
  }

  override fun onAlreadyInvited(email: String) {
    onInviteFail(
      email = email,
      errorMessage = if (modelType == TYPE_APPLICATION) {
        getString(R.string.invited_email_already_has_access_to_base, email)
      } else {
        getString(R.string.invited_email_already_has_access_to_workspace, email)
      },
    )
  }

  override fun onInviteFail(email: String, errorMessage: String) {
    toggleLoadingSpinner(false)
    ErrorDialogUtils.showErrorDialog(
      context = this@AddNewCollaboratorActivity,
      message = String.format(getString(R.string.invite_failure), email, errorMessage),
    )
    addCollaboratorIdlingResource.decrement()
  }

  override fun updateEditorLimitWarning(show: Boolean, maxEditors: Int, billingPlanGrouping: String) {
    // The HTML is rebuilt on every show. GONE removes the card from the layout instead of just
    // hiding it.
    if (show) {
      editorLimitWarningText.text =
        HtmlCompat.fromHtml(
          getBillingPlanLimitMessage(maxEditors, BillingPlanGrouping.fromString(billingPlanGrouping)),
          HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
      editorLimitWarning.visibility = View.VISIBLE
    } else {
      editorLimitWarning.visibility = View.GONE
    }
  }

  override fun updateRestrictedLicenseBanner(show: Boolean) {
    // The banner content is set only when the banner is shown; hiding it just changes visibility.
    restrictedLicenseBanner.isVisible = show
    if (show) {
      restrictedLicenseBanner.setContent(
        bannerTitle = R.string.banner_title_current_user_restricted_license,
        bannerDescription = R.string.banner_description_current_user_restricted_license,
      )
    }
  }

  override fun updateMaxSettablePermissionLevel(maxSettablePermissionLevel: PermissionLevel) {
    // The picker is limited to the highest level the presenter allows.
    permissionLevelPicker.setMaxSettablePermissionLevel(maxSettablePermissionLevel)
  }

  //#endregion contract

  //#region private helpers

  private val email: String
    get() = collaboratorPickerTextView.text.toString().trim()

  /**
   * The overlay is the only loading indicator. show true means VISIBLE, false means GONE.
   */
  private fun toggleLoadingSpinner(show: Boolean) {
    onAddingNewCollaboratorLoadingOverlay.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * This does nothing for workspaces or when the application cannot be found. Otherwise the status
   * bar and toolbar take the application's app bar colors.
   */
  private fun refreshColor() {
    if (modelType == TYPE_APPLICATION) {
      applicationRepository.getApplication(modelId)?.also { application ->
        val colorDef = getApplicationColorDefinition(application = application)
        val appBarColors = colorDef.appBarColors(this@AddNewCollaboratorActivity)

        setStatusBarColor(appBarColors.backgroundColor)
        toolbar.setColors(appBarColors.backgroundColor, appBarColors.contentColor)
      }
    }
  }

  private fun getBillingPlanLimitMessage(maxEditors: Int, billingPlanGrouping: BillingPlanGrouping): String {
    // With maxEditors 5 and UNKNOWN, the unknown-plan string is formatted with 5 alone. Any other
    // grouping also fills in its plan name as the second argument.
    return if (billingPlanGrouping == BillingPlanGrouping.UNKNOWN) {
      String.format(resources.getString(R.string.editor_limit_reached_warning_unknown_plan), maxEditors)
    } else {
      String.format(
        resources.getString(R.string.editor_limit_reached_warning),
        maxEditors,
        resources.getString(billingPlanGrouping.stringRes),
      )
    }
  }

  /**
   * Receives the values collected by sendInvites: the trimmed email, the chosen level and the
   * message text.
   */
  interface ActionsListener {
    fun validateAndSendInvite(email: String, permissionLevel: PermissionLevel, message: String)
  }

  companion object {
    /**
     * This request code lets onRequestPermissionsResult tell the contacts request apart from other
     * requests.
     */
    private const val READ_CONTACTS_PERMISSION = 15321
    const val TYPE_APPLICATION = 0
    const val TYPE_WORKSPACE = 1
    /**
     * The extra keys are private, so start is the only place that writes them.
     */
    private const val EXTRA_TYPE = "type_app_or_wsp"
    private const val EXTRA_MODEL_ID = "model_id"
    const val EXTRA_COLLAB_INVITE_SUCCESSFUL = "collab_invite_successful"

    @JvmStatic
    fun start(caller: Context, type: Int, modelId: String, resultLauncher: ActivityResultLauncher<Intent>) {
      // The activity is launched through the caller's launcher, so the result set in
      // onInviteSuccess returns to that launcher.
      val starter = Intent(caller, AddNewCollaboratorActivity::class.java).apply {
        putExtra(EXTRA_TYPE, type)
        putExtra(EXTRA_MODEL_ID, modelId)
      }
      resultLauncher.launch(starter)
    }
  }
}
