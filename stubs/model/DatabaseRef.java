package model;

/**
 * Part of the Firestore stand-in: a database's id (project and database name), which the data
 * reader compares before it writes a reference to a document of another database.
 */
public final class DatabaseRef {
    public final String projectId;
    public final String databaseName;

    public DatabaseRef(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DatabaseRef)) {
            return false;
        }
        DatabaseRef other = (DatabaseRef) o;
        return projectId.equals(other.projectId) && databaseName.equals(other.databaseName);
    }

    @Override
    public int hashCode() {
        return 31 * projectId.hashCode() + databaseName.hashCode();
    }
}
