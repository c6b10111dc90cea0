/*
 * Feeds a spinner of select-option colors, where each item is a color string that ModelUtils turns
 * into a background and a text color. The list is filled only when the active application, its
 * workspace, its billing plan id and the billing plan all resolve; otherwise the adapter stays
 * empty. The closed spinner shows a tinted color swatch. Each drop-down row previews the option
 * text from setText in that row's colors. indexOf maps a color string back to its position so the
 * current color can be selected.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.ColorPickerSpinnerImageView;
import com.telsavik.airtable.component.view.SelectOptionView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.BillingPlan;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.model.utils.ModelUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for Select Color Picker
 */
public class SelectColorPickerSpinnerAdapter extends ArrayAdapter<String>
{
    private final int mColorBlack;
    private final String mDefaultText;
    private String mOptionText;
    /**
     * Maps each color string to its position in the adapter, filled in the same loop as the items
     * so the two stay aligned.
     */
    private final Map<String, Integer> mColorStringToIndex;

    public SelectColorPickerSpinnerAdapter(Context context)
    {
        super(context, R.layout.select_color_picker_item);

        mColorBlack = ContextCompat.getColor(context, R.color.black);
        mDefaultText = context.getResources().getString(R.string.column_config_select_color_picker_default_text);

        mColorStringToIndex = new HashMap<>();

        Application application = MobileSessionManagerInstanceKt.getSessionManager(context).getActiveApplication();
        if (application != null) {
            Workspace workspace = AirtableApp.Companion.getInstance().getComponent().workspaceRepository().getWorkspace(application.getWorkspaceId() == null ? "" : application.getWorkspaceId());
            if (workspace != null) {
                String billingPlanId = application.getBillingPlanId(workspace);
                if (billingPlanId != null) {
                    BillingPlan billingPlan = ContextExtKt.getAppEntryPoint(context).sessionRepository().getBillingPlan(billingPlanId);
                    if (billingPlan != null) {
                        // The premium feature flag chooses between two color sets from ModelUtils.
                        final String[] selectColorStrings = ModelUtils.getSelectColorStrings(billingPlan.hasPremiumFeature("newSelectColors"));
                        addAll(selectColorStrings);

                        for (int i = 0; i < selectColorStrings.length; ++i)
                        {
                            mColorStringToIndex.put(selectColorStrings[i], i);
                        }
                    }
                }
            }
        }
    }

    public int indexOf(String colorString)
    {
        // Unknown or absent color strings fall back to 0, the first color.
        Integer location = mColorStringToIndex.get(colorString);
        return location == null ? 0 : location;
    }

    /**
     * Stores the option name shown in every drop-down row; before it is called, or after it is
     * given empty text, rows show the default text. It does not refresh rows already on screen.
     */
    public void setText(CharSequence text)
    {
        mOptionText = String.valueOf(text);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        ColorPickerSpinnerImageView spinnerView;
        // Reuses convertView when given, which is cast directly, so it must be an inflated color
        // picker item.
        if (convertView == null)
        {
            spinnerView = (ColorPickerSpinnerImageView)LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_color_picker_item, parent, false);
        }
        else
        {
            spinnerView = (ColorPickerSpinnerImageView)convertView;
        }

        spinnerView.updateColor(getBackgroundColor(position));

        Drawable drawable = spinnerView.getDrawable();
        if (drawable != null)
        {
            // mutate() keeps this tint on this view's drawable instead of spreading to other views
            // sharing the same drawable state.
            drawable.mutate().setColorFilter(getTextColor(position), PorterDuff.Mode.SRC_IN);
        }

        return spinnerView;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        FrameLayout spinnerDropdownView;
        SelectOptionView optionView;

        int backgroundColor = getBackgroundColor(position);
        int textColor = getTextColor(position);

        // New rows get one SelectOptionView added as child 0, and recycled rows fetch it back from
        // child 0, which relies on nothing else being added to the frame.
        if (convertView == null)
        {
            spinnerDropdownView = (FrameLayout)LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_color_picker_dropdown_item, parent, false);

            // Create the SelectOptionView
            optionView = new SelectOptionView(parent.getContext(), 1, backgroundColor, textColor);
            // getDimension already converts the resource to pixels, hence the pixel unit.
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getResources().getDimension(R.dimen.detail_view_text_size));
            spinnerDropdownView.addView(optionView);
        }
        else
        {
            spinnerDropdownView = (FrameLayout)convertView;
            optionView = (SelectOptionView)spinnerDropdownView.getChildAt(0);
        }

        // Update content
        optionView.setText(
                TextUtils.isEmpty(mOptionText) ?
                        mDefaultText
                        :
                        mOptionText
        );

        // Colors are reapplied on every bind because a recycled row may have shown another
        // position's color.
        optionView.setBackgroundAndTextColor(backgroundColor, textColor);

        return spinnerDropdownView;
    }

    private int getBackgroundColor(int position)
    {
        // Both colors are derived from the item's color string through ModelUtils.
        return ModelUtils.getSelectItemBackgroundColor(getContext(), getItem(position));
    }

    private int getTextColor(int position)
    {
        return ModelUtils.getSelectItemTextColor(getContext(), getItem(position));
    }
}
