/*
 * Updates NewsCollect rows located by their id, setting all three columns from the given
 * NewsCollect. UPDATE OR ABORT makes a constraint violation fail the statement instead of
 * replacing other rows.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.quadevik.mitevel.news.export.data.NewsCollect;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NewsCollectUpdate extends EntityDeletionOrUpdateAdapter {
   public NewsCollectUpdate(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `NewsCollect` SET `id` = ?,`newsId` = ?,`collectionTime` = ? WHERE `id` = ?";
   }

   protected void bind(SupportSQLiteStatement statement, NewsCollect collect) {
      // Slots 1 to 3 fill the SET clause in column order; a null newsId is bound as SQL NULL.
      statement.bindLong(1, collect.getId());
      if (collect.getNewsId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, collect.getNewsId());
      }

      statement.bindLong(3, collect.getCollectionTime());
      // Slot 4 feeds the WHERE clause with the same id already bound to slot 1, so the id never
      // changes and only newsId and collectionTime are rewritten.
      statement.bindLong(4, collect.getId());
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Casts the untyped entity to NewsCollect; any other type throws ClassCastException.
      this.bind(statement, (NewsCollect)entity);
   }
}
