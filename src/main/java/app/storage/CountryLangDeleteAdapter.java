/*
 * Room helper that deletes the CountryLangEntity row whose lang and country equal the entity's
 * values.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.base.local.data.CountryLangEntity;

public final class CountryLangDeleteAdapter extends EntityDeletionOrUpdateAdapter<CountryLangEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `CountryLangEntity` WHERE `lang` = ? AND `country` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, CountryLangEntity countryLangEntity) {
        CountryLangEntity countryLangEntity2 = countryLangEntity;
        // Placeholders are 1-based, in the order of createQuery. A null field binds SQL NULL, and
        // because = NULL is never true in SQL, an entity with a null lang or country deletes
        // nothing.
        if (countryLangEntity2.getLang() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, countryLangEntity2.getLang());
        }
        if (countryLangEntity2.getCountry() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, countryLangEntity2.getCountry());
        }
    }

    public CountryLangDeleteAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
