/*
 * Supplies a shared statement that sets status on the DownloadVideo row with a given videoId.
 * status binds at position 1 and videoId at 2.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class UpdateVideoStatusQuery extends SharedSQLiteStatement {
    public UpdateVideoStatusQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE DownloadVideo SET status =? WHERE videoId =?";
    }
}
