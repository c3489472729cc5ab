/*
 * Reusable parameterless statement that removes every CountryLangEntity row;
 * CountryLangDaoImpl.deleteAll acquires it, runs it in a transaction and releases it.
 */
package app.storage;

import androidx.room.SharedSQLiteStatement;

import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;

public final class CountryLangDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CountryLangEntity";
    }

    public CountryLangDeleteAllQuery(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }
}
