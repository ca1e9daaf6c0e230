/*
 * Stores one Java-serialized object per file name through a FileHelper built from the context, and
 * reads it back. Writes go through the helper's output stream, reads through its input stream, and
 * deletion works on the helper's cache path, either one named file or the whole tree. Reads return
 * null instead of throwing on any failure, and writes report success as a boolean. The helper is
 * created once in the constructor and shared by every method; no other state is kept between
 * calls.
 */
package com.dranotix.tickets.datastore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.presencesdk.datastore.file.FileHelper;
import com.dranotix.presencesdk.datastore.file.FileHelperImpl;
import com.dranotix.tickets.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

/**
 * E is enforced only by the unchecked cast on read, so a file holding another type fails with a
 * ClassCastException where the caller uses the result, not here.
 */
public class TmxObjectDataStorage<E> {
    private static final String TAG = TmxObjectDataStorage.class.getSimpleName();
    private final FileHelper fileHelper;
    private Context mContext;

    public TmxObjectDataStorage(Context applicationContext) {
        mContext = applicationContext;
        fileHelper = new FileHelperImpl(mContext);
    }

    /**
     * Delete a file or recursively delete a directory.
     */
    private void deleteRecursive(File fileOrDirectory) {
        // Children are removed first because File.delete fails on a directory that is not empty.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        // delete returns false for a missing file, so nothing is logged and the call is a quiet
        // no-op.
        if (fileOrDirectory.delete()) {
            Log.d(TAG, String.format("Deleting file: %s", fileOrDirectory.getName()));
        }
    }

    /**
     * Delete all files in cache directory.
     */
    public void deleteAllFiles() {
        // The cache directory itself is deleted as well as its contents, because deleteRecursive
        // ends by deleting its argument.
        deleteRecursive(new File(fileHelper.getPDSKCachePath()));
    }

    /**
     * Delete specific file.
     * This method does nothing if file does not exist.
     */
    public void deleteFile(String path, String fileName) {
        // Both arguments must be non-empty, but the file is resolved under the helper's cache
        // path.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName)) {
            final String cachePath = fileHelper.getPDSKCachePath();
            final File file = new File(cachePath, fileName);
            try {
                // The boolean result is ignored, so a missing file does nothing; only a
                // SecurityException is logged.
                file.delete();
            } catch (SecurityException e) {
                Log.e(TAG, "Failed to delete file: " + file.getAbsolutePath());
            }
        } else {
            Log.e(TAG, "Path or file name is empty or null.");
        }
    }

    @Nullable
    public E getLatestKnownDataFromLocalFile(@NonNull String fileName) {
        FileInputStream fis = null;
        ObjectInputStream in = null;

        Object object;
        try {
            Log.d(TAG, "serialized filename to read: " + fileName);
            fis = fileHelper.getFileInputStream(fileName);

            // A null stream means there is nothing to read; the finally block still runs and logs
            // the name.
            if (fis == null) {
                return null;
            }

            in = new ObjectInputStream(fis);
            // Only the first object in the file is read; any trailing data is left unread.
            object = in.readObject();
            Log.d(TAG, "read serialized filename : " + fileName);

        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + fileName, e);
            object = null;
        } catch (InvalidClassException e) {
            Log.e(TAG, "Cache file has wrong class structure: " + fileName, e);
            object = null;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Class not found" + fileName, e);
            object = null;
        } catch (StreamCorruptedException e) {
            Log.e(TAG, "Stream is corrupted" + fileName, e);
            object = null;
        } catch (OptionalDataException e) {
            Log.e(TAG, "primitive class found instead of object in cached object: " + fileName, e);
            object = null;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error filling cache class: " + fileName, e);
            object = null;
        } catch (IOException e) {
            Log.e(TAG, "Can't open file: " + fileName, e);
            object = null;
        } catch (Exception e) {
            // This catch-all means every failure ends as null, so callers must treat null as no
            // usable data.
            Log.e(TAG, "Other Exception: " + fileName, e);
            object = null;
        } finally {
            Log.d(TAG, "FileName : " + fileName);

            try {
                // in is closed before fis; closing in also closes fis, so the second close finds
                // it already closed.
                if (in != null) {
                    in.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Can't close file: " + fileName, e);
            }
        }
        // Unchecked cast: erasure turns it into a no-op here, and null passes through unchanged.
        return (E) object;
    }

    public boolean storeLatestDataToLocalFile(@NonNull E object, @NonNull String fileName) {
        FileOutputStream fos = null;
        ObjectOutputStream out = null;
        try {
            Log.d(TAG, "serialized filename to write: " + fileName);
            fos = fileHelper.getFileOutputStream(fileName);
            // The ObjectOutputStream constructor writes the stream header at once, so it can throw
            // before writeObject runs.
            out = new ObjectOutputStream(fos);
            out.writeObject(object);
            // Closing here flushes the buffered bytes before true is returned, so true means the
            // whole object reached the file stream.
            out.close();
            Log.d(TAG, "wrote serialized filename : " + fileName);
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + fileName, e);
        } catch (InvalidClassException e) {
            Log.e(TAG, "Cache file has wrong class structure: " + fileName, e);
        } catch (NotSerializableException e) {
            Log.e(TAG, "Cache file cannot be serialized:" + fileName, e);
        } catch (IOException e) {
            Log.e(TAG, "Can't open file: " + fileName, e);
        } finally {
            try {
                // out must close before fos so its buffered bytes are flushed. A close failure here
                // is only logged; on success out was already closed inside the try block.
                if (out != null){
                    out.close();
                }
                if (fos != null){
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Can't close file: " + fileName, e);
            }
        }
        // Reached only after one of the logged IOExceptions; any other exception propagates to the
        // caller.
        return false;
    }

}
