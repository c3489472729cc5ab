/*
 * Supplies a shared statement that updates status, totalLength and currentOffset for one
 * DownloadVideo row. Callers bind those values at positions 1 to 3 and the videoId at 4.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class UpdateVideoProgressQuery extends SharedSQLiteStatement {
    public UpdateVideoProgressQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE DownloadVideo SET status =?, totalLength=?, currentOffset=? WHERE videoId =?";
    }
}
