package com.telsavik.airtable.component.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.AirtableActivity;
import com.telsavik.airtable.component.adapter.ColumnsTokenAdapter;
import com.telsavik.airtable.component.adapter.ModifierTokenAdapter;
import com.telsavik.airtable.component.adapter.OperatorTokenAdapter;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;
import com.telsavik.airtable.component.view.AttachmentFiletypeComparisonValueTypePicker;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.model.DateModifier;
import com.telsavik.airtable.model.FilterConfig;
import com.telsavik.airtable.model.ModelUtils;
import com.telsavik.airtable.model.Operator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.type.ColumnTypeProviderManager;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.OnCellValueSetCallback;
import com.telsavik.airtable.util.DateModifierConstantsContainer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.List;

/**
 * Fragment to allow the user to determine one Filter of the View it's looking at. Its Filter
 * is determined by an index passed in through the arguments.
 */
public class ViewFilterTokenFragment extends AirtableFragment {

    public enum State {
        CHOOSE_COLUMN,
        CHOOSE_OPERATOR,
        CHOOSE_MODIFIER,
        EDIT_VALUE
    }

    private static final String EXTRA_FILTER_POSITION = "extra_filter_position";
    private static final String EXTRA_STATE_POSITION = "extra_state_position";

    private AirtableActivity mParentActivity;
    private ViewFilterConfigFragment mViewFilterConfigFragment;

    private ImageView mBackButton;
    private TextView mToolbarTitle;
    private TextView mDoneButton;

    private RecyclerView mRecyclerView;

    /**
     * Parent view used when you already chose the column and operator and
     * are configuring the value that you're filtering with.
     */
    private LinearLayout mEditComparisonValueLayout;
    private FrameLayout mEditComparisonValueContainer;

    /**
     * Renderer of the view used to edit the comparison value.
     */
    private BaseColumnTypeProvider.DetailViewRenderer mComparisonValueRenderer;

    private int mFilterIndex;
    private FilterConfig.Filter mFilter;
    private Operator mOperator;
    private DateModifier mModifier;
    private State mState;


    /**
     * Callback that triggers when it's time to set a filter
     */
    private OnCellValueSetCallback mCallback = new OnCellValueSetCallback() {
        @Override
        public void onCellValueSet(final Metadata metadata) {
            setValue(metadata);
            if (mComparisonValueRenderer != null) {
                mComparisonValueRenderer.onDataChanged(metadata.value, MobileSessionManager.getInstance().getActiveApplication().appBlanket);
            }
        }
    };

    /**
     * Callback that triggers when it doesn't want to notify the DetailView of any changes.
     */
    private OnCellValueSetCallback mDoNotUpdateDetailViewCallback = new OnCellValueSetCallback() {
        @Override
        public void onCellValueSet(Metadata metadata) {
            setValue(metadata);
        }
    };

    /**
     * The empty Bundle is set here so that safeSetArguments can write into getArguments() without
     * a null check, both before and after the fragment is attached.
     */
    public ViewFilterTokenFragment() {
        // Must have!
        setArguments(new Bundle());
    }

