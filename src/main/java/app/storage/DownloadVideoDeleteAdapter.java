/*
 * Lets Room delete DownloadVideo rows one entity at a time. The statement matches on videoId, and
 * bind copies that single key from the entity into the only placeholder.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase;
import com.quadevik.mitevel.video.export.data.DownloadVideo;

public final class DownloadVideoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DownloadVideoDeleteAdapter(MiteVelPublicDatabase miteVelPublicDatabase) {
        super(miteVelPublicDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `DownloadVideo` WHERE `videoId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statementAcquire, Object downloadVideo) {
        DownloadVideo downloadVideo2 = (DownloadVideo) downloadVideo;
        // A null videoId is bound as SQL NULL. Because videoId = NULL is never true in SQL, such
        // an entity deletes no row.
        if (downloadVideo2.getVideoId() == null) {
            statementAcquire.bindNull(1);
        } else {
            statementAcquire.bindString(1, downloadVideo2.getVideoId());
        }
    }
}
