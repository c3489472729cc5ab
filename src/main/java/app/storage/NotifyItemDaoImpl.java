/*
 * Stores, removes and reads NewsNotifyItem rows through Room. replaceNotifyItems writes a list
 * through the insert adapter in one transaction, and deleteNotifyItem removes rows by newsId
 * through the delete adapter. getNotifyItems queries the table newest-first by createdTime and
 * maps each row to an object. Both write methods run begin, work, mark successful, end, so a
 * failure leaves the table as it was.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.quadevik.mitevel.news.export.data.NewsNotifyItem;

import java.util.ArrayList;

import app.compat.JsonConverters;
import com.fenmero.global.locale.location.DbUtil;

public final class NotifyItemDaoImpl implements NewsNotifyDao {
    public final RoomDatabase __db;

    public final NotifyItemInsertAdapter __insertionAdapterOfNewsNotifyItem;

    public final NotifyItemDeleteAdapter __deletionAdapterOfNewsNotifyItem;

    public NotifyItemDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewsNotifyItem = new NotifyItemInsertAdapter(__db);
        this.__deletionAdapterOfNewsNotifyItem = new NotifyItemDeleteAdapter(__db);
    }

    @Override
    public void deleteNotifyItem(final NewsNotifyItem notifyItem) {
        // Room's guard against running this blocking write from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the item's newsId and runs the DELETE; the affected-row count it
            // returns is discarded, so deleting an absent item is silent.
            __deletionAdapterOfNewsNotifyItem.handle(notifyItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceNotifyItems(final ArrayList<NewsNotifyItem> items) {
        // Room's guard against running this blocking write from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The INSERT OR REPLACE runs once per item on one compiled statement. Because the
            // whole loop sits in the transaction, a failure part-way rolls back items already
            // written. Items clashing on a key leave the later one in the list. An empty list
            // commits an empty transaction.
            __insertionAdapterOfNewsNotifyItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<NewsNotifyItem> getNotifyItems() {
        // Sorted by createdTime descending so the first row is the newest; the LIMIT value is a
        // bound parameter.
        final String _sql = "SELECT * FROM NewsNotifyItem  ORDER BY createdTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The limit is bound to 1, so the returned list holds at most the single newest item, or
        // nothing when the table is empty.
        _statement.bindLong(_argIndex, 1);
        __db.assertNotSuspendingTransaction();
        // Room's guard is checked first, then the query runs on the shared database.
        final Cursor _cursor = DbUtil.query(__db, _statement);
        try {
            // Columns are looked up by name, so the mapping does not depend on the order in which
            // SELECT * returns them.
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndex(_cursor, "newsId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfImg = CursorUtil.getColumnIndex(_cursor, "img");
            final int _cursorIndexOfGoto = CursorUtil.getColumnIndex(_cursor, "goto");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndex(_cursor, "extra");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfIsSound = CursorUtil.getColumnIndex(_cursor, "isSound");
            final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor, "createdTime");
            final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndex(_cursor, "isVibrate");
            final int _cursorIndexOfIsSilent = CursorUtil.getColumnIndex(_cursor, "isSilent");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(_cursor, "msgId");
            final int _cursorIndexOfMsgRecId = CursorUtil.getColumnIndex(_cursor, "msgRecId");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndex(_cursor, "msgType");
            final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndex(_cursor, "msgTime");
            final int _cursorIndexOfMsgLabel = CursorUtil.getColumnIndex(_cursor, "msgLabel");
            // getCount sizes the list up front. The cursor starts before the first row, so
            // moveToNext visits each row once and the loop is skipped when there are none.
            final ArrayList<NewsNotifyItem> _result = new ArrayList<NewsNotifyItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpNewsId;
                if (_cursor.isNull(_cursorIndexOfNewsId)) {
                    _tmpNewsId = null;
                } else {
                    _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpImg;
                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _tmpImg = null;
                } else {
                    _tmpImg = _cursor.getString(_cursorIndexOfImg);
                }
                final String _tmpGoto;
                if (_cursor.isNull(_cursorIndexOfGoto)) {
                    _tmpGoto = null;
                } else {
                    _tmpGoto = _cursor.getString(_cursorIndexOfGoto);
                }
                final String _tmpExtra;
                if (_cursor.isNull(_cursorIndexOfExtra)) {
                    _tmpExtra = null;
                } else {
                    _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
                }
                // type, state, createdTime and the msgId, msgType and msgTime numbers are read as
                // primitives without a null check.
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpIsSound;
                final int _tmpIsSoundValue;
                _tmpIsSoundValue = _cursor.getInt(_cursorIndexOfIsSound);
                // Booleans are stored as integers, and any non-zero value reads as true: 1 gives
                // true and 0 gives false, matching the 1/0 the insert adapter writes.
                _tmpIsSound = _tmpIsSoundValue != 0;
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                final boolean _tmpIsVibrate;
                final int _tmpIsVibrateValue;
                _tmpIsVibrateValue = _cursor.getInt(_cursorIndexOfIsVibrate);
                _tmpIsVibrate = _tmpIsVibrateValue != 0;
                final boolean _tmpIsSilent;
                final int _tmpIsSilentValue;
                _tmpIsSilentValue = _cursor.getInt(_cursorIndexOfIsSilent);
                _tmpIsSilent = _tmpIsSilentValue != 0;
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final String _tmpMsgRecId;
                if (_cursor.isNull(_cursorIndexOfMsgRecId)) {
                    _tmpMsgRecId = null;
                } else {
                    _tmpMsgRecId = _cursor.getString(_cursorIndexOfMsgRecId);
                }
                final long _tmpMsgType;
                _tmpMsgType = _cursor.getLong(_cursorIndexOfMsgType);
                final long _tmpMsgTime;
                _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
                final String _tmpMsgLabel;
                if (_cursor.isNull(_cursorIndexOfMsgLabel)) {
                    _tmpMsgLabel = null;
                } else {
                    _tmpMsgLabel = _cursor.getString(_cursorIndexOfMsgLabel);
                }
                // Arguments follow the NewsNotifyItem constructor's parameter order; swapping two
                // same-typed values here would compile but fill the wrong fields.
                final NewsNotifyItem _item = new NewsNotifyItem(_tmpNewsId,_tmpTitle,_tmpImg,_tmpGoto,_tmpExtra,_tmpType,_tmpIsSound,_tmpState,_tmpCreatedTime,_tmpIsVibrate,_tmpIsSilent,_tmpMsgId,_tmpMsgRecId,_tmpMsgType,_tmpMsgTime,_tmpMsgLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, on both the normal and
            // the exception path.
            _cursor.close();
            _statement.release();
        }
    }

}
