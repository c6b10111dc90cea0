/*
 * Shows the templates of one category as a vertical, divided list. Callers launch it through
 * start, which puts the category as a JSON string and an optional parent workspace id into the
 * intent. onCreate decodes that JSON with the injected Json, uses the category name as the toolbar
 * title, and passes the workspace id and the category's template ids to
 * ApplicationTemplateAdapter. Without a category extra, the title is null and the list is empty.
 */
package com.telsavik.airtable.activity.addapplication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.adapter.ApplicationTemplateAdapter
import com.telsavik.airtable.model.lib.api.Category
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class CategoryActivity: Hilt_CategoryActivity() {
    @Inject
    lateinit var json: Json

    /**
     * Set only when the layout has a template_list view; otherwise it stays null.
     */
    private var mAdapter: ApplicationTemplateAdapter? = null
    private var mCategory: Category? = null
    private var tentativeParentWorkspaceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An activity that is already finishing skips layout, intent parsing and list setup.
        if (isFinishing) {
            return
        }
        setContentView(R.layout.activity_category)
        // A missing extra leaves mCategory null. The string must match Category's serialized form,
        // or decodeFromString throws.
        intent.getStringExtra(EXTRA_CATEGORY_MODEL)?.let {
            mCategory = json.decodeFromString(it)
        }
        // May be null; it is handed to the adapter unchanged.
        tentativeParentWorkspaceId = intent.getStringExtra(CategoryActivity.Companion.EXTRA_PARENT_WORKSPACE_ID_FOR_NEW_BASE)

        // setup toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar becomes the action bar only if it exists, so the action bar calls below use
        // safe calls.
        toolbar?.let {
            it.title = mCategory?.name
            setSupportActionBar(toolbar)
        }

        // setup actionbar
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val recyclerView = findViewById<RecyclerView>(R.id.template_list)
        recyclerView?.let {
            it.addItemDecoration(
                DividerItemDecoration(this@CategoryActivity,
                    DividerItemDecoration.VERTICAL))
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(this@CategoryActivity,
                LinearLayoutManager.VERTICAL, false)
            // A null category gives an empty list, so the screen shows no rows instead of failing.
            mAdapter = ApplicationTemplateAdapter(this,
                tentativeParentWorkspaceId,
                mCategory?.templateIds ?: emptyList())
            it.adapter = mAdapter
        }
    }

    companion object {
        private const val EXTRA_PARENT_WORKSPACE_ID_FOR_NEW_BASE = "workspace_id"
        private const val EXTRA_CATEGORY_MODEL = "category_model"

        fun start(
            caller: Context,
            categoryJson: String?,
            parentWorkspaceIdForNewBase: String?
        ) {
            val intent = Intent(caller, CategoryActivity::class.java)
            // With a null categoryJson, getStringExtra in onCreate returns null, so no category is
            // decoded.
            intent.putExtra(EXTRA_CATEGORY_MODEL, categoryJson)
            intent.putExtra(EXTRA_PARENT_WORKSPACE_ID_FOR_NEW_BASE, parentWorkspaceIdForNewBase)
            caller.startActivity(intent)
        }
    }
}
