/*
 * Edits the choices of a select column. Each choice gets a row with an editable name, a colour
 * spinner, a delete button and a drag handle, and a final row appends a new choice. The order
 * lives in mChoiceOrder as a list of ids, and the choices live in mChoices keyed by id. The
 * adapter, the row listeners, the drag callbacks and getOpts all read and change these two shared
 * collections directly. The adapter's item count is always the list size plus one, with the add
 * row last. Drag reordering goes through an ItemTouchHelper whose callback calls the adapter's
 * onItemMove.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.BillingPlan;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;
import com.telsavik.airtable.model.lib.api.NewColumnConfig;
import com.telsavik.airtable.model.lib.api.SelectChoice;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectConfigOptionRecyclerView extends RecyclerView {
    private final LinearLayoutManager mLayoutManager;
    /**
     * Choice ids in display order; adding, deleting and dragging change this list in place.
     */
    public List<String> mChoiceOrder;
    /**
     * Choices keyed by id; when a name or colour changes, the entry is replaced rather than
     * edited.
     */
    private Map<String, SelectChoice> mChoices;
    private final OptionsAdapter mAdapter;
    private boolean mDisableColors;
    private final ReorderOnlyItemTouchHelperCallback mTouchHelperCallback;
    private final ItemTouchHelper mItemTouchHelper;

    public SelectConfigOptionRecyclerView(Context context, ColumnTypeOptions opts) {
        super(context);

        mLayoutManager = new LinearLayoutManager(context, VERTICAL, false);
        setLayoutManager(mLayoutManager);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Attach an ItemTouchHelper that handles reordering, but no other swipe gestures
        mAdapter = new OptionsAdapter(new OnStartDragListener() {
            @Override
            public void onStartDrag(ViewHolder viewHolder) {
                // The touch helper field is assigned only after the adapter is built, so a drag
                // request arriving before then is ignored instead of reaching a null field.
                if (mItemTouchHelper != null) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            }
        });

        setAdapter(mAdapter);

        mTouchHelperCallback = new ReorderOnlyItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(this);

        // Without options the editor starts empty and shows only the add row. Otherwise it works
        // on a new ArrayList of the order and on the map returned by ModelUtils.cloneChoicesMap,
        // so adding or removing ids here leaves opts.choiceOrder as it was.
        if (opts == null) {
            setOptions(new ArrayList<>(), new HashMap<>(), false);
        } else {
            setOptions(new ArrayList<>(opts.choiceOrder), ModelUtils.cloneChoicesMap(opts.choices), opts.disableColors);
        }
    }

    /**
     * Replaces both collections and the colour flag, then redraws all rows. The list and map must
     * agree, since binding looks up each listed id in the map.
     */
    public void setOptions(ArrayList<String> choiceOrder, Map<String, SelectChoice> choices, boolean disableColors) {
        mChoiceOrder = choiceOrder;
        mChoices = choices;
        mDisableColors = disableColors;

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Retrieves a new set of SelectColumnTypeOptions based on the data currently in the options view.
     */
    public NewColumnConfig.SelectColumnTypeOptions getOpts() {
        // Built from the current order list, choice map and colour flag, so choices still holding
        // an empty name are included.
        return new NewColumnConfig.SelectColumnTypeOptions(mChoiceOrder, mChoices, mDisableColors);
    }

    public void disableColors(boolean disable) {
        // Redrawing every row lets onBindViewHolder hide or show each bound row's spinner.
        mDisableColors = disable;
        mAdapter.notifyDataSetChanged();
    }

    public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

        /**
         * View type for choice rows; TYPE_ADD_NEW_ITEM marks the single trailing add row.
         */
        private final int TYPE_SELECT_ITEM = 0;
        private final int TYPE_ADD_NEW_ITEM = 1;
        private final OnStartDragListener mOnDragListener;
        private final OnSelectOptionChangedListener mOptionChangedListener;

        public OptionsAdapter(OnStartDragListener onDragListener) {
            mOnDragListener = onDragListener;
            // Name and colour changes replace the SelectChoice under its id with a new one that
            // keeps the other field. An empty id, or an id no longer in the map, is ignored, so
            // late edits from a row whose choice was deleted are dropped.
            mOptionChangedListener = new OnSelectOptionChangedListener() {
                @Override
                public void onOptionNameChanged(String selectId, String newName) {
                    if (!TextUtils.isEmpty(selectId)) {
                            SelectChoice choice = mChoices.get(selectId);
                            if (choice != null) {
                                mChoices.put(selectId, new SelectChoice(selectId, newName, choice.color));
                            }
                    }
                }

                @Override
                public void onOptionColorChanged(String selectId, String newColor) {
                    if (!TextUtils.isEmpty(selectId)) {
                        SelectChoice choice = mChoices.get(selectId);
                        if (choice != null) {
                            mChoices.put(selectId, new SelectChoice(selectId, choice.name, newColor));
                        }
                    }
                }
            };

        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to size-1 are choices, and position size is the add row; with 3 choices,
            // position 3 is the add row.
            return position >= mChoiceOrder.size() ? TYPE_ADD_NEW_ITEM : TYPE_SELECT_ITEM;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_SELECT_ITEM) {
                SelectConfigOptionView view = (SelectConfigOptionView)LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.select_config_option_view,
                        parent,
                        false);

                // init runs once per created holder with the flag current at that moment.
                // onBindViewHolder applies the flag again because holders outlive later
                // disableColors calls.
                view.init(mDisableColors, mOptionChangedListener);

                return new SelectItemViewHolder(view);

            } else {
                TextView view = (TextView)LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.select_config_add_new_option,
                        parent,
                        false);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding needs the active application, its workspace and its billing plan
                        // id; if any of them is missing, the click does nothing.
                        final Application activeApplication = MobileSessionManagerInstanceKt.getSessionManager(getContext()).getActiveApplication();
                        if (activeApplication == null) {
                            return;
                        }
                        final Workspace workspace = AirtableApp.Companion.getInstance().getComponent().workspaceRepository().getWorkspace(activeApplication.getWorkspaceId() != null ? activeApplication.getWorkspaceId() : "");
                        if (workspace == null) {
                            return;
                        }

                        final String billingPlanId = activeApplication.getBillingPlanId(workspace);
                        if (billingPlanId == null) {
                            return;
                        }

                        final BillingPlan billingPlan = ContextExtKt.getAppEntryPoint(getContext()).sessionRepository().getBillingPlan(billingPlanId);
                        // Whether the plan has the newSelectColors premium feature picks the
                        // palette for randomSelectColor; a missing plan counts as not having it.
                        final boolean hasNewColours = billingPlan != null && billingPlan.hasPremiumFeature("newSelectColors");
                        final String selectId = AirtableElementUtils.generateChoiceId();
                        // A new choice gets a fresh id, an empty name and a random colour. It goes
                        // into the map before its id is appended, so the bind for the inserted row
                        // finds it.
                        mChoices.put(selectId, new SelectChoice(selectId, "", ModelUtils.randomSelectColor(hasNewColours)));
                        mChoiceOrder.add(selectId);

                        // The new choice takes the add row's old position, the list's last index,
                        // and the add row shifts down one. With 2 choices, it is inserted at
                        // position 2 and the add row moves to 3.
                        mAdapter.notifyItemInserted(mChoiceOrder.size() - 1);
                    }
                });

                return new AddNewItemViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The add row has nothing to bind; its click listener was attached when it was
            // created.
            if (getItemViewType(position) != TYPE_SELECT_ITEM || position >= mChoiceOrder.size()) {
                return;
            }

            final SelectItemViewHolder itemHolder = (SelectItemViewHolder)viewHolder;

            SelectConfigOptionView optionView = itemHolder.optionView;

            // The choice is looked up by the id at this position. The id is set on the view before
            // name and colour, because setting those fires the view's change listeners with
            // whatever id is stored.
            SelectChoice option = mChoices.get(mChoiceOrder.get(position));

            optionView.setSelectId(mChoiceOrder.get(position));
            optionView.setOptionName(option.name);
            optionView.setOptionColor(option.color);

            optionView.disableColors(mDisableColors);

            itemHolder.deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the holder's current adapter position, not the position it
                    // was bound at, because drags and removals shift rows without rebinding.
                    // NO_POSITION means the holder currently has no place in the adapter.
                    int pos = itemHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    String selectId = mChoiceOrder.get(pos);
                    mChoiceOrder.remove(pos);
                    // Both the order entry and the map entry are removed, so getOpts no longer
                    // includes the choice.
                    mChoices.remove(selectId);

                    notifyItemRemoved(pos);
                }
            });

            itemHolder.dragHandle.setImageResource(Utils.getDragHandleResource(false));
            int color = ContextCompat.getColor(itemHolder.dragHandle.getContext(), R.color.column_config_action_icon_color);
            itemHolder.dragHandle.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Touching the handle starts a drag at once on ACTION_DOWN. Returning false leaves the
            // event unconsumed.
            itemHolder.dragHandle.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mOnDragListener.onStartDrag(itemHolder);
                    }

                    return false;
                }
            });

        }

        @Override
        public int getItemCount() {
            // The extra item is the trailing add row, so an empty list still shows it.
            return mChoiceOrder.size() + 1;
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // A move onto the add row's position is refused, which keeps the add row last.
            if (toPosition == getItemCount() - 1) {
                // Don't allow moving over the last "add new" item
                return;
            }

            // Moves the dragged id by adjacent swaps, shifting the ids in between by one. From 0
            // to 2 on [A, B, C]: swapping 0 and 1 gives [B, A, C], then swapping 1 and 2 gives [B,
            // C, A].
            int i;
            if (fromPosition < toPosition) {
                for (i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mChoiceOrder, i, i + 1);
                }
            } else {
                for (i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mChoiceOrder, i, i - 1);
                }
            }

            // The RecyclerView moves the row's view without rebinding it.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDrop(int fromPosition, int toPosition, ViewHolder droppedView) {
            // Don't need to do anything on drop
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // Every row, the add row included, gets the callback's vertical-layout movement flags.
            return ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS;
        }

        public class SelectItemViewHolder extends RecyclerView.ViewHolder {
            public SelectConfigOptionView optionView;
            public ImageView dragHandle;
            public ImageView deleteButton;

            /**
             * Keeps direct references to the option view and to its drag handle and delete button,
             * found once when the holder is created.
             */
            public SelectItemViewHolder(SelectConfigOptionView itemView) {
                super(itemView);

                this.optionView = itemView;
                this.dragHandle = (ImageView)itemView.findViewById(R.id.drag_handle_imageview);
                this.deleteButton = (ImageView)itemView.findViewById(R.id.delete_button);
            }
        }

        public class AddNewItemViewHolder extends ViewHolder {
            public TextView textView;

            public AddNewItemViewHolder(TextView itemView) {
                super(itemView);

                this.textView = itemView;
            }
        }
    }

    /**
     * Row callbacks for name and colour edits, each carrying the row's select id.
     */
    public interface OnSelectOptionChangedListener {
        void onOptionNameChanged(String selectId, String newName);
        void onOptionColorChanged(String selectId, String newColor);
    }

    /**
     * Lets the adapter ask the outer view's ItemTouchHelper to start dragging a holder.
     */
    private interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

}
