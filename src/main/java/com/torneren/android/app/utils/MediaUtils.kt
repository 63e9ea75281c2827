/*
 * Resolves a content, document or file Uri to a filesystem path string. getPath picks a branch by
 * the kind of Uri. Document Uris are dispatched by provider authority; the downloads and media
 * branches build a content Uri and read it through getDataColumn, which queries the single data
 * column. Other content Uris go straight to getDataColumn, except Google Photos ones, and file
 * Uris return their path. Any branch that cannot resolve the Uri returns null.
 */
package com.torneren.android.app.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.net.toUri

object MediaUtils {
    /**
     * Queries uri for the MediaStore data column only and returns that column's value from the
     * first row. A null Uri, a null cursor or an empty result gives null. The finally block closes
     * the cursor on every path, including the early return from inside let.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?, selectionArgs: Array<String>?
    ): String? {
        uri ?: return null
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
            cursor?.let {
                if (it.moveToFirst()) {
                    // Throws IllegalArgumentException if the provider's result has no such column.
                    val columnIndex = it.getColumnIndexOrThrow(column)
                    return it.getString(columnIndex)
                }
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * The authority checks compare exact strings, so a null Uri gives a null authority and always
     * yields false.
     */
    fun isExternalStorageDocument(uri: Uri?): Boolean =
        "com.android.externalstorage.documents" == uri?.authority

    fun isDownloadsDocument(uri: Uri?): Boolean =
        "com.android.providers.downloads.documents" == uri?.authority


    fun isMediaDocument(uri: Uri?): Boolean =
        "com.android.providers.media.documents" == uri?.authority

    fun isGooglePhotosUri(uri: Uri?): Boolean =
        "com.google.android.apps.photos.content" == uri?.authority

    fun getPath(context: Context, uri: Uri?): String? {

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                // ExternalStorageProvider
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Document ids take the form type:rest. For example, primary:DCIM/a.jpg splits
                    // into primary and DCIM/a.jpg, which gives the external storage root followed
                    // by /DCIM/a.jpg.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    // Any other volume type skips this return, leaves the when and falls through
                    // to the final return null.
                    if ("primary".equals(type, true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                }
                isDownloadsDocument(uri) -> {

                    val id = DocumentsContract.getDocumentId(uri)
                    // The document id is parsed as a number; a non-numeric id yields null.
                    val numericId = id.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        "content://downloads/public_downloads".toUri(), numericId
                    )
                    return getDataColumn(context, contentUri, null, null)
                }
                // MediaProvider
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null
                    // A type other than image, video or audio leaves contentUri null, so
                    // getDataColumn returns null without querying.
                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }

                    // The part after the colon is the row id, so image:17 queries the external
                    // images table for _id 17.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri?.scheme, true)) {
            // Google Photos Uris are not queried; their last path segment is returned as is.
            return if (isGooglePhotosUri(uri)) {
                uri?.lastPathSegment
            } else {
                getDataColumn(context, uri, null, null)
            }
        } else if ("file".equals(uri?.scheme, true)) {
            return uri?.path
        }

        return null
    }

}
