/*
 * Watches the external images MediaStore for changes between startListeningForScreenshots and
 * stopListeningForScreenshots. Each change shows a warning dialog at once on the main thread. A
 * single-thread executor then queries the changed uri and sends one analytics event for each row
 * whose name or path contains "screenshot", ignoring case. Queries need read permission and pick
 * their columns by API level.
 */
package com.dranotix.presencesdk.util

import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.presencesdk.R
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.presencesdk.permissions.ReadExternalPermissioner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ScreenshotObserver(
    private val context: AppCompatActivity,
    private val readExternalPermissioner: ReadExternalPermissioner
) {
    /**
     * Runs the content queries one after another, off the main thread.
     */
    internal val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The main-looper handler makes onChange run on the main thread, where the dialog must be
     * shown.
     */
    private val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // Shown for any image change, before the query decides whether the image is a
            // screenshot.
            showScreeshotDialog()
            executor.submit(Runnable { checkIfIsAScreenshot(uri) })
        }
    }

    /**
     * True while a dialog is up; the cancel and dismiss listeners clear it, so at most one dialog
     * shows at a time.
     */
    private var alertShown = false

    /**
     * A missing column or a null path throws and ends the scan with a log line, though rows read
     * before that may already have been reported.
     */
    private fun checkFileData(cursor: Cursor) {
        try {
            val columnData = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            while (cursor.moveToNext()) {
                val absolutePathOfImage: String = cursor.getString(columnData)
                if (absolutePathOfImage.contains("screenshot", true)) {
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (e: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    /**
     * From Q on, the file's display name and relative path are checked instead, so a relative path
     * of "Pictures/Screenshots/" matches.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun checkFilePath(cursor: Cursor) {
        try {
            val relativePathColumn = cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
            val displayColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val absolutePathOfImage: String = cursor.getString(displayColumn)
                val relativePath = cursor.getString(relativePathColumn)
                if (absolutePathOfImage.contains("screenshot", true) ||
                    relativePath.contains("screenshot", true)
                ) {
                    sendScreenshotTakenToAnalytics()
                }
            }
        } catch (e: Exception) {
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    internal fun checkIfIsAScreenshot(uri: Uri?) {
        // A null uri or missing read permission ends the check without querying.
        if (uri == null) return

        if (!readExternalPermissioner.isReadPermissionsGranted()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryRelativeDataColumn(uri)
        } else {
            queryDataColumn(uri)
        }
    }

    private fun queryDataColumn(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        // The query can return null, which skips the check, and use closes the cursor.
        context.contentResolver.query(
            uri,
            projection, null, null, null
        )?.use {
            checkFileData(it)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private fun queryRelativeDataColumn(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.RELATIVE_PATH
        )

        context.contentResolver.query(
            uri,
            projection, null, null, null
        )?.use {
            checkFilePath(it)
        }
    }

    internal fun showScreeshotDialog() {
        if (alertShown) return
        alertShown = true
        val dialog = AlertDialog.Builder(context)
        dialog.apply {
            setTitle(context.getString(R.string.trying_to_screenshot))
            setMessage(context.getString(R.string.screenshot_message))
            // The button dismisses the dialog, which fires the dismiss listener and clears
            // alertShown.
            setPositiveButton(
                context.getString(R.string.presence_sdk_tickets_cannot_transfer_resale_button_label),
                { dialogInterface, _ -> dialogInterface.dismiss() }
            )
                .setOnCancelListener { alertShown = false }
                .setOnDismissListener { alertShown = false }
                .create()
                .show()
        }
    }

    fun startListeningForScreenshots() {
        // notifyForDescendants is true, so changes to single image uris under this collection are
        // also reported.
        context.contentResolver
            .registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
            )
    }

    private fun sendScreenshotTakenToAnalytics() {
        TmxProxyAnalyticsApi.getInstance(context).screenshotTaken()
    }

    fun stopListeningForScreenshots() {
        // Uses the same observer instance, after which no further changes arrive.
        context.contentResolver.unregisterContentObserver(contentObserver)
    }
}
