/*
 * Hosts a web-based rich text editor for a single table cell, and keeps that cell flagged as being
 * edited while the screen exists. onCreate reads the required intent extra, resolves the
 * application and view ids, and marks the cell as under edit. It then points the shared webview at
 * a relative editor path built from those ids. Pressing done finishes the activity, which restores
 * the webview's default contents. onDestroy clears the edit mark, which pairs it with the start
 * call made in onCreate.
 */
package com.telsavik.airtable.richText.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityExtrasIntentKeyCompanion
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.EditRichTextLayoutBinding
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.rows.CellIds
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.sync.RelativeUrlPaths
import com.telsavik.airtable.sync.WebContentUtil
import com.telsavik.airtable.usersession.MobileSessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

/**
 * Hilt injects the four repositories and utilities before onCreate runs, so they can be used there
 * without a null check.
 */
@AndroidEntryPoint
class EditRichTextActivity: Hilt_EditRichTextActivity() {
    @Inject
    lateinit var mobileSessionManager: MobileSessionManager
    @Inject
    lateinit var webContentUtil: WebContentUtil
    @Inject
    lateinit var applicationRepository: ApplicationRepository
    @Inject
    lateinit var cellUpdateBlockingRepository: CellUpdateBlockingRepository

    /**
     * Inflated on first access; mode NONE means no locking, so that first access must not race
     * across threads.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        EditRichTextLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // Keep this cell marked as being edited until onDestroy().
        val applicationId = activityExtra.applicationId ?: applicationRepository.getActiveApplicationId()
        cellUpdateBlockingRepository.markRichTextEditStarted(
            CellIds(
                applicationId = applicationId,
                tableId = activityExtra.tableId.assertModelIdType<TableId>(),
                rowId = activityExtra.rowId.assertModelIdType<RowId>(),
                columnId = activityExtra.columnId.assertModelIdType<ColumnId>()
            )
        )

        // An empty view id falls back to the session's view for this table.
        val targetViewId = activityExtra.viewId
            .takeIf { it.isNotEmpty }
            ?: mobileSessionManager.getActiveViewIdIfTableIdIsActiveTableOtherwiseFirstNonFormViewId(activityExtra.tableId)

        // repeatOnLifecycle with CREATED starts the block once the activity is created and cancels
        // it only on destroy, so in practice the navigation runs once per instance.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The five placeholders are filled in order with the application, table, view, row
                // and column ids, for example application a, table t, view v, row r and column c
                // give /richTextCellEditor/a/t/v/r/c.
                webContentUtil.navigateToUrlAndShowWebview(
                    newWebViewParent = viewBinding.container,
                    relativePath = RelativeUrlPaths.constructRelativePath(
                        "/richTextCellEditor/%1\$s/%2\$s/%3\$s/%4\$s/%5\$s",
                        applicationId.value, activityExtra.tableId, targetViewId, activityExtra.rowId, activityExtra.columnId
                    )
                )
            }
        }

        viewBinding.done.setOnClickListener {
            finish()
        }
    }

    /**
     * The done button reaches this path, and the shared webview is reset before the superclass
     * closes the screen.
     */
    override fun finish() {
        webContentUtil.restoreDefaultWebviewContents()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the edit mark set in onCreate, even when the activity is destroyed without finish
        // being called.
        cellUpdateBlockingRepository.markRichTextEditEnded()
    }

    /**
     * Resolved lazily, so the first read in onCreate is where a missing extra surfaces.
     */
    private val activityExtra: IntentKey.EditRichText by lazy(LazyThreadSafetyMode.NONE) {
        // API 33 and later use the type-checked overload, and older versions fall back to the
        // deprecated untyped call.
        val extra: IntentKey.EditRichText? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION, IntentKey.EditRichText::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ActivityExtrasIntentKeyCompanion.EXTRA_ACTIVITY_COMPANION)
        }
        // A missing extra throws instead of returning null, because every id used by onCreate
        // depends on it.
        extra
            ?: throw IllegalArgumentException(
                "extra_activity_companion is required but is null. Please use getIntent(context: Context, intentKey: EXTRA) method to start ${javaClass.name}."
            )
    }

    /**
     * Supplies getIntent, which packs the intent key under the extra name that activityExtra reads
     * back.
     */
    companion object: ActivityExtrasIntentKeyCompanion<EditRichTextActivity, IntentKey.EditRichText> {
        /**
         * Wraps the four ids in an EditRichText key and starts this activity from the caller's
         * context.
         */
        fun start(caller: Context, tableId: String, viewId: ViewId, rowId: String, columnId: String) {
            caller.startActivity(
                getIntent(caller, IntentKey.EditRichText(tableId, viewId, rowId, columnId))
            )
        }
    }
}
