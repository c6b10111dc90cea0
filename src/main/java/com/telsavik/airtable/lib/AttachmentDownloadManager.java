/*
 * Tracks attachment downloads in progress by id and, when one finishes, builds a deferred task
 * that moves the downloaded file into the public Downloads area under a folder named after the
 * app. Callers register a Metadata with onDownloadStarted, then either drop it with
 * onDownloadCancelled or claim it with onDownloadFinished, which attaches persistenceTask. On
 * Android Q and later the file is written through MediaStore; earlier versions copy it into the
 * public Downloads directory and delete the original. The task does nothing until subscribed, and
 * then runs on the computation scheduler.
 */
package com.telsavik.airtable.lib;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.LongSparseArray;

import com.telsavik.airtable.R;
import com.telsavik.airtable.util.FileUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
  AttachmentDownloadManager persists download metadata for the duration a file is being downloaded.
*/
public class AttachmentDownloadManager {

    public static final int ACTION_SHARE = 0;
    public static final int ACTION_DOWNLOAD = 1;

    /**
     * Keyed by download id; an entry lives only from onDownloadStarted until onDownloadCancelled
     * or onDownloadFinished removes it.
     */
    private final LongSparseArray<Metadata> mPendingDownloads = new LongSparseArray<>();

    private static AttachmentDownloadManager sInstance;

    private AttachmentDownloadManager() {}

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls still end
     * up with one object.
     */
    public static synchronized AttachmentDownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new AttachmentDownloadManager();
        }
        return sInstance;
    }

    /**
     * Putting the same id again replaces the earlier metadata.
     */
    public void onDownloadStarted(long id, Metadata metadata) {
        mPendingDownloads.put(id, metadata);
    }

    public void onDownloadCancelled(long id) {
        mPendingDownloads.remove(id);
    }

    /**
     * Returns null when the id was never started or was already cancelled or finished. The entry
     * is removed before any copy is scheduled, so a second call with the same id also returns
     * null.
     */
    public Metadata onDownloadFinished(long id, Context context) {
        Metadata result = mPendingDownloads.get(id);
        mPendingDownloads.remove(id);

        if (result == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result.persistenceTask = addFileToMediaStore(result, context);
        } else {
            result.persistenceTask = addFileToExternalStorage(result, context);
        }

        // fromAction is lazy, so this only chooses the thread; no file I/O happens until the
        // caller subscribes.
        result.persistenceTask = result.persistenceTask.subscribeOn(Schedulers.computation());

        return result;
    }

    private Completable addFileToExternalStorage(Metadata metadata, Context context) {
        return Completable.fromAction(() -> {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + context.getString(R.string.app_name);
            File destinationDirectory = new File(path);
            if (!destinationDirectory.exists()) {
                //noinspection ResultOfMethodCallIgnored
                destinationDirectory.mkdir();
            }

            // Keeps the downloaded file's name, so a same-named file already in the folder is
            // deleted and replaced.
            File destinationFile = new File(destinationDirectory, metadata.destinationFile.getName());
            if (destinationFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                destinationFile.delete();
            }

            //noinspection ResultOfMethodCallIgnored
            destinationFile.createNewFile();

            try (FileOutputStream out = new FileOutputStream(destinationFile);
                 FileInputStream in = new FileInputStream(metadata.destinationFile)) {
                FileUtils.copy(in, out);
                //noinspection ResultOfMethodCallIgnored
                metadata.destinationFile.delete();
                // After the copy the temporary file is gone, and the metadata points at the copy
                // in Downloads.
                metadata.destinationFile = destinationFile;
            }
        });
    }

    private Completable addFileToMediaStore(Metadata metadata, Context context) {
        return Completable.fromAction(() -> {
            String volumeName = "external_primary";
            saveToUri(metadata, context, MediaStore.Downloads.getContentUri(volumeName));
        });
    }

    /**
     * Inserts a MediaStore row marked IS_PENDING, streams the file into it, then clears the flag
     * with an update, so other apps see the entry only once it is fully written. The source file
     * stays in place and metadata.destinationFile is left unchanged.
     */
    private void saveToUri(Metadata metadata, Context context, Uri collection) throws IOException {
        File destinationDirectory = new File(Environment.DIRECTORY_DOWNLOADS, context.getString(R.string.app_name));
        long currentTimeMs = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, metadata.destinationFile.getName());
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMs);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMs);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, metadata.mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, destinationDirectory.toString() + '/');
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        Uri newFile = context.getContentResolver().insert(collection, contentValues);
        try (OutputStream out = context.getContentResolver().openOutputStream(newFile, "w");
             FileInputStream in = new FileInputStream(metadata.destinationFile)) {
            FileUtils.copy(in, out);
        }

        // Clearing drops the columns used for the insert, so the update changes only IS_PENDING.
        contentValues.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
        }
        //noinspection ConstantConditions
        context.getContentResolver().update(newFile, contentValues, null, null);
    }

    /**
     * Carries values from download start to finish; the manager sets persistenceTask and may
     * reassign destinationFile as the file moves.
     */
    public static class Metadata {

        public int downloadType;
        public File destinationFile;
        public String mimeType;
        public Completable persistenceTask;

        public Metadata(int downloadType, File destinationFile, String mimeType) {
            this.downloadType = downloadType;
            this.destinationFile = destinationFile;
            this.mimeType = mimeType;
        }

    }

}
