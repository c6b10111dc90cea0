/*
 * Shows the filter settings for the active table in a bottom sheet list, driven by
 * ViewConfigFilterAdapter and ViewConfigFilterPresenter. inject() fills the injected fields and
 * then builds the adapter from them, so it has to run before onCreateView hands that adapter to
 * the list and the presenter. The presenter stays attached from view creation until the dialog is
 * dismissed.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterAdapter
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenter
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory
import javax.inject.Inject

class ViewConfigFilterBottomSheetFragment : BaseBottomSheetFragment(R.string.filter_fragment_title) {

	@Inject lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory
	@Inject lateinit var presenter: ViewConfigFilterPresenter

	@set:Inject var activeTable: Table? = null
	@set:Inject var activeApplication: Application? = null

	private lateinit var filterAdapter: ViewConfigFilterAdapter
	private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)

	override fun inject() {
		super.inject()
		getInjector()?.inject(this)
		// Built here rather than at declaration because it needs the injected factory, table and
		// application; a missing table or application passes null.
		filterAdapter = ViewConfigFilterAdapter(
			this,
			{ scrollToBottom() },
			activeTable?.id,
			columnTypeProviderFactory,
			activeApplication?.appBlanket
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Set in onCreate so the style applies before the dialog is built.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
		val view = super.onCreateView(inflater, container, savedInstanceState)
		view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).run {
			layoutManager = this@ViewConfigFilterBottomSheetFragment.layoutManager
			adapter = filterAdapter
		}
		presenter.onAttach(filterAdapter)
		return view
	}

	private fun scrollToBottom() {
		// Scrolls to the last row; for example, with 4 items it goes to position 3. It is passed
		// to the adapter as a callback.
		layoutManager.scrollToPosition(filterAdapter.itemCount - 1)
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Detaches before the base dismiss handling, ending the attach made in onCreateView.
		presenter.onDetach()
		super.onDismiss(dialog)
	}
}
