package app.storage;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

import entity.SearchEntity;

public final class SearchEntityDeleteAdapter extends androidx.room.i_2 {
    public SearchEntityDeleteAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `SearchEntity` WHERE `content` = ?";
    }

    /**
     * Binds the only placeholder, position 1, from content. Null and non-null values go through
     * different binding calls.
     */
    @Override
    public final void d(c1.f_2 statement, Object obj) {
        SearchEntity searchEntity = (SearchEntity) obj;
        if (searchEntity.content == null) {
            statement.r0(1);
        } else {
            statement.s(1, searchEntity.content);
        }
    }
}
