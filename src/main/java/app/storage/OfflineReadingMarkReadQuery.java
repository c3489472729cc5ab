/*
 * Reusable two-parameter update: placeholder 1 takes the new readed value and placeholder 2 takes
 * the news_id of the row to change.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class OfflineReadingMarkReadQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OfflineReadingEntity SET readed =? WHERE news_id =?";
    }

    public OfflineReadingMarkReadQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
