/*
 * Renders one collaborator as a profile picture and a name inside a colored pill, either for plain
 * display or for single or multi collaborator choice lists. The constructor inflates the layout,
 * hides the selection label for the choice types and applies ex-collaborator colors.
 * setProfilePicAndName() fills in the picture and name, and toggle() or unselect() flip the
 * selection. Every color change goes through updateColors(), which repaints the pill, the text and
 * the label from the two stored color fields.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.view.profile.CollaboratorProfilePicture;
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo;

public class CollaboratorDetailItemView extends FrameLayout {

    /**
     * Type codes passed to the constructor; only the two collaborator types show a selection
     * label.
     */
    public static final int TYPE_DISPLAY = 1;
    public static final int TYPE_SINGLE_COLLABORATOR = 2;
    public static final int TYPE_MULTI_COLLABORATOR = 3;

    private final int mType;
    private boolean mIsSelected;
    private final CollaboratorProfilePicture mProfilePicture;
    private final TextView mName;
    private final ImageView mLabel;
    private final LinearLayout mNameAndLabelWrapper;
    /**
     * Colors chosen by setIsExCollaborator() and reapplied by updateColors() on every toggle.
     */
    private int mBackgroundColor;
    private int mTextColor;

    public CollaboratorDetailItemView(Context context, int type, boolean isExCollaborator) {
        super(context);
        mType = type;
        mIsSelected = false;

        inflate(context, R.layout.collaborator_column_detail_item_view, this);
        mProfilePicture = findViewById(R.id.collaborator_profile_picture);
        mNameAndLabelWrapper = findViewById(R.id.label_wrapper);
        mName = findViewById(R.id.collaborator_name);
        mLabel = findViewById(R.id.collaborator_label);

        if (mType == TYPE_SINGLE_COLLABORATOR || mType == TYPE_MULTI_COLLABORATOR) {
            mLabel.setImageResource(R.drawable.select_token_selected);
            mLabel.setVisibility(View.GONE);
        }

        // Called last because updateColors() touches views that must already have been found.
        setIsExCollaborator(isExCollaborator);
    }

    public void setProfilePicAndName(AppBlanketCollaboratorInfo collaboratorInfo, String displayNameSource) {
        setProfilePicAndName(collaboratorInfo, displayNameSource, false);
    }

    /**
     * The isExCollaborator flag here reaches only the profile picture; the pill and text colors
     * still come from setIsExCollaborator().
     */
    public void setProfilePicAndName(AppBlanketCollaboratorInfo collaboratorInfo, String displayNameSource, boolean isExCollaborator) {
        String name = collaboratorInfo.getFullDisplayName(displayNameSource);
        mProfilePicture.setData(name, collaboratorInfo, isExCollaborator);

        mName.setText(name);
    }

    public void setIsExCollaborator(boolean isExCollaborator) {
        if (isExCollaborator) {
            mBackgroundColor = ContextCompat.getColor(getContext(), R.color.aero_background_subtler);
            mTextColor = ContextCompat.getColor(getContext(), R.color.aero_foreground_subtler);
        } else {
            mBackgroundColor = ContextCompat.getColor(getContext(), R.color.aero_background_subtle);
            mTextColor = ContextCompat.getColor(getContext(), R.color.aero_foreground_default);
        }

        updateColors();
    }

    public void setTextSize(int unit, float size) {
        mName.setTextSize(unit, size);
    }

    public void toggle() {
        mIsSelected = !mIsSelected;

        // Set label visibility based on selection if we're a collaborator column
        if (mType == TYPE_SINGLE_COLLABORATOR || mType == TYPE_MULTI_COLLABORATOR) {
            if (mIsSelected) {
                mLabel.setVisibility(View.VISIBLE);
            } else {
                mLabel.setVisibility(View.GONE);
            }
        }

        updateColors();
    }

    public void unselect() {
        // Guarding on the flag makes repeated calls harmless: an unselected item stays unselected
        // instead of being toggled on.
        if (mIsSelected) {
            toggle();
        }
    }

    private void updateColors() {
        // Resetting the resource before the cast makes the background the filled pill drawable,
        // which must be a GradientDrawable or the cast throws.
        mNameAndLabelWrapper.setBackgroundResource(R.drawable.collaborator_choice_background_filled);
        GradientDrawable backgroundDrawable = (GradientDrawable) mNameAndLabelWrapper.getBackground();
        backgroundDrawable.setColor(mBackgroundColor);

        mName.setTextColor(mTextColor);
        final Drawable labelDrawable = mLabel.getDrawable();
        if (labelDrawable != null) {
            // mutate() gives this view its own drawable state, so tinting the label does not
            // recolor other views that use the same resource.
            labelDrawable.mutate().setColorFilter(mTextColor, PorterDuff.Mode.SRC_IN);
        }
    }


    public String getCollaboratorName() {
        return mName.getText().toString();
    }
}
