/*
 * Robolectric tests that pick a file for a task's attachment field in record detail, then wait
 * until the background upload has put its bytes on the service. pickAndUpload follows the full
 * path: it gives the app its own WorkManager, grants media permission, signs in, opens the record
 * and scrolls to "Select files". It then answers the picker's ACTION_GET_CONTENT with a
 * FileProvider content URI and polls the cell. The @After undoes the process-wide state this setup
 * touched (the WorkManager delegate and FileProvider's cache), so the next test's Application does
 * not inherit it.
 */
package com.telsavik.airtable.activity.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.telsavik.airtable.activity.homescreen.idleUntil
import com.telsavik.airtable.activity.recorddetail.RecordDetailV2Activity
import com.telsavik.airtable.activity.session.SessionLoaderActivity
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.composeNodes
import com.telsavik.airtable.composeTexts
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.followActivities
import com.telsavik.airtable.lib.permissions.getSelectFilesRequiredPermissions
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.screenshot
import com.telsavik.airtable.tap
import java.io.File
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import standin.LoginForm
import standin.RecordArea
import standin.StandIn

/** A file picked for a record's attachment field is uploaded by the background worker and added to the cell on the service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttachmentUploadTest {

    @After
    fun clearFirebase() {
        FirebaseApp.clearInstancesForTest()
        // The next test's app takes the process's WorkManager again.
        WorkManagerImpl.setDelegate(null)
        // Its files are found under its own data folder: FileProvider keeps each authority's folders for the process.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    @Test
    fun aPickedFileIsUploadedAndTheCellShowsIt() {
        // A 48 by 32 bitmap filled with one colour and written as PNG, which is lossless, so the
        // uploaded bytes must match the file exactly.
        val record = pickAndUpload("whiteboard.png") { file ->
            file.outputStream().use { Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        record.screenshot("attachment-uploaded")
    }

    /** A file of exactly one upload part (5 MiB) goes up whole, in that one part. */
    @Test
    fun aFileOfExactlyOnePartIsUploadedWhole() {
        // 5 shl 20 is 5 × 1,048,576 = 5,242,880 bytes. Each byte is its index cut to 8 bits, so
        // the pattern repeats every 256 bytes and a chunk out of place changes the compared bytes.
        pickAndUpload("recording.bin") { it.writeBytes(ByteArray(5 shl 20) { i -> i.toByte() }) }
    }

    /** Picks [name], written by [write], for the first task's attachment field and waits until the service holds its bytes. */
    private fun pickAndUpload(name: String, write: (File) -> Unit): Activity {
        val app = ApplicationProvider.getApplicationContext<AirtableApp>()
        // WorkManager runs work in the app's own process, which a device names after the package (the host leaves it null);
        // this app gets its own WorkManager, as a new process would (an earlier test's app keeps the process's one).
        app.applicationInfo.processName = app.packageName
        // The delegate is set before anything asks for WorkManager, so the upload work is queued
        // and run on this app's instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        // The user has allowed the app to read media files.
        shadowOf(app).grantPermissions(*getSelectFilesRequiredPermissions().toTypedArray())
        StandIn.start()
        // The sign-in details are typed ahead, for the session loader's login step to use.
        LoginForm.type("alice@example.com", "correct-horse")
        // The session loader leads on through sign-in, and the screen it reaches is used as the
        // context for the record's intent.
        val home = followActivities(Robolectric.buildActivity(SessionLoaderActivity::class.java).setup().get(), restMillis = 3000)
        val key = IntentKey.RecordDetail(ApplicationId("appLaunch00000001"), TableId("tblTasks000000001"), ViewId("viwTasksGrid00001"), RowId("recTask0000000001"))
        val record = followActivities(Robolectric.buildActivity(RecordDetailV2Activity::class.java, RecordDetailV2Activity.getIntent(home, key)).setup().get(), restMillis = 3000)

        // The field list is found anew on each step, because Compose rebuilds its semantics nodes
        // after each scroll.
        val fields = { record.composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith("RecordDetailRowLazyColumn") == true } }
        // At most 20 scrolls of 300 px, about 6000 px in all. If the button never shows, the tap
        // below fails.
        for (step in 1..20) {
            if ("Select files" in record.composeTexts()) break
            fields().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            followActivities(record, restMillis = 300)
        }
        record.tap("Select files")
        // The picker's part: the file the user picks, handed back as a content URI.
        val file = File(app.cacheDir, name).also(write)
        // This takes the intent the record started for a result, which the result below must
        // answer.
        val picker = shadowOf(record).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The authority must match the app's declared provider, and the cache folder must be one
        // it exposes, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
        // The host opens no file descriptors (the JVM closes java.io to it): the file's bytes are read as the device reads them.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Handing back RESULT_OK with the URI as data is what a real picker returns, and it starts
        // the upload.
        shadowOf(record).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

        val files = { (RecordArea.row(StandIn.store, "recTask0000000001")!!["cellValuesByColumnId"] as Map<*, *>)["fldTaskFiles00010"] as List<*> }
        // Once uploaded, the cell shows the new attachment.
        assertTrue(idleUntil(60000) { files().size == 2 })
        val url = (files().last() as Map<*, *>)["url"] as String
        // The URL's second-to-last path segment is the store's key for the uploaded file, held as
        // Base64. For example, ".../k/name.png" gives k.
        assertArrayEquals(file.readBytes(), Base64.getDecoder().decode(StandIn.store.map("attachmentFiles")[url.split("/").dropLast(1).last()] as String))
        return record
    }
}
