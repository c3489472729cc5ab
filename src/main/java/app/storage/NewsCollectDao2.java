/*
 * Saves, deletes and reads a user's collected news through a Room database. Saving inserts or
 * replaces a NewsCollect row inside a transaction, and deleting removes NewsCollect rows by news
 * id through a reusable shared statement. The three reads join NewsCollect with News and map each
 * result row to a full News object. List reads are ordered by NewsCollect.collectionTime, newest
 * first, and capped at ten rows, and getNewsByTime continues that order strictly below a given
 * time, which allows page-by-page loading. Each read acquires a pooled query, opens a cursor,
 * looks up columns by name, and closes the cursor and releases the query in a finally block even
 * when mapping throws.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.compat.JsonConverters;
import com.quadevik.mitevel.news.export.data.News;
import com.quadevik.mitevel.news.export.data.NewsCollect;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Blocking implementation of NewsCollectDao: every method runs synchronously on the calling thread
 * against the single database passed to the constructor.
 */
public final class NewsCollectDao2 implements NewsCollectDao {
   public final RoomDatabase database;
   /**
    * Writes through INSERT OR REPLACE, so saving a collect that conflicts with an existing row's
    * unique key overwrites that row instead of failing.
    */
   public final NewsCollectInsertion insertAdapter;
   /**
    * A shared, reusable compiled DELETE; each use must pair acquire with release, as deleteCollect
    * does, or later callers cannot reuse the cached statement.
    */
   public final NewsCollectDelete deleteStatement;

   /**
    * All adapters receive the same database, so their statements run in the transactions this
    * class opens on it.
    */
   public NewsCollectDao2(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new NewsCollectInsertion(database);
      // the update adapter is built but not kept
      new NewsCollectUpdate(database);
      this.deleteStatement = new NewsCollectDelete(database);
   }

