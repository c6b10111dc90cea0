/*
 * Shows date modifiers as picker rows for a given operator. The constructor picks the fixed-date
 * or the within-date set from DateModifierConstantsContainer according to the operator's
 * comparison value type. Each row shows the modifier's readable name and a chevron unless the
 * modifier's comparisonValueType is 0. A tap stores the modifier on the fragment and advances it.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.fragment.ViewFilterTokenFragment;
import com.telsavik.airtable.model.DateModifier;
import com.telsavik.airtable.model.Operator;
import com.telsavik.airtable.util.DateModifierConstantsContainer;

import java.util.ArrayList;
import java.util.List;

public class ModifierTokenAdapter extends AbstractViewFilterTokenAdapter {

    private List<DateModifier> mModifiers;

    public ModifierTokenAdapter(ViewFilterTokenFragment fragment, Context context, Operator operator) {
        super(fragment);

        // Operator type DATE gives the fixed set and DATE_WITHIN gives the within set. Any other
        // type gives an empty list, so getItemCount returns 0 and no rows appear.
        if (operator.comparisonValueType == Operator.FilterComparisonValueType.DATE) {
            mModifiers = DateModifierConstantsContainer.getInstance(context).getFixedOperatorModifiers();
        } else if (operator.comparisonValueType == Operator.FilterComparisonValueType.DATE_WITHIN) {
            mModifiers = DateModifierConstantsContainer.getInstance(context).getWithinOperatorModifiers();
        } else {
            // TODO: Ugly. Handle this better.
            mModifiers = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the operator-token row layout, so this holder relies on the same text_view and
        // image_view ids as OperatorTokenAdapter.
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_filter_config_operator_tokens_list_item, parent, false);
        return new ModifierTokenViewHolder(relativeLayout);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ModifierTokenViewHolder viewHolder = (ModifierTokenViewHolder) holder;

        // The listener below captures this modifier object, so a tap stores the modifier that was
        // bound to the row rather than one looked up at click time.
        final DateModifier modifier = mModifiers.get(holder.getAdapterPosition());
        viewHolder.modifierNameTextView.setText(modifier.humanReadableValue);

        // Both branches set the chevron's visibility because a recycled holder would otherwise
        // keep the visibility of the row it last showed.
        if (modifier.comparisonValueType == 0) {
            viewHolder.chevronImageView.setVisibility(View.GONE);
        } else {
            viewHolder.chevronImageView.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.setModifier(modifier);
                next();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModifiers.size();
    }

    public class ModifierTokenViewHolder extends RecyclerView.ViewHolder {

        public TextView modifierNameTextView;
        public ImageView chevronImageView;

        public ModifierTokenViewHolder( RelativeLayout relativeLayout) {
            super(relativeLayout);
            modifierNameTextView = relativeLayout.findViewById(R.id.text_view);
            chevronImageView = relativeLayout.findViewById(R.id.image_view);
        }
    }
}
