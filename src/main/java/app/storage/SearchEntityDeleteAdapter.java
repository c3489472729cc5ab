/*
 * Deletes SearchEntity rows whose content equals the given entity's content, through Room's
 * EntityDeletionOrUpdateAdapter; the DAO's update method calls it.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import entity.SearchEntity;

public final class SearchEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchEntity> {
    public SearchEntityDeleteAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SearchEntity` WHERE `content` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SearchEntity searchEntity) {
        // Parameter 1 is the only placeholder; a null content binds NULL, which matches no row
        // under SQL equality.
        if (searchEntity.content == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchEntity.content);
        }
    }
}