    /**
     * A safe mechanism for setting the constructor arguments.
     * @param filterIndex The position of the filter that the Fragment will
     *                    configure.
     * @param state The initial state this Fragment should load in.
     */
    public void safeSetArguments(int filterIndex, State state) {
        getArguments().putInt(EXTRA_FILTER_POSITION, filterIndex);
        getArguments().putSerializable(EXTRA_STATE_POSITION, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentActivity = (AirtableActivity) getActivity();

        // Inflate the layout
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.fragment_view_filter_token, container, false);

        // Without a session there is nothing to configure
        if (MobileSessionManager.getInstance().getSession() == null) {
            dismiss();
            return view;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return view;
        }

        mViewFilterConfigFragment = (ViewFilterConfigFragment) getParentFragment().getChildFragmentManager().findFragmentByTag("first_transaction_tag");
        mFilterIndex = bundle.getInt(EXTRA_FILTER_POSITION);
        // The stored state is the screen before the one to show, because next() advances from it.
        // For example, CHOOSE_COLUMN opens the operator chooser, and a null state opens the column
        // chooser.
        mState = (State) bundle.getSerializable(EXTRA_STATE_POSITION);
        // mFilter is the shared object held by the config fragment, not a copy. Every edit below
        // changes that object directly and then calls notifyFilterChangedAtIndex so the list
        // redraws.
        mFilter = mViewFilterConfigFragment.getFilterAtIndex(mFilterIndex);

        mToolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        mBackButton = (ImageView) view.findViewById(R.id.back_button);
        mBackButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        mDoneButton = (TextView) view.findViewById(R.id.done_button);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mParentActivity, DividerItemDecoration.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity, RecyclerView.VERTICAL, false));

        mEditComparisonValueLayout = (LinearLayout) view.findViewById(R.id.edit_comparison_value_layout);
        mEditComparisonValueContainer = (FrameLayout) view.findViewById(R.id.edit_comparison_value_container);
        // A null listener is still set, which makes the layout clickable so taps are consumed
        // rather than passed through.
        mEditComparisonValueLayout.setOnClickListener(null);
        TextView header = (TextView) view.findViewById(R.id.edit_comparison_value_header);
        String appColor = MobileSessionManager.getInstance().getActiveApplication().color;
        header.setTextColor(ModelUtils.getAppColor(mParentActivity, appColor));

        // For filter operations that need a date mode
        if (mFilter.value != null && mFilter.value.isJsonObject()) {
            JsonElement modeElement = mFilter.value.getAsJsonObject().get("mode");
            String modeElementString = modeElement.getAsString();
            if (!TextUtils.isEmpty(modeElementString)) {
                mModifier = DateModifierConstantsContainer.getInstance(mParentActivity).getModifierByJsonValue(modeElementString);
            }
        }

        // If the filter already has an operator, look it up before moving on to the next screen
        Column column = MobileSessionManager.getInstance().getActiveTable().getDataManager().getColumn(mFilter.columnId);
        if (!TextUtils.isEmpty(mFilter.operator)) {
            // Return the operator by name and call next()
            BaseColumnTypeProvider columnTypeProvider = ColumnTypeProviderManager.getInstance(column.type);
            // The operator lookup reports through a callback, so next() runs only once the
            // operator is known. With a stored operator and a CHOOSE_OPERATOR state, next() can
            // then move past the operator screen.
            ValueCallback<Operator> callback = new ValueCallback<Operator>() {
                @Override
                public void onReceiveValue(Operator operator) {
                    mOperator = operator;
                    next();
                }
            };
            columnTypeProvider.getOperatorByName(column.typeOptions, mFilter.operator, callback);
        } else {
            next();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session-wide cell value callback is cleared so the session no longer holds a
        // callback after this fragment is destroyed.
        MobileSessionManager.getInstance().setOnCellValueSetCallback(null);
    }

    /**
     * Sets the column at this filter index and defaults the operator to the first one
     * possible for that column.
     */
    public void setColumnId(String columnId) {
        // The operator and value are cleared together with the column, because both only make
        // sense for the old column's type.
        mFilter.columnId = columnId;
        mFilter.operator = null;
        mFilter.value = null;
        mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);
        // Changed the columnId, so the operator we picked is no longer valid (we ignore cases where this is not true)
        ModelSyncApi.changeFilterColumnId(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, columnId);

        final Column column = MobileSessionManager.getInstance().getActiveTable().getDataManager().getColumn(columnId);
        if (column != null) {
            // The possible operators arrive through a callback. If the list is null or empty, the
            // filter stays with no operator, and next() will not leave CHOOSE_OPERATOR.
            ColumnTypeProviderManager.getInstance(column.type).possibleOperatorValuesForTypeOptions(column.typeOptions, new ValueCallback<List<Operator>>() {
                @Override
                public void onReceiveValue(List<Operator> possibleOperators) {
                    if (possibleOperators != null && !possibleOperators.isEmpty()) {
                        Operator defaultPossibleOperator = possibleOperators.get(0);
                        // Default to first operator in the list
                        setOperator(defaultPossibleOperator);
                    }
                }
            });
        }
    }

    /**
     * Sets the operator at this filter index, defaulting the modifier for date operators.
     */
    public void setOperator(Operator operator) {
        // The value is cleared because a comparison value set for the previous operator may not
        // fit the new one.
        mFilter.operator = operator.jsonValue;
        mFilter.value = null;
        mOperator = operator;
        mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);
        // Changed the operator, so the comparison value is reset
        ModelSyncApi.changeFilterOperator(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, mOperator.jsonValue);

        // If choosing an operator that needs a modifier, then default to the first modifier
        // as opposed to making the user decide
        if (Operator.isDateFilterComparisonValueType(mOperator.comparisonValueType)) {
            // Date operators always start with the first fixed or within modifier. This also
            // replaces the cleared value with a date dictionary, which setValue later relies on.
            setModifier((DateModifier) DateModifierConstantsContainer.getInstance(mParentActivity).getFixedOperatorModifiers().get(0));
        } else if (Operator.isDateWithinFilterComparisonValueType(mOperator.comparisonValueType)) {
            setModifier((DateModifier) DateModifierConstantsContainer.getInstance(mParentActivity).getWithinOperatorModifiers().get(0));
        }
    }

    /**
     * Sets the modifier to this filter index.
     */
    public void setModifier(DateModifier dateModifier) {
        // Serialize out the value into a date dictionary with the mode inside it
        JsonObject dateDictionary = new JsonObject();
        // The device's current time zone ID is written with the mode, so the stored filter carries
        // the zone that was in effect when the modifier was picked.
        dateDictionary.addProperty("mode", dateModifier.jsonValue);
        dateDictionary.addProperty("timeZone", Calendar.getInstance().getTimeZone().getID());
        dateDictionary.addProperty("shouldUseCorrectTimeZoneForFormulaicColumn", true);

        mFilter.value = dateDictionary;
        mModifier = dateModifier;
        mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);

        // A modifier without a comparison value is complete, so sync it right away
        if (mModifier.comparisonValueType == 0) {
            ModelSyncApi.changeFilterComparisonValue(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, mFilter.value);
        }
    }

    /**
     * Sets the value at this filter index. Dismisses the fragment if the operator takes no value.
     */
    public void setValue(OnCellValueSetCallback.Metadata metadata) {
        // Serialize the emitted value into a value dictionary if we need one
        if (Operator.isDateOrDateWithinFilterComparisonValueType(mOperator.comparisonValueType)) {
            // For date operators, mFilter.value is expected to be the dictionary from setModifier.
            // The comparison value is added into it under the modifier's property name, so "mode"
            // and "timeZone" are kept.
            JsonObject dateDictionary = (JsonObject) mFilter.value;
            String jsonName = DateModifier.getComparisonValueJsonPropertyName(mModifier.comparisonValueType);
            // When the modifier type has no property name, nothing is added, but the unchanged
            // dictionary is still notified and synced below.
            if (!TextUtils.isEmpty(jsonName)) {
                dateDictionary.add(jsonName, metadata.value);
            }
        } else if (Operator.isEmptyFilterComparisonValueType(mOperator.comparisonValueType)) {
            // Operators that take no value return here without notifying or syncing; the operator
            // change was already synced in setOperator.
            dismiss();
            return;
        } else {
            // It might be Operator.isAttachmentFiletypeComparisonValueType, but the json value
            // we save is the same anyway
            mFilter.value = metadata.value;
        }
        mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);

        ModelSyncApi.changeFilterComparisonValue(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, mFilter.value);
    }

    /**
     * Goes to the next screen
     */
    public void next() {
        // Each branch moves forward exactly one step. Choosing a column or operator in an adapter
        // is expected to call back into setColumnId or setOperator and then next().
        if (mState == null) {
            mState = State.CHOOSE_COLUMN;
            mToolbarTitle.setText(R.string.choose_filter_column);
            ColumnsTokenAdapter adapter = new ColumnsTokenAdapter(this);
            mRecyclerView.setAdapter(adapter);
        } else if (mState == State.CHOOSE_COLUMN) {
            mState = State.CHOOSE_OPERATOR;
            mToolbarTitle.setText(R.string.choose_filter_operator);
            OperatorTokenAdapter adapter = new OperatorTokenAdapter(this, mFilter.columnId);
            mRecyclerView.setAdapter(adapter);
        } else if (mState == State.CHOOSE_OPERATOR) {
            // This branch is also reached when the operator lookup in onCreateView has not
            // returned a value, and it leaves the screen unchanged.
            if (mOperator == null) {
                // We can't proceed until an operator is set
                return;
            }

            // Date and Date within have a modifier state afterward
            if (Operator.isDateOrDateWithinFilterComparisonValueType(mOperator.comparisonValueType)) {
                mState = State.CHOOSE_MODIFIER;
                mToolbarTitle.setText(R.string.choose_modifier);
                ModifierTokenAdapter adapter = new ModifierTokenAdapter(this, mParentActivity, mOperator);
                mRecyclerView.setAdapter(adapter);
            } else {
                if (Operator.isEmptyFilterComparisonValueType(mOperator.comparisonValueType)) {
                    // Nothing left to edit, so we're done
                    dismiss();
                } else {
                    // Every other operator type has at least a value
                    goToEditValue();
                }
            }
        } else if (mState == State.CHOOSE_MODIFIER) {
            // mModifier comes from setModifier or from the "mode" stored in the filter value.
            // Until one of these sets it, the modifier screen stays open.
            if (mModifier == null) {
                // We can't proceed until a modifier is set
                return;
            }

            // If the modifier needs no value, we're done.
            // Otherwise we go to edit the value
            if (mModifier.comparisonValueType == 0) {
                // This case is where we fully select the value for this filter
                dismiss();
            } else {
                // This case is where we are setting a comparison value
                goToEditValue();
            }
        }
    }

    /**
     * Goes back to the previous screen
     */
    private void back() {
        // A null state or the column chooser is the first screen, so going back closes the whole
        // editor.
        if (mState == null) {
            dismiss();
        } else if (mState == State.CHOOSE_COLUMN) {
            dismiss();
        } else if (mState == State.CHOOSE_OPERATOR) {
            // We can "re-choose" the column, in which case we'll be reconfiguring it from scratch
            mState = State.CHOOSE_COLUMN;
            mToolbarTitle.setText(R.string.choose_filter_column);
            ColumnsTokenAdapter adapter = new ColumnsTokenAdapter(this);
            mRecyclerView.setAdapter(adapter);
        } else if (mState == State.CHOOSE_MODIFIER) {
            mState = State.CHOOSE_OPERATOR;
            mToolbarTitle.setText(R.string.choose_filter_operator);
            OperatorTokenAdapter adapter = new OperatorTokenAdapter(this, mFilter.columnId);
            mRecyclerView.setAdapter(adapter);
        } else if (mState == State.EDIT_VALUE) {
            if (mOperator == null) {
                // We can't go back until an operator is set
                return;
            }

            // Set the Edit comparison view layout to hidden
            mEditComparisonValueLayout.setVisibility(View.INVISIBLE);
            // Set the Recycler view back to visible
            mRecyclerView.setVisibility(View.VISIBLE);

            // Date and Date within have a modifier state before the value
            if (Operator.isDateOrDateWithinFilterComparisonValueType(mOperator.comparisonValueType)) {
                mState = State.CHOOSE_MODIFIER;
                mToolbarTitle.setText(R.string.choose_modifier);
                ModifierTokenAdapter adapter = new ModifierTokenAdapter(this, mParentActivity, mOperator);
                mRecyclerView.setAdapter(adapter);
            } else {
                mState = State.CHOOSE_OPERATOR;
                mToolbarTitle.setText(R.string.choose_filter_operator);
                OperatorTokenAdapter adapter = new OperatorTokenAdapter(this, mFilter.columnId);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Transitions from the RecyclerView to the comparison value editor
     */
    private void goToEditValue() {
        mToolbarTitle.setText(R.string.edit_comparison_value);
        mState = State.EDIT_VALUE;

        // Set the recycler view adapter to null
        mRecyclerView.setAdapter(null);
        // Set the Recycler view to hidden
        mRecyclerView.setVisibility(View.GONE);
        // Set the Edit comparison view layout to visible
        mEditComparisonValueLayout.setVisibility(View.VISIBLE);

        // goToEditValue can run again after back(), so the old editor view is removed first to
        // avoid stacking editors.
        mEditComparisonValueContainer.removeAllViews();

        Column column = MobileSessionManager.getInstance().getActiveTable().getDataManager().getColumn(mFilter.columnId);
        String sessionId = MobileSessionManager.getInstance().getActiveTableId();

        // A clone of the column's TypeOptions, as they are modified below for rating columns.
        Column.TypeOptions typeOptions = column.deepClone().typeOptions;
        Column.ColumnType columnType;
        if (Operator.isDateOrDateWithinFilterComparisonValueType(mOperator.comparisonValueType)) {
            // Modifier type 0 means a date filter with nothing to enter. Type 1 edits a date, type
            // 2 edits a whole number, and any other type falls through with a null column type.
            if (mModifier.comparisonValueType == 0) {
                // Nothing else needs to be edited.
                dismiss();
                return;
            }

            if (mModifier.comparisonValueType == 1) {
                columnType = Column.ColumnType.DATE;
            } else if (mModifier.comparisonValueType == 2) {
                columnType = Column.ColumnType.NUMBER;
                // The count for modifier type 2 is edited with integer options instead of the
                // filter column's own options.
                typeOptions = ModelUtils.getIntegerTypeOptions();
            } else {
                columnType = null;
            }
        } else if (Operator.isEmptyFilterComparisonValueType(mOperator.comparisonValueType)) {
            dismiss();
            return;
        } else if (Operator.isAttachmentFiletypeComparisonValueType(mOperator.comparisonValueType)) {
            // Attachment filetype comparisons use their own picker
            AttachmentFiletypeComparisonValueTypePicker picker = new AttachmentFiletypeComparisonValueTypePicker(mParentActivity, mCallback);
            mEditComparisonValueContainer.addView(picker);
            picker.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            return;
        } else {
            // Every other case gets the column type matching the comparison value type
            columnType = Operator.getColumnTypeFromFilterComparisonValueType(mOperator.comparisonValueType);
        }

        // typeOptions is a clone of the column's options (or the integer options) here, so the flag
        // stays with this editor.
        if (columnType == Column.ColumnType.RATING) {

            // Rating cannot have a value of 0 when we edit it. Some special logic
            typeOptions.shouldPreventRatingDetailViewFromBeingSetToZeroByUser = true;
        }

        // Special case for Rating and Checkbox to immediately set the comparison value.
        JsonElement value = null;
        // An existing value is reused as the starting point, so going back and returning to the
        // editor keeps the last value entered.
        if (mFilter.value != null)  {
            // If there is existing JsonValue, use that as the default starting point
            value = mFilter.value;
        } else {
            // Rating should default the comparison value to the maximum rating by default
            if (columnType == Column.ColumnType.RATING) {
                // For a rating with a max of 5, the filter starts as 5 and the list is notified.
                // This default is synced right away.
                mFilter.value = new JsonPrimitive(typeOptions.max);
                value = mFilter.value;
                mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);
                ModelSyncApi.changeFilterComparisonValue(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, mFilter.value);
                // Checkbox defaults to unchecked
            } else if (columnType == Column.ColumnType.CHECKBOX) {
                mFilter.value = new JsonPrimitive(false);
                value = mFilter.value;
                mViewFilterConfigFragment.notifyFilterChangedAtIndex(mFilterIndex);
                ModelSyncApi.changeFilterComparisonValue(MobileSessionManager.getInstance().getActiveTableId(), MobileSessionManager.getInstance().getActiveViewId(), mFilterIndex, mFilter.value);
            }
        }

        // Get the DetailViewRenderer from the Column Type Defaults Interface
        BaseColumnTypeProvider columnTypeProvider = ColumnTypeProviderManager.getInstance(columnType);
        // Renderers that do not update themselves get mCallback, which pushes each new value back
        // into the renderer after saving it. All others only save the value.
        mComparisonValueRenderer = columnTypeProvider.obtainDetailViewRendererForFilterConfig(mParentActivity, sessionId, mFilter.columnId,
                null, typeOptions, MobileSessionManager.getInstance().getActiveApplication().appBlanket, value,
                // Renderers that need to be told about value changes get the callback that updates them
                Operator.needsToManuallyUpdateCellValue(columnType) ? mCallback : mDoNotUpdateDetailViewCallback);
        View defaultView = mComparisonValueRenderer.getView();
        mEditComparisonValueContainer.addView(defaultView);
    }

    /**
     * Dismisses this Fragment.
     */
    private void dismiss() {
        // The editor closes by popping the overlay pane's back stack. If that pane is not found,
        // nothing is popped, but the keyboard is still hidden.
        OverlayPaneContainerFragment parentOverlayPaneFragment = (OverlayPaneContainerFragment) mParentActivity.getSupportFragmentManager().findFragmentByTag("root_fragment_transaction_tag");
        if (parentOverlayPaneFragment != null) {
            parentOverlayPaneFragment.popBackStack();
        }
        mParentActivity.hideSoftKeyboard();
    }
}
