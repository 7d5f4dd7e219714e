// Stand-in: sqlite.OpenHelperFactory, androidx.sqlite's SupportSQLiteOpenHelper.Factory (not
// served here): creates the open helper of a configuration.
package sqlite

interface OpenHelperFactory {
    fun createViewHolder(config: OpenHelperConfig): OpenHelper
}
