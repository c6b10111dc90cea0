/*
 * Shared helpers for column type providers: inflating a headed config item, renderers for column
 * types with no configuration, wiring the camera and photo buttons of an attachment field,
 * launching the camera or file picker, and styling a select choice chip. The attachment flow runs
 * from a button click through startFieldEdit and a runtime permission check to launchCamera or
 * launchFilePicker. Those two recheck permissions and then start an activity for a result. The
 * camera path stores the target image file on the activity before launching, so the capture result
 * can be tied to it.
 */
package com.telsavik.airtable.type.provider.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.ReceivesRecordUpdatesActivity;
import com.telsavik.airtable.activity.base.ReceivesUpdatesType;
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils;
import com.telsavik.airtable.component.common.IconButton;
import com.telsavik.airtable.component.view.SelectOptionView;
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;
import com.telsavik.airtable.model.lib.api.EnterpriseAttachmentRestrictions;
import com.telsavik.airtable.model.lib.api.NewColumnConfig;
import com.telsavik.airtable.model.lib.api.RestrictionType;
import com.telsavik.airtable.model.lib.api.SelectChoice;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.util.ExceptionLoggerUtils;
import com.telsavik.airtable.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ProviderShared {

    /**
     * Request code for the camera permission request made by the camera button; a permission
     * result carrying this value belongs to that request.
     */
    public static final int CAMERA_PERMISSIONS_REQUEST = 15123;

    /**
     * Request code shared by both storage permission branches of the photos button, whatever the
     * Android version.
     */
    public static final int STORAGE_PERMISSIONS_REQUEST = 15124;

    /**
     * Matches a token of the form [$!id/id|text!$]. Group 1 is "men" plus 14 letters or digits,
     * group 2 is three lowercase letters plus 14 letters or digits, and group 3 is the text,
     * matched lazily up to the first "!$]". For example
     * "[$!menAAAAAAAAAAAAAA/abcBBBBBBBBBBBBBB|label!$]" gives group 3 "label".
     */
    public static final String MENTION_TOKEN_REGEX = "\\[\\$!(men[0-9a-zA-Z]{14})\\/([a-z]{3}[0-9a-zA-Z]{14})\\|(.*?)!\\$\\]";

    // Permission required to read from storage in Android 13. This won't include ALL files, as it
    // only allows us to read media from the MediaStore
    public static final String[] READ_STORAGE_PERMISSIONS_33 = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO};

    public static LinearLayout getColumnConfigItem(Context context, String header) {
        // Inflating with a null root means layout attributes on the layout's root element are not
        // applied until the item is added to a parent.
        LinearLayout item = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.column_config_configuration_item, null, false);

        final TextView headerView = item.findViewById(R.id.config_item_header);
        headerView.setText(header);

        return item;
    }

    /**
     * Renderer for column types with nothing to configure: it supplies no config and no views,
     * saves and restores an empty state, and always reports its options as sufficient.
     */
    public static class NoConfigurationColumnConfigRenderer implements BaseColumnTypeProvider.ColumnConfigRenderer {

        @Override
        public NewColumnConfig getNewColumnConfig() {
            return null;
        }

        @Override
        public List<View> getViews() {
            // Returns null rather than an empty list, so callers must null-check before adding
            // views.
            return null;
        }

        @Override
        public Bundle obtainSavedColumnConfig() {
            return new Bundle();
        }

        @Override
        public void applySavedColumnConfig(Bundle savedColumnConfig) {
        }

        @Override
        public boolean sufficientOptionsSet() {
            // There is nothing to fill in, so the column can always be saved.
            return true;
        }
    }

    public static BaseColumnTypeProvider.ColumnConfigRenderer getNoConfigurationColumnConfigRenderer() {
        return new NoConfigurationColumnConfigRenderer();
    }

    /**
     * Only getNewColumnConfig is overridden, so the renderer still has no views but yields a
     * config carrying the given type, as new NewColumnConfig(columnType).
     */
    public static BaseColumnTypeProvider.ColumnConfigRenderer getNoConfigurationColumnConfigRendererWithType(ColumnType columnType) {
        return new NoConfigurationColumnConfigRenderer() {
            @Override
            public NewColumnConfig getNewColumnConfig() {
                return new NewColumnConfig(columnType);
            }
        };
    }

    /**
     * Wires the camera and photo buttons of an attachment layout. Each click first starts the
     * field edit for the given cell and then checks runtime permissions. If they are missing, they
     * are requested and nothing launches from that click.
     */
    public static void fillAttachmentActionButtonClickListeners(LinearLayout attachmentActionButtonLayout, Activity activity, String tableId, String rowId, String columnId, boolean attachFilesEnabled, EnterpriseAttachmentRestrictions enterpriseAttachmentRestrictions) {
        // Camera button
        IconButton cameraButton = attachmentActionButtonLayout.findViewById(R.id.camera_button);
        // A null restrictions object means no restriction and the camera button is shown; it is
        // hidden only when restrictions exist and disallow camera uploads.
        if(enterpriseAttachmentRestrictions != null && !enterpriseAttachmentRestrictions.allowsCameraUploads()) {
            cameraButton.setVisibility(View.GONE);
        } else {
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(view -> {
                startFieldEdit(activity, tableId, rowId, columnId);
                String[] requiredPermissions = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Both the camera and the write-storage permission must pass in this one check
                // before the camera launches.
                if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(activity, requiredPermissions, CAMERA_PERMISSIONS_REQUEST)) {
                    launchCamera(activity);
                }
            });
        }

        // Photos button
        final IconButton photosButton = attachmentActionButtonLayout.findViewById(R.id.photos_button);
        // The photos button is never hidden here; attachment type restrictions are applied later
        // as MIME filters in launchFilePicker.
        photosButton.setOnClickListener(view -> {
            startFieldEdit(activity, tableId, rowId, columnId);
            // From Android 13 (API 33) the media read permissions replace READ_EXTERNAL_STORAGE,
            // so the permission set depends on the running SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(activity, READ_STORAGE_PERMISSIONS_33, STORAGE_PERMISSIONS_REQUEST)) {
                    launchFilePicker(activity, enterpriseAttachmentRestrictions);
                }
            } else {
                if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_PERMISSIONS_REQUEST)) {
                    launchFilePicker(activity, enterpriseAttachmentRestrictions);
                }
            }
        });
    }

    /**
     * Only a ReceivesRecordUpdatesActivity is told about the edit; for any other activity this
     * does nothing.
     */
    private static void startFieldEdit(Activity activity, String tableId, String rowId, String columnId) {
        if (activity instanceof ReceivesRecordUpdatesActivity) {
            final ReceivesRecordUpdatesActivity receivesUpdatesActivity = (ReceivesRecordUpdatesActivity) activity;
            receivesUpdatesActivity.startFieldEdit(tableId, rowId, columnId, ReceivesUpdatesType.ATTACHMENTS, false, null, null);
        }
    }

    public static void launchCamera(Activity activity) {
        // Rechecks the camera permission because this public method may be called directly;
        // without it, the method logs an info message and returns without launching.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ExceptionLoggerUtils.getExceptionLogger().reportInfoMessage("Attempting to launch camera without camera permissions");
            return;
        }
        // The authority must match a FileProvider declared for the app, or getUriForFile throws; a
        // package name a.b gives a.b.fileprovider.
        String authority = activity.getApplicationContext().getPackageName() + ".fileprovider";
        File imageFile = FileUtils.getCameraImageFile(activity);
        if (imageFile == null) {
            ExceptionLoggerUtils.getExceptionLogger().reportInfoMessage("Unable to create image file for attachments");
            return;
        }

        // The image file is handed to the activity before the camera starts, so it is known when
        // the capture result arrives; other activity types don't keep it.
        if (activity instanceof ReceivesRecordUpdatesActivity) {
            final ReceivesRecordUpdatesActivity receivesUpdatesActivity = (ReceivesRecordUpdatesActivity) activity;
            receivesUpdatesActivity.setImageFileForCamera(imageFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, imageFile));
        try {
            // 1202 is the request code that the activity's result handling must use to recognise
            // the capture.
            activity.startActivityForResult(intent, 1202);
        } catch (ActivityNotFoundException e) {
            String message = activity.getString(R.string.camera_not_found_error);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    // Checks permissions and then launches an intent to launch the file picker
    public static void launchFilePicker(Activity activity, EnterpriseAttachmentRestrictions enterpriseAttachmentRestrictions) {
        // On Android 13 and later, any one of the three media permissions is enough to proceed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 we need new runtime permissions
            boolean hasAnyPermission = Arrays.stream(READ_STORAGE_PERMISSIONS_33).anyMatch(permission ->
                    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);

            if (!hasAnyPermission) {
                ExceptionLoggerUtils.getExceptionLogger().reportInfoMessage("Attempting to launch file picker in Android 13 without any media permissions");
                return;
            }

        } else if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ExceptionLoggerUtils.getExceptionLogger().reportInfoMessage("Attempting to launch file picker without read storage permissions");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setTypeAndNormalize("*/*");
        if (enterpriseAttachmentRestrictions != null && enterpriseAttachmentRestrictions.getRestrictionType() == RestrictionType.CUSTOM_ALLOW) {
            List<String> allowlist = enterpriseAttachmentRestrictions.getAttachmentTypeAllowlist();
            String[] types = new String[allowlist.size()];
            allowlist.toArray(types);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // 1203 is the request code that marks the result as coming from the file picker.
        activity.startActivityForResult(intent, 1203);
    }

    /**
     * Styles a select-option chip: the background and text colours come from ModelUtils for the
     * choice id, and the label comes from the choice map.
     */
    public static void updateSelectOptionView(Context applicationContext, SelectOptionView selectOptionView, String choiceId, ColumnTypeOptions columnTypeOptions, float textSize) {
        selectOptionView.setOptions(ModelUtils.getSelectItemBackgroundColor(applicationContext, choiceId, columnTypeOptions), ModelUtils.getSelectItemTextColor(applicationContext, choiceId, columnTypeOptions));

        // A choice id missing from the map yields null text, while the colours are still set
        // above.
        SelectChoice selectChoice = columnTypeOptions.choices.get(choiceId);
        selectOptionView.setText(selectChoice == null ? null : selectChoice.name);
        // The size is applied in pixels, so callers must pass a value already converted to pixels,
        // not sp.
        selectOptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
