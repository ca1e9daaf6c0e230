/*
 * Opens streams in a presence_sdk_cache folder under the app's files directory and copies
 * directory trees for the migration. copyDirectory and copyFileOrDirectory call each other to walk
 * the tree, and copyFile streams each file through a 1024-byte buffer.
 */
package com.dranotix.presencesdk.datastore.file

import android.content.Context
import com.dranotix.tickets.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileHelperImpl(val context: Context) : FileHelper {

    @Throws(IOException::class)
    override fun copyDirectory(sourceDirectory: File, destinationDirectory: File) {
        if (!destinationDirectory.exists()) {
            // mkdir creates only the last path level, so the parent must already exist.
            destinationDirectory.mkdir()
        }
        // list() returns null when the source is not a readable directory, and then nothing is
        // copied.
        sourceDirectory.list()?.forEach {
            Log.d("copy", "copying $it")
            // Any entry named presence_sdk_cache is skipped at every depth, not only at the top
            // level.
            if (it != "presence_sdk_cache") {
                copyFileOrDirectory(File(sourceDirectory, it), File(destinationDirectory, it))
            }
        }
    }

    override fun getFileInputStream(fileName: String): FileInputStream {
        var pdskCacheDirectory = getPDSKCachePath()
        // mkdirs makes sure the folder exists, but opening a missing file still throws
        // FileNotFoundException.
        File(pdskCacheDirectory).mkdirs()
        val file = File(pdskCacheDirectory, fileName)
        return FileInputStream(file)
    }

    override fun getFileOutputStream(fileName: String): FileOutputStream {
        var pdskCacheDirectory = getPDSKCachePath()
        File(pdskCacheDirectory).mkdirs()
        val file = File(pdskCacheDirectory, fileName)
        return FileOutputStream(file)
    }

    override fun getPDSKCachePath() = String.format("%s/%s", context.filesDir, "presence_sdk_cache")

    @Throws(IOException::class)
    private fun copyFileOrDirectory(sourceFile: File, destinationFile: File) {
        if (sourceFile.isDirectory) {
            copyDirectory(sourceFile, destinationFile)
        } else {
            copyFile(sourceFile, destinationFile)
        }
    }

    @Throws(IOException::class)
    private fun copyFile(sourceFile: File, destinationFile: File) {
        FileInputStream(sourceFile).use { `in` ->
            FileOutputStream(destinationFile).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at the end of the stream, which ends the loop.
                while (`in`.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        }
    }
}
