// Stand-in for Android's Calendar Provider (authority com.android.calendar), which Robolectric lacks.
// It keeps in memory the rows inserted into each table (calendars, events), numbers them by _id,
// and answers a query with the asked projection. Tests and the start register it.
package com.example.chovatelskykalendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class CalendarProvider : ContentProvider() {
    private val tables = mutableMapOf<String, MutableList<ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.lastPathSegment!!) { mutableListOf() }
        rows.add(ContentValues(values).apply { put("_id", rows.size + 1L) })
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(projection!!)
        tables[uri.lastPathSegment].orEmpty().forEach { row -> cursor.addRow(projection.map { row.get(it) }) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}
