// Stand-in: sqlframework.FrameworkOpenHelper, androidx.sqlite's FrameworkSQLiteOpenHelper (not
// served here): the open helper over the platform's SQLite for one configuration. It keeps the
// configuration; nothing in the app opens a database through it.
package sqlframework

import android.content.Context
import sqlite.OpenHelper

class FrameworkOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any,
    @JvmField val useNoBackupDirectory: Boolean
) : OpenHelper
