/*
 * Supplies the SQL for a shared, reusable Room statement that removes every row of ReadInfo. The
 * statement has no WHERE clause and no arguments to bind.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class DeleteReadInfoQuery extends SharedSQLiteStatement {
    public DeleteReadInfoQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ReadInfo";
    }
}
