package com.telsavik.airtable.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static final String ATTACHMENT_SHARE_PROVIDER_AUTHORITY = "com.telsavik.airtable.fileprovider";
   private static final String TAG = "FileUtils";

    private static final int BUFFER_SIZE = 8192;

    /**
     * Returns a new empty .jpg file in the app's external Pictures directory, or null if it cannot
     * be made.
     */
    public static File getCameraImageFile(Context context) {
        // Create an image file name
        String imageFileName =  System.currentTimeMillis() + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // External storage may be unavailable; callers must handle the null return.
        if (storageDir == null) {
            ExceptionLoggerUtils.getExceptionLogger().reportInfoMessage("FileUtils Could not get external file directory while creating file camera image file");
            return null;
        }
        try {
            return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
            );
        } catch (IOException e) {
            ExceptionLoggerUtils.getExceptionLogger().reportNonFatalException(e, "FileUtils Error creating file camera image file", false);
            return null;
        }
    }

    /**
     * Writes the contents of the provided inputStream to a file with the given name in the
     * cache directory, then closes the stream.
     */
    public static File readInputStreamIntoFile(Context context, InputStream inputStream, String filename) throws IOException {
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), filename);
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            // read returns -1 only at end of stream; zero-length reads keep the loop going.
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        }
        // The input is closed only when writing succeeds; on an IOException it stays open and is
        // left to the caller.
        inputStream.close();
        return file;
    }

    /**
     * Copies all bytes from an InputStream to an OutputStream.
     * @param in the InputStream to read from
     * @param out the OutputStream to write to
     * @return the number of bytes copied
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        long total = 0;
        byte[] bytes = new byte[BUFFER_SIZE];
        int count;
        while ((count = in.read(bytes)) > 0) {
            out.write(bytes, 0, count);
            // The total is a long, so counts beyond 2 GB do not overflow.
            total += count;
        }

        return total;
    }
}
