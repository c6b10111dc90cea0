/*
 * Lets the user choose which workspace receives a clone of the active template. onCreateView turns
 * the workspace ids from the arguments into two parallel lists, ids and names, dropping ids the
 * repository does not know, and fills in a subtitle with the application name. onActivityCreated
 * then binds the names to the list and, on a tap, notifies a PreviewApplicationActivity host,
 * dismisses the dialog and requests the clone for the id at the tapped position.
 */
package com.telsavik.airtable.component.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.api.Workspace;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.sync.ModelSyncApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment for picking the workspace to add the active template to
 */
public class WorkspacePickerDialogFragment extends DialogFragment {

	/**
	 * Argument keys: the candidate workspace ids, and the application name used in the subtitle.
	 */
	public static final String BUNDLE_WORKSPACE_IDS_KEY = "workspace_ids_key";
	public static final String BUNDLE_APPLICATION_NAME_KEY = "application_name_key";
	/**
	 * Looked up from the app component when the fragment object is constructed, so the application
	 * instance must exist before this dialog is built.
	 */
	private final WorkspaceRepository workspaceRepository = AirtableApp.Companion.getInstance().getComponent().workspaceRepository();
	private ListView mListView;
	private List<String> mIds;
	private List<String> mNames;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A null list here would make the loop below throw, so callers must always supply this
		// argument.
		List<String> workspaceIds = getArguments().getStringArrayList(BUNDLE_WORKSPACE_IDS_KEY);
		mIds = new ArrayList<>();
		mNames = new ArrayList<>();

		// Keep ids aligned with the shown names so list positions match
		for (String id : workspaceIds) {
			Workspace workspace = workspaceRepository.getWorkspace(id);
			if (workspace != null) {
				mIds.add(id);
				mNames.add(workspace.getName());
			}
		}

		View view = inflater.inflate(R.layout.dialog_fragment_workspace_picker, container, false);
		mListView = (ListView) view.findViewById(R.id.list_view);

		// The title feature has to be requested before the dialog's content is installed, which is
		// why this happens in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		TextView subtitleTextView = (TextView) view.findViewById(R.id.subtitle_message_textview);
		String subtitle = String.format(
				getResources().getString(R.string.workspace_picker_subtitle),
				getArguments().getString(BUNDLE_APPLICATION_NAME_KEY));
		subtitleTextView.setText(subtitle);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// mNames is filled in onCreateView, so the adapter's rows line up with mIds by index.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mNames);
		mListView.setAdapter(arrayAdapter);

		mListView.setOnItemClickListener((adapterView, view, position, l) -> {
			Activity activity = getActivity();

			// Any other host gets no callback; the dialog still dismisses and the clone is still
			// requested.
			if (activity instanceof PreviewApplicationActivity) {
				((PreviewApplicationActivity) activity).onWorkspacePicked();
			}

			dismiss();

			// Because unknown ids were skipped for both lists together, a position maps to the
			// workspace the user saw: with ids [a, b, c] and b unknown, position 1 picks c.
			String workspaceId = mIds.get(position);
			// The active template's id comes from the session manager at click time, not from the
			// arguments.
			ModelSyncApi.addNewApplicationAsTemplateClone(workspaceId,
					MobileSessionManagerInstanceKt.getSessionManager(getContext()).getActiveTemplate().id, null);
		});
	}
}
