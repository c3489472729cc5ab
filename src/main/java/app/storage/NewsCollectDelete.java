/*
 * Supplies a reusable statement that deletes every NewsCollect row whose newsId equals bound
 * parameter 1; callers acquire, bind, execute and release it.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NewsCollectDelete extends SharedSQLiteStatement {
   public NewsCollectDelete(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM NewsCollect WHERE NewsCollect.newsId =?";
   }
}
