/*
 * Supplies a parameterless shared statement that sets state to 1 on every DownloadVideo row,
 * because the UPDATE has no WHERE clause.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class SetAllVideosStateOneQuery extends SharedSQLiteStatement {
    public SetAllVideosStateOneQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE DownloadVideo SET state =1";
    }
}
