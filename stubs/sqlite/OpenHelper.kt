// Stand-in: sqlite.OpenHelper, androidx.sqlite's SupportSQLiteOpenHelper (not served here) as the
// type that an OpenHelperFactory creates.
package sqlite

interface OpenHelper
