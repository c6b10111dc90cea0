/*
 * Lets the user invite one collaborator by email to an application or a workspace, chosen by the
 * type and model id passed through start. onCreate builds a permission picker from the levels for
 * that type and the user's own level, records whether the owning workspace is on a creator plan,
 * tints the toolbar and asks for contacts access for email autocomplete. sendInvites validates the
 * email asynchronously, calls the matching share API and shows a loading overlay. The outcome
 * arrives as bus events, received only between onResume and onPause and matched against the model
 * id and the email now in the field. On success the screen may open CreatorPlanPostInviteActivity,
 * then finishes.
 */
package com.telsavik.airtable.activity.collab;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.RequiresLoginActivity;
import com.telsavik.airtable.component.view.AutoCompleteContactsEmailTextView;
import com.telsavik.airtable.component.view.PermissionLevelPickerListView;
import com.telsavik.airtable.event.AddNewCollaboratorErrorEvent;
import com.telsavik.airtable.event.AddNewCollaboratorSuccessEvent;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.PermissionLevel;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.model.utils.PermissionUtils;
import com.telsavik.airtable.sync.AddNewCollaboratorBus;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.Subscribe;

/**
 * The activity that allows for adding collaborators.
 */
public class AddNewCollaboratorActivity extends RequiresLoginActivity {

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    private static final String EXTRA_MODEL_ID = "model_id";
    private static final String EXTRA_TYPE = "type_app_or_wsp"; // either application or workspace

    /**
     * Values for EXTRA_TYPE; onCreate falls back to TYPE_APPLICATION when the extra is absent.
     */
    public static final int TYPE_APPLICATION = 0;
    public static final int TYPE_WORKSPACE = 1;

    private EditText mMessageEditText;
    /**
     * Starts at READ in onCreate, is replaced by the picker's listener, and is both sent with the
     * invite and checked when the success event arrives.
     */
    private PermissionLevel mCurrentlySelectedPermissionLevel;

    private String mModelId;

    private View onAddingNewCollaboratorLoadingOverlay;

    private AutoCompleteContactsEmailTextView mCollaboratorPickerTextView;
    /**
     * Request code that onRequestPermissionsResult matches to turn on contact autocomplete.
     */
    private static final int READ_CONTACTS_PERMISSION = 15321;
    private Toolbar mToolbar;
    private int mModelType;
    /**
     * Stays false when no workspace record is found; cleared just before the post-invite screen is
     * opened.
     */
    private boolean mIsWorkspaceOnCreatorPlan;

    public static void start(Context context, int type, String modelId) {
        Intent intent = new Intent(context, AddNewCollaboratorActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MODEL_ID, modelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class has already finished this activity, none of the setup below runs.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_add_new_collaborator);

        mModelType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_APPLICATION);
        mModelId = getIntent().getStringExtra(EXTRA_MODEL_ID);
        mCurrentlySelectedPermissionLevel = PermissionLevel.READ;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle(getResources().getString(R.string.add_collaborators_title));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_toolbar_close_gray_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        mCollaboratorPickerTextView = (AutoCompleteContactsEmailTextView) findViewById(R.id.collaborator_picker_text_view);
        mCollaboratorPickerTextView.setBackground(null);

        TextView permissionLevelHeader = (TextView) findViewById(R.id.permission_level_header);
        permissionLevelHeader.setText(R.string.permission_level_header_other);

        LinearLayout permissionLevelPickerLayout = (LinearLayout) findViewById(R.id.permission_level_picker_layout);
        PermissionLevelPickerListView.OnPermissionLevelSelectedListener listener = new PermissionLevelPickerListView.OnPermissionLevelSelectedListener() {
            @Override
            public void onPermissionLevelSelected(PermissionLevel selectedPermissionLevel) {
                mCurrentlySelectedPermissionLevel = selectedPermissionLevel;
            }
        };

        // Stays empty for a type that is neither constant, so the picker is then given no levels.
        PermissionLevel[] availablePermissionLevels = new PermissionLevel[0];
        if (mModelType == TYPE_APPLICATION) {
            availablePermissionLevels = PermissionLevel.getAvailablePermissionLevelsForApplication();
        } else if (mModelType == TYPE_WORKSPACE) {
            availablePermissionLevels = PermissionLevel.getAvailablePermissionLevelsForWorkspace();
        }

        // Any type other than TYPE_APPLICATION reads the workspace permission level.
        PermissionLevel userPermissionLevel;
        if (mModelType == TYPE_APPLICATION) {
            userPermissionLevel = PermissionUtils.getApplicationPermissionLevelForCurrentUser(mModelId);
        } else {
            userPermissionLevel = PermissionUtils.getWorkspacePermissionLevelForCurrentUser(mModelId);
        }

        if ((userPermissionLevel == PermissionLevel.OWNER) && (mModelType == TYPE_APPLICATION)) {
            // For applications, an owner is offered levels up to create
            userPermissionLevel = PermissionLevel.CREATE;
        }

        // The picker is given the READ default as its selection plus the user's level, which for
        // an application owner was lowered to CREATE above.
        PermissionLevelPickerListView permissionLevelPicker = new PermissionLevelPickerListView(
                this,
                listener,
                mCurrentlySelectedPermissionLevel,
                userPermissionLevel,
                availablePermissionLevels);
        permissionLevelPickerLayout.addView(permissionLevelPicker);

        TextView moreInfoPermissionLevel = (TextView) findViewById(R.id.about_permission_levels);
        moreInfoPermissionLevel.setMovementMethod(LinkMovementMethod.getInstance());

