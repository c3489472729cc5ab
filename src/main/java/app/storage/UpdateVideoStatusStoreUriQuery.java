/*
 * Supplies a shared statement that sets status and storeUri for one DownloadVideo row. Callers
 * bind status at 1, storeUri at 2 and videoId at 3.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class UpdateVideoStatusStoreUriQuery extends SharedSQLiteStatement {
    public UpdateVideoStatusStoreUriQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE DownloadVideo SET status =?, storeUri=? WHERE videoId =?";
    }
}
