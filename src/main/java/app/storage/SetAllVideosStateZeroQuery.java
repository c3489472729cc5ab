/*
 * Supplies a parameterless shared statement that sets state to 0 on every DownloadVideo row,
 * because the UPDATE has no WHERE clause.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class SetAllVideosStateZeroQuery extends SharedSQLiteStatement {
    public SetAllVideosStateZeroQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE DownloadVideo SET state =0";
    }
}