   @Override
   public void saveCollect(NewsCollect collect) {
      // Fails fast if called inside a coroutine-based transaction, where a blocking DAO call is
      // not allowed.
      this.database.assertNotSuspendingTransaction();
      // The insert runs in its own transaction; setTransactionSuccessful is reached only if insert
      // did not throw, so endTransaction in finally commits on success and rolls back otherwise.
      this.database.beginTransaction();
      try {
         this.insertAdapter.insert(collect);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void deleteCollect(String newsId) {
      this.database.assertNotSuspendingTransaction();
      // Acquires the shared statement; it is released in the finally block below, after the
      // transaction ends, so the next caller can reuse it.
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      // A null id binds SQL NULL, and since "newsId = NULL" is never true in SQL, deleting with
      // null removes no rows.
      if (newsId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, newsId);
      }

      // The transaction opens only after binding, so a failure during execute rolls back the
      // delete.
      this.database.beginTransaction();

      try {
         statement.execute();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteStatement.release(statement);
      }

   }

   @Override
   public ArrayList getAllCollects() {
      // The second argument is the number of bind parameters, zero here. Rows come newest first by
      // NewsCollect.collectionTime, at most ten, so this is the first page.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT News.* FROM NewsCollect INNER JOIN News ON NewsCollect.newsId = News.newsId ORDER BY NewsCollect.collectionTime DESC LIMIT 10", 0);
      this.database.assertNotSuspendingTransaction();
      // The cursor is not copied into memory (false), so it stays tied to the database until
      // closed in the finally block.
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow throws
         // if the result lacks a column. Only News.* is selected, so every name here, including
         // collectionTime, must be a column of the News table itself.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsId");
         int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
         int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int orderTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderTs");
         int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
         int dealUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealUrl");
         int originUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originUrl");
         int showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
         int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
         int likeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeStatus");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int layoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "layout");
         int commentNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentNum");
         int isCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollection");
         int recIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recId");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int collectionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionTime");
         // Sized to the row count, at most ten here; an empty result yields an empty list, never
         // null.
         ArrayList result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Primitive fields (id, time, orderTs, showTime, likeCount, likeStatus, isCollection,
            // collectionTime) are read with no null check. Text and Integer fields check isNull
            // first, so SQL NULL becomes Java null instead of 0 or a default.
            long id = cursor.getLong(idIndex);
            String newsId;
            if (cursor.isNull(newsIdIndex)) {
               newsId = null;
            } else {
               newsId = cursor.getString(newsIdIndex);
            }

            String from;
            if (cursor.isNull(fromIndex)) {
               from = null;
            } else {
               from = cursor.getString(fromIndex);
            }

            String category;
            if (cursor.isNull(categoryIndex)) {
               category = null;
            } else {
               category = cursor.getString(categoryIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String imageUrl;
            if (cursor.isNull(imageUrlIndex)) {
               imageUrl = null;
            } else {
               imageUrl = cursor.getString(imageUrlIndex);
            }

            long time = cursor.getLong(timeIndex);
            long orderTs = cursor.getLong(orderTsIndex);
            String orderId;
            if (cursor.isNull(orderIdIndex)) {
               orderId = null;
            } else {
               orderId = cursor.getString(orderIdIndex);
            }

            String dealUrl;
            if (cursor.isNull(dealUrlIndex)) {
               dealUrl = null;
            } else {
               dealUrl = cursor.getString(dealUrlIndex);
            }

            String originUrl;
            if (cursor.isNull(originUrlIndex)) {
               originUrl = null;
            } else {
               originUrl = cursor.getString(originUrlIndex);
            }

            int showTime = cursor.getInt(showTimeIndex);
            int likeCount = cursor.getInt(likeCountIndex);
            int likeStatus = cursor.getInt(likeStatusIndex);
            // Boxed Integer keeps NULL distinct from 0; type, layout and commentNum follow this
            // rule.
            Integer type;
            if (cursor.isNull(typeIndex)) {
               type = null;
            } else {
               type = cursor.getInt(typeIndex);
            }

            Integer layout;
            if (cursor.isNull(layoutIndex)) {
               layout = null;
            } else {
               layout = cursor.getInt(layoutIndex);
            }

            Integer commentNum;
            if (cursor.isNull(commentNumIndex)) {
               commentNum = null;
            } else {
               commentNum = cursor.getInt(commentNumIndex);
            }

            int isCollection = cursor.getInt(isCollectionIndex);
            String recId;
            if (cursor.isNull(recIdIndex)) {
               recId = null;
            } else {
               recId = cursor.getString(recIdIndex);
            }

            String content;
            if (cursor.isNull(contentIndex)) {
               content = null;
            } else {
               content = cursor.getString(contentIndex);
            }

            long collectionTime = cursor.getLong(collectionTimeIndex);
            // Arguments are positional and must follow the News constructor's parameter order;
            // swapping two same-typed values, such as time and orderTs, would still compile but
            // store the values in the wrong fields.
            result.add(new News(id, newsId, from, category, title, imageUrl, time, orderTs, orderId, dealUrl, originUrl, showTime, likeCount, likeStatus, type, layout, commentNum, isCollection, recId, content, collectionTime));
         }

         ArrayList list = result;
         return list;
      } finally {
         // Closing the cursor comes before release; release returns the query object to Room's
         // pool, so it must not be touched afterwards.
         cursor.close();
         query.release();
      }
   }

   // next page of collected news, collected before the given time
   @Override
   public ArrayList getNewsByTime(long beforeTime) {
      // Filters on NewsCollect.collectionTime with a strict "<". For example, beforeTime 1700
      // returns up to ten rows with collection times 1699 or lower, newest first, and excludes a
      // row at exactly 1700.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT News.* FROM  NewsCollect INNER JOIN News ON NewsCollect.newsId = News.newsId WHERE NewsCollect.collectionTime <? ORDER BY NewsCollect.collectionTime DESC LIMIT 10", 1);
      // Bind indexes are 1-based; index 1 is the single "?" in the WHERE clause.
      query.bindLong(1, beforeTime);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         // The mapping matches getAllCollects column for column; a change to the News columns must
         // be made in all three readers.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsId");
         int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
         int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int orderTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderTs");
         int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
         int dealUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealUrl");
         int originUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originUrl");
         int showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
         int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
         int likeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeStatus");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int layoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "layout");
         int commentNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentNum");
         int isCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollection");
         int recIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recId");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int collectionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionTime");
         // An empty list means no collected rows older than beforeTime remain, which signals the
         // end of paging.
         ArrayList result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String newsId;
            if (cursor.isNull(newsIdIndex)) {
               newsId = null;
            } else {
               newsId = cursor.getString(newsIdIndex);
            }

            String from;
            if (cursor.isNull(fromIndex)) {
               from = null;
            } else {
               from = cursor.getString(fromIndex);
            }

            String category;
            if (cursor.isNull(categoryIndex)) {
               category = null;
            } else {
               category = cursor.getString(categoryIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String imageUrl;
            if (cursor.isNull(imageUrlIndex)) {
               imageUrl = null;
            } else {
               imageUrl = cursor.getString(imageUrlIndex);
            }

            long time = cursor.getLong(timeIndex);
            long orderTs = cursor.getLong(orderTsIndex);
            String orderId;
            if (cursor.isNull(orderIdIndex)) {
               orderId = null;
            } else {
               orderId = cursor.getString(orderIdIndex);
            }

            String dealUrl;
            if (cursor.isNull(dealUrlIndex)) {
               dealUrl = null;
            } else {
               dealUrl = cursor.getString(dealUrlIndex);
            }

            String originUrl;
            if (cursor.isNull(originUrlIndex)) {
               originUrl = null;
            } else {
               originUrl = cursor.getString(originUrlIndex);
            }

            int showTime = cursor.getInt(showTimeIndex);
            int likeCount = cursor.getInt(likeCountIndex);
            int likeStatus = cursor.getInt(likeStatusIndex);
            Integer type;
            if (cursor.isNull(typeIndex)) {
               type = null;
            } else {
               type = cursor.getInt(typeIndex);
            }

            Integer layout;
            if (cursor.isNull(layoutIndex)) {
               layout = null;
            } else {
               layout = cursor.getInt(layoutIndex);
            }

            Integer commentNum;
            if (cursor.isNull(commentNumIndex)) {
               commentNum = null;
            } else {
               commentNum = cursor.getInt(commentNumIndex);
            }

            int isCollection = cursor.getInt(isCollectionIndex);
            String recId;
            if (cursor.isNull(recIdIndex)) {
               recId = null;
            } else {
               recId = cursor.getString(recIdIndex);
            }

            String content;
            if (cursor.isNull(contentIndex)) {
               content = null;
            } else {
               content = cursor.getString(contentIndex);
            }

            long collectionTime = cursor.getLong(collectionTimeIndex);
            // Same positional argument order as in getAllCollects.
            result.add(new News(id, newsId, from, category, title, imageUrl, time, orderTs, orderId, dealUrl, originUrl, showTime, likeCount, likeStatus, type, layout, commentNum, isCollection, recId, content, collectionTime));
         }

         ArrayList list = result;
         return list;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public News getNewsById(String newsId) {
      // The inner join means a news id that exists in News but has no NewsCollect row yields null,
      // so a non-null result means the item is collected.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT News.* FROM NewsCollect INNER JOIN News ON NewsCollect.newsId = News.newsId WHERE NewsCollect.newsId =?", 1);
      // Binding null makes the comparison "= NULL", which matches nothing, so the method returns
      // null.
      if (newsId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, newsId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      News news;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int newsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsId");
         int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
         int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
         int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
         int orderTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderTs");
         int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
         int dealUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dealUrl");
         int originUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originUrl");
         int showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
         int likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
         int likeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeStatus");
         int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int layoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "layout");
         int commentNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentNum");
         int isCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollection");
         int recIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recId");
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
         int collectionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionTime");
         // Stays null when the cursor is empty, which is the not-found result returned below.
         news = null;
         // Only the first row is mapped; any further rows matching the same newsId are ignored.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String rowNewsId;
            if (cursor.isNull(newsIdIndex)) {
               rowNewsId = null;
            } else {
               rowNewsId = cursor.getString(newsIdIndex);
            }

            String from;
            if (cursor.isNull(fromIndex)) {
               from = null;
            } else {
               from = cursor.getString(fromIndex);
            }

            String category;
            if (cursor.isNull(categoryIndex)) {
               category = null;
            } else {
               category = cursor.getString(categoryIndex);
            }

            String title;
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            String imageUrl;
            if (cursor.isNull(imageUrlIndex)) {
               imageUrl = null;
            } else {
               imageUrl = cursor.getString(imageUrlIndex);
            }

            long time = cursor.getLong(timeIndex);
            long orderTs = cursor.getLong(orderTsIndex);
            String orderId;
            if (cursor.isNull(orderIdIndex)) {
               orderId = null;
            } else {
               orderId = cursor.getString(orderIdIndex);
            }

            String dealUrl;
            if (cursor.isNull(dealUrlIndex)) {
               dealUrl = null;
            } else {
               dealUrl = cursor.getString(dealUrlIndex);
            }

            String originUrl;
            if (cursor.isNull(originUrlIndex)) {
               originUrl = null;
            } else {
               originUrl = cursor.getString(originUrlIndex);
            }

            int showTime = cursor.getInt(showTimeIndex);
            int likeCount = cursor.getInt(likeCountIndex);
            int likeStatus = cursor.getInt(likeStatusIndex);
            Integer type;
            if (cursor.isNull(typeIndex)) {
               type = null;
            } else {
               type = cursor.getInt(typeIndex);
            }

            Integer layout;
            if (cursor.isNull(layoutIndex)) {
               layout = null;
            } else {
               layout = cursor.getInt(layoutIndex);
            }

            Integer commentNum;
            if (cursor.isNull(commentNumIndex)) {
               commentNum = null;
            } else {
               commentNum = cursor.getInt(commentNumIndex);
            }

            int isCollection = cursor.getInt(isCollectionIndex);
            String recId;
            if (cursor.isNull(recIdIndex)) {
               recId = null;
            } else {
               recId = cursor.getString(recIdIndex);
            }

            String content;
            if (cursor.isNull(contentIndex)) {
               content = null;
            } else {
               content = cursor.getString(contentIndex);
            }

            long collectionTime = cursor.getLong(collectionTimeIndex);
            // The local is named rowNewsId so the value read from the row does not shadow the
            // newsId parameter.
            news = new News(id, rowNewsId, from, category, title, imageUrl, time, orderTs, orderId, dealUrl, originUrl, showTime, likeCount, likeStatus, type, layout, commentNum, isCollection, recId, content, collectionTime);
         }
      } finally {
         cursor.close();
         query.release();
      }

      // Returned after the finally block, so the cursor is already closed and the query released
      // whether or not a row was found.
      return news;
   }
}