        // For an application, its workspace id comes from the session's application record;
        // without that record the id stays empty and the creator-plan flag is set only if a
        // workspace is found for it.
        String workspaceId = "";
        if (mModelType == TYPE_WORKSPACE) {
            workspaceId = mModelId;
        } else if (mModelType == TYPE_APPLICATION) {
            Application application = MobileSessionManager.getInstance().getSession().applicationRecordsById.get(mModelId);
            if (application != null) {
                workspaceId = application.workspaceId;
            }
        }

        Workspace workspace = MobileSessionManager.getInstance().getSession().workspaceRecordsById.get(workspaceId);
        if (workspace != null) {
            mIsWorkspaceOnCreatorPlan = workspace.isOnCreatorPlan;
        }

        mMessageEditText = (EditText) findViewById(R.id.message_edit_text);
        onAddingNewCollaboratorLoadingOverlay = findViewById(R.id.loading_overlay);
        // Must run after mToolbar is assigned above, since refreshColor tints it.
        refreshColor();

        // When access is already granted autocomplete is enabled now; otherwise the request is
        // made and onRequestPermissionsResult enables it later.
        if (PermissionUtils.isPermissionGrantedAndRequestIfNot(this, Manifest.permission.READ_CONTACTS, READ_CONTACTS_PERMISSION)) {
            mCollaboratorPickerTextView.setAutocompletePermissionGranted(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while resumed, so result events posted while paused never reach
        // this screen's handlers.
        AddNewCollaboratorBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AddNewCollaboratorBus.getInstance().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_collaborator, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked; an empty or denied result leaves autocomplete off.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch(requestCode) {
                    case READ_CONTACTS_PERMISSION:
                        mCollaboratorPickerTextView.setAutocompletePermissionGranted(true);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The close icon set in onCreate sends this id and is handled as a back press.
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes directly instead of leaving up-navigation to the support library.
        finish();
        return false;
    }

    /**
     * Trims the typed text and validates it through ModelSyncApi; the callback treats only the
     * exact string "true" as valid, so any other result shows the invalid-email dialog. For a
     * valid address it sends the invite with the selected level and message, then shows the
     * overlay, which only the event handlers below hide. For a type that is neither constant,
     * nothing is sent.
     */
    public void sendInvites(MenuItem item) {
        Editable email = mCollaboratorPickerTextView.getText();
        String emailContent = String.valueOf(email).trim();
        ModelSyncApi.isValidEmail(emailContent, result -> {
            if (TextUtils.equals(result, "true")) {
                if (mModelType == TYPE_APPLICATION) {
                    Editable message = mMessageEditText.getText();
                    String messageContent = String.valueOf(message);
                    ModelSyncApi.shareAndInviteToApplication(mModelId, emailContent, mCurrentlySelectedPermissionLevel, messageContent);
                    onAddingNewCollaboratorLoadingOverlay.setVisibility(View.VISIBLE);
                } else if (mModelType == TYPE_WORKSPACE) {
                    Editable message = mMessageEditText.getText();
                    String messageContent = String.valueOf(message);
                    ModelSyncApi.shareAndInviteToWorkspace(mModelId, emailContent, mCurrentlySelectedPermissionLevel, messageContent);
                    onAddingNewCollaboratorLoadingOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                Utils.showErrorDialog(this, getResources().getString(R.string.invalid_email_error_message));
            }
        });
    }

    /**
     * Only applications get colours, taken from the application's colour name for the toolbar
     * title, toolbar background and status bar; workspaces, and applications missing from the
     * session, keep the layout's colours.
     */
    private void refreshColor() {
        if (mModelType == TYPE_APPLICATION) {
            Application selectedApp = MobileSessionManager.getInstance().getSession().applicationRecordsById.get(mModelId);

            if (selectedApp != null) {
                String colorName = selectedApp.color;

                mToolbar.setTitleTextColor(ModelUtils.getAppColorOverlayTextColor(this, colorName));
                mToolbar.setBackgroundColor(ModelUtils.getAppColor(this, colorName));
                setStatusBarColor(ModelUtils.getStatusBarColor(this, colorName));
            }
        }
    }

    /**
     * Ignores events for other models or other emails; the email is the field's current text
     * trimmed the same way as in sendInvites, so the match holds only while the field still holds
     * the address that was sent.
     */
    @Subscribe
    public void onAddNewCollaboratorError(AddNewCollaboratorErrorEvent event) {
        String email = mCollaboratorPickerTextView.getText().toString().trim();
        if (TextUtils.equals(mModelId, event.getModelId()) &&
            TextUtils.equals(email, event.getEmail())) {
            onAddingNewCollaboratorLoadingOverlay.setVisibility(View.GONE);
            // The failure text is formatted with the email first and the server's message second.
            Utils.showErrorDialog(this,String.format(getString(R.string.invite_failure), email, event.getMessage()));
        }
    }

    /**
     * Uses the same model id and email match as the error handler before acting.
     */
    @Subscribe
    public void onAddNewCollaboratorSuccess(AddNewCollaboratorSuccessEvent event) {
        String email = mCollaboratorPickerTextView.getText().toString().trim();
        if (TextUtils.equals(mModelId, event.getModelId()) &&
            TextUtils.equals(email, event.getEmail())) {
            onAddingNewCollaboratorLoadingOverlay.setVisibility(View.GONE);
            // The post-invite screen opens only on a creator-plan workspace when the invite gave
            // more than READ; for example, inviting with READ just finishes. The flag is cleared
            // first so the screen opens at most once.
            if (mIsWorkspaceOnCreatorPlan && mCurrentlySelectedPermissionLevel != PermissionLevel.READ) {
                mIsWorkspaceOnCreatorPlan = false;
                CreatorPlanPostInviteActivity.start(this);
            }
            // Finishes whether or not the post-invite screen was started.
            finish();
        }
    }
}
