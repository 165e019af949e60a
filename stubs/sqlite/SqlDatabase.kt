// androidx.sqlite's database and query types, named sqlite.SqlDatabase / sqlite.SqlQuery where app.reflect.AppUtils uses them.
package sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias SqlQuery = androidx.sqlite.db.SupportSQLiteQuery
