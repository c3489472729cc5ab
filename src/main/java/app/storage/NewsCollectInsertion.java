/*
 * Writes NewsCollect rows: its id, newsId and collectionTime are bound to an INSERT OR REPLACE, so
 * a row conflicting with an existing unique key replaces it instead of raising an error.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quadevik.mitevel.news.export.data.NewsCollect;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsCollectInsertion extends EntityInsertionAdapter {
   public NewsCollectInsertion(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `NewsCollect` (`id`,`newsId`,`collectionTime`) VALUES (?,?,?)";
   }

   /**
    * Parameter slots are 1-based and follow the column list order: id, newsId, collectionTime. A
    * null newsId is bound as SQL NULL.
    */
   protected void bind(SupportSQLiteStatement statement, NewsCollect collect) {
      statement.bindLong(1, collect.getId());
      if (collect.getNewsId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, collect.getNewsId());
      }

      statement.bindLong(3, collect.getCollectionTime());
   }

   /**
    * The untyped entry point casts to NewsCollect, so passing any other entity type throws
    * ClassCastException.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      this.bind(statement, (NewsCollect)entity);
   }
}
