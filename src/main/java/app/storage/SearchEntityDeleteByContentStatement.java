/*
 * Holds a reusable DELETE of SearchEntity rows by content; for each call the DAO acquires it,
 * binds parameter 1, executes it and releases it.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class SearchEntityDeleteByContentStatement extends SharedSQLiteStatement {
    public SearchEntityDeleteByContentStatement(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SearchEntity WHERE content =?";
    }
}
