/*
 * Stores and loads News rows through Room. saveNews hands the entity to the insert adapter inside
 * a transaction. findNews runs a parameterised SELECT and turns the first matching row back into a
 * News through its constructor. Both methods use the one RoomDatabase given to the constructor.
 * The insert adapter's column list and the argument order in findNews both follow the News table,
 * so adding a column means changing the insert adapter, the update adapter and the cursor mapping
 * here together.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.quadevik.mitevel.news.export.data.News;

import app.compat.JsonConverters;
import com.fenmero.global.locale.location.DbUtil;

public final class NewsDaoImpl implements NewsDao {
    /**
     * Shared handle for the transactions in saveNews and the query in findNews; every adapter is
     * built on this same instance.
     */
    public final RoomDatabase __db;

    public final NewsInsertAdapter __insertionAdapterOfNews;

    /**
     * The adapters are built on the same database passed in here, so their statements run on the
     * connection that this DAO's transactions open.
     */
    public NewsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNews = new NewsInsertAdapter(__db);
        new NewsDeleteAdapter(__db);
        new NewsUpdateAdapter(__db);
    }

    @Override
    public void saveNews(final News news) {
        // Room's guard against running this blocking write from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back, so nothing is committed.
        try {
            // The adapter's INSERT OR REPLACE makes this an upsert: a row clashing on a key or
            // unique column is replaced instead of raising an error.
            __insertionAdapterOfNews.insert(news);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public News findNews(final String newsId) {
        // Matches on the text newsId, not on the numeric id that the delete and update adapters
        // use.
        final String _sql = "SELECT * FROM News WHERE newsId =?";
        // The statement comes from Room's pool, sized for one argument; the finally block must
        // release it so the pooled object goes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null newsId binds SQL NULL, and since newsId = NULL is never true in SQL, that call
        // finds no row and returns null.
        if (newsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, newsId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(__db, _statement);
        try {
            // Columns are looked up by name, so the mapping does not depend on the order in which
            // SELECT * returns them.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndex(_cursor, "newsId");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndex(_cursor, "from");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
            final int _cursorIndexOfOrderTs = CursorUtil.getColumnIndex(_cursor, "orderTs");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndex(_cursor, "orderId");
            final int _cursorIndexOfDealUrl = CursorUtil.getColumnIndex(_cursor, "dealUrl");
            final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndex(_cursor, "originUrl");
            final int _cursorIndexOfShowTime = CursorUtil.getColumnIndex(_cursor, "showTime");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndex(_cursor, "likeCount");
            final int _cursorIndexOfLikeStatus = CursorUtil.getColumnIndex(_cursor, "likeStatus");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndex(_cursor, "layout");
            final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndex(_cursor, "commentNum");
            final int _cursorIndexOfIsCollection = CursorUtil.getColumnIndex(_cursor, "isCollection");
            final int _cursorIndexOfRecId = CursorUtil.getColumnIndex(_cursor, "recId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfCollectionTime = CursorUtil.getColumnIndex(_cursor, "collectionTime");
            final News _result;
            // Only the first row is read: any further rows with the same newsId are ignored, and
            // an empty result gives null.
            if (_cursor.moveToFirst()) {
                // id, time, orderTs, showTime, likeCount, likeStatus, isCollection and
                // collectionTime are read as primitives without a null check, while text columns
                // and the boxed type, layout and commentNum keep SQL NULL as Java null.
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpNewsId;
                if (_cursor.isNull(_cursorIndexOfNewsId)) {
                    _tmpNewsId = null;
                } else {
                    _tmpNewsId = _cursor.getString(_cursorIndexOfNewsId);
                }
                final String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final long _tmpOrderTs;
                _tmpOrderTs = _cursor.getLong(_cursorIndexOfOrderTs);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                final String _tmpDealUrl;
                if (_cursor.isNull(_cursorIndexOfDealUrl)) {
                    _tmpDealUrl = null;
                } else {
                    _tmpDealUrl = _cursor.getString(_cursorIndexOfDealUrl);
                }
                final String _tmpOriginUrl;
                if (_cursor.isNull(_cursorIndexOfOriginUrl)) {
                    _tmpOriginUrl = null;
                } else {
                    _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
                }
                final int _tmpShowTime;
                _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
                final int _tmpLikeCount;
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                final int _tmpLikeStatus;
                _tmpLikeStatus = _cursor.getInt(_cursorIndexOfLikeStatus);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final Integer _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
                }
                final Integer _tmpCommentNum;
                if (_cursor.isNull(_cursorIndexOfCommentNum)) {
                    _tmpCommentNum = null;
                } else {
                    _tmpCommentNum = _cursor.getInt(_cursorIndexOfCommentNum);
                }
                final int _tmpIsCollection;
                _tmpIsCollection = _cursor.getInt(_cursorIndexOfIsCollection);
                final String _tmpRecId;
                if (_cursor.isNull(_cursorIndexOfRecId)) {
                    _tmpRecId = null;
                } else {
                    _tmpRecId = _cursor.getString(_cursorIndexOfRecId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpCollectionTime;
                _tmpCollectionTime = _cursor.getLong(_cursorIndexOfCollectionTime);
                // Arguments follow the News constructor's parameter order; two adjacent values of
                // the same type swapped here would land in the wrong fields without any error.
                _result = new News(_tmpId,_tmpNewsId,_tmpFrom,_tmpCategory,_tmpTitle,_tmpImageUrl,_tmpTime,_tmpOrderTs,_tmpOrderId,_tmpDealUrl,_tmpOriginUrl,_tmpShowTime,_tmpLikeCount,_tmpLikeStatus,_tmpType,_tmpLayout,_tmpCommentNum,_tmpIsCollection,_tmpRecId,_tmpContent,_tmpCollectionTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is returned to the pool, on both the
            // normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

}
