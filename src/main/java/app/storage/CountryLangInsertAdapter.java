/*
 * Room helper that writes one CountryLangEntity into the four columns of its table, binding each
 * field to the placeholder in the same position.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.base.local.data.CountryLangEntity;

public final class CountryLangInsertAdapter extends EntityInsertionAdapter<CountryLangEntity> {
    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete a row that clashes on a unique or primary key and insert
        // this one, instead of failing.
        return "INSERT OR REPLACE INTO `CountryLangEntity` (`lang`,`country`,`show`,`isChoose`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, CountryLangEntity countryLangEntity) {
        CountryLangEntity countryLangEntity2 = countryLangEntity;
        // Null text fields bind as SQL NULL.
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
        if (countryLangEntity2.getShow() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, countryLangEntity2.getShow());
        }
        // The boolean is stored as 1 or 0; getAll turns any nonzero value back into true.
        sqlStatement.bindLong(4, countryLangEntity2.isChoose() ? 1L : 0L);
    }

    public CountryLangInsertAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
