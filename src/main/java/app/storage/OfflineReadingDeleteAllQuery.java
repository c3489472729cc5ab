/*
 * Reusable parameterless statement that removes every OfflineReadingEntity row; as a
 * SharedSQLiteStatement it is acquired before use and released after.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class OfflineReadingDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM OfflineReadingEntity";
    }

    public OfflineReadingDeleteAllQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
