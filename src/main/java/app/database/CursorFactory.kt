/*
 * Creates SQLite cursors and first hands each query, wrapped in a QueryWrapper, to the QuerySink.
 */
package app.database

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class CursorFactory(private val sink: QuerySink) :
    (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        // A null query throws NullPointerException here, before the sink or the cursor sees it.
        sink.onQuery(QueryWrapper(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
