/*
 * Resolves a file name for a content URI: the display-name column from the content resolver when
 * the query yields a row with a non-null value, otherwise the URI's last path segment.
 */
package o

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FileNameResolver {
    /**
     * Returns the display name the content resolver reports for [uri], or else its last path segment.
     */
    @JvmStatic
    fun getDisplayName(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        try {
            if (cursor != null) {
                val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                if (cursor.moveToFirst()) {
                    val displayName = cursor.getString(displayNameColumn)
                    if (displayName != null) {
                        val name = displayName
                        return name
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        // Also reached when the query returns no rows, and may itself be null when the URI has no
        // path.
        return uri.lastPathSegment
    }
}
