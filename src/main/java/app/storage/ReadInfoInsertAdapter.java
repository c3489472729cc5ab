/*
 * Tells Room how to write one ReadInfo. bind puts orderId, newsId, time and timestamp into
 * placeholders 1 to 4, and INSERT OR REPLACE overwrites any row whose key conflicts.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.news.export.data.ReadInfo;

public final class ReadInfoInsertAdapter extends EntityInsertionAdapter {
    public ReadInfoInsertAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ReadInfo` (`orderId`,`newsId`,`time`,`timestamp`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statementAcquire, Object readInfo) {
        ReadInfo readInfo2 = (ReadInfo) readInfo;
        // The two text fields bind NULL when absent. time and timestamp are bound with bindLong
        // and have no null branch.
        if (readInfo2.getOrderId() == null) {
            statementAcquire.bindNull(1);
        } else {
            statementAcquire.bindString(1, readInfo2.getOrderId());
        }
        if (readInfo2.getNewsId() == null) {
            statementAcquire.bindNull(2);
        } else {
            statementAcquire.bindString(2, readInfo2.getNewsId());
        }
        statementAcquire.bindLong(3, readInfo2.getTime());
        statementAcquire.bindLong(4, readInfo2.getTimestamp());
    }
}
