/*
 * Exposes reading, adding and destroying row comments as one injectable type by delegating each
 * interface to its plugin, with no logic or state of its own.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import dagger.Reusable
import javax.inject.Inject

@Reusable
class RowCommentsRepository @Inject constructor(
    private val readRowCommentsPlugin: ReadRowCommentsPlugin,
    private val addNewRowCommentPlugin: AddNewRowCommentPlugin,
    private val destroyRowCommentPlugin: DestroyRowCommentPlugin,
) : ReadRowCommentsDelegate by readRowCommentsPlugin,
    AddNewRowCommentDelegate by addNewRowCommentPlugin,
    DestroyRowCommentDelegate by destroyRowCommentPlugin
