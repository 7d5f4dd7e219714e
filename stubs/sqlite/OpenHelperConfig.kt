// Stand-in: sqlite.OpenHelperConfig, androidx.sqlite's SupportSQLiteOpenHelper.Configuration
// (not served here): the context, database name, open callback and whether the database lives in
// the no-backup directory.
package sqlite

import android.content.Context

class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any,
    @JvmField val useNoBackupDirectory: Boolean
)
