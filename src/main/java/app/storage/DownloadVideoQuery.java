/*
 * Reads rows from the database into a list of DownloadVideo objects, packaged as a Callable so a
 * caller can hand the work to whatever invokes call(). The owning DAO supplies the RoomDatabase,
 * and the constructor receives a query that is already prepared. call() runs that query, maps each
 * cursor row column by column into one DownloadVideo, and closes the cursor on the way out. The
 * query object is released only in finalize, so it stays usable across repeated call() invocations
 * until this object is garbage collected.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.compat.JsonConverters;

import com.quadevik.mitevel.video.export.data.DownloadVideo;
import com.quadevik.mitevel.video.export.data.VideoRates;
import com.quadevik.mitevel.video.export.data.VideoThumbnail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DownloadVideoQuery implements Callable<List<DownloadVideo>> {
    /**
     * Used only to reach its __db database; the query is not built here.
     */
    public final DownloadVideoDaoImpl dao;
    /**
     * Bound query supplied by the caller; call() never releases it, only finalize does.
     */
    public final RoomSQLiteQuery query;

    public DownloadVideoQuery(DownloadVideoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<DownloadVideo> call() throws Exception {
        int videoIdIndex;
        int fromIndex;
        int categoryIndex;
        int descriptionIndex;
        int thumbnailIndex;
        int ratesIndex;
        int timeIndex;
        int durationIndex;
        int sizeIndex;
        int widthIndex;
        int heightIndex;
        int showTimeIndex;
        int m3u8UrlIndex;
        int downloadUrlIndex;
        int urlIndex;
        int headersIndex;
        int sourceTypeIndex;
        int sourceUrlIndex;
        int sourceIdIndex;
        int likeCountIndex;
        int likeStatusIndex;
        int recIdIndex;
        int createTimeIndex;
        int stateIndex;
        int underEditIndex;
        boolean underEdit;
        DownloadVideoDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.__db;
        RoomSQLiteQuery roomQuery = this.query;
        // maybeCopy false reads the cursor directly instead of copying it into memory first, and
        // null means no cancellation signal is attached.
        Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
        // The try/finally closes the cursor whether mapping finishes or throws partway through.
        try {
            // Every column name is resolved once, before any row is read, so the loop reads by
            // index; if the result lacks any of these columns, getColumnIndexOrThrow throws here
            // and nothing is mapped.
            videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            ratesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rates");
            timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
            m3u8UrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m3u8Url");
            downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadUrl");
            urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            headersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headers");
            sourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceType");
            sourceUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceURL");
            sourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceId");
            likeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            likeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likeStatus");
            recIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recId");
            createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            underEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "underEdit");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int currentOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentOffset");
            int totalLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalLength");
            int storeUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeUri");
            // Capacity is sized to the row count, and an empty result yields an empty list rather
            // than null.
            ArrayList videos = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java
                // null.
                String videoId = cursor.isNull(videoIdIndex) ? null : cursor.getString(videoIdIndex);
                String from = cursor.isNull(fromIndex) ? null : cursor.getString(fromIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String thumbnailJson = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String ratesJson = cursor.isNull(ratesIndex) ? null : cursor.getString(ratesIndex);
                // JSON columns are decoded only when non-null; a NULL thumbnail or rates column
                // gives a null field without calling the converter.
                VideoThumbnail videoThumbnail = thumbnailJson == null ? null : JsonConverters.toVideoThumbnail(thumbnailJson);
                VideoRates videoRates = ratesJson == null ? null : JsonConverters.toVideoRates(ratesJson);
                // Numeric columns are read directly with no NULL check.
                long time = cursor.getLong(timeIndex);
                long duration = cursor.getLong(durationIndex);
                long size = cursor.getLong(sizeIndex);
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                int showTime = cursor.getInt(showTimeIndex);
                String m3u8Url = cursor.isNull(m3u8UrlIndex) ? null : cursor.getString(m3u8UrlIndex);
                String downloadUrl = cursor.isNull(downloadUrlIndex) ? null : cursor.getString(downloadUrlIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String headersJson = cursor.isNull(headersIndex) ? null : cursor.getString(headersIndex);
                // Unlike thumbnail and rates, headers go to the converter even when the column is
                // NULL, and the result is required to be non-null.
                Map headers = JsonConverters.toStringMap(headersJson);
                // A null map aborts the whole call: the exception leaves the loop, finally closes
                // the cursor, and no partial list reaches the caller.
                if (headers == null) {
                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                }
                int sourceType = cursor.getInt(sourceTypeIndex);
                String sourceUrl = cursor.isNull(sourceUrlIndex) ? null : cursor.getString(sourceUrlIndex);
                String sourceId = cursor.isNull(sourceIdIndex) ? null : cursor.getString(sourceIdIndex);
                int likeCount = cursor.getInt(likeCountIndex);
                int likeStatus = cursor.getInt(likeStatusIndex);
                String recId = cursor.isNull(recIdIndex) ? null : cursor.getString(recIdIndex);
                long createTime = cursor.getLong(createTimeIndex);
                int state = cursor.getInt(stateIndex);
                // underEdit is stored as an integer; any nonzero value such as 1 or -1 maps to
                // true, and only 0 maps to false.
                if (cursor.getInt(underEditIndex) != 0) {
                    underEdit = true;
                } else {
                    underEdit = false;
                }
                int status = cursor.getInt(statusIndex);
                long currentOffset = cursor.getLong(currentOffsetIndex);
                long totalLength = cursor.getLong(totalLengthIndex);
                String storeUri = cursor.isNull(storeUriIndex) ? null : cursor.getString(storeUriIndex);
                // Arguments are passed by position, so their order must match the DownloadVideo
                // constructor; swapping two values of the same type, such as width and height,
                // would still compile but would put each value in the other's field.
                videos.add(new DownloadVideo(videoId, from, category, description, videoThumbnail, videoRates, time, duration, size, width, height, showTime, m3u8Url, downloadUrl, url, headers, sourceType, sourceUrl, sourceId, likeCount, likeStatus, recId, createTime, state, underEdit, status, currentOffset, totalLength, storeUri));
            }
            // Returning inside try still runs the finally block, so the cursor is closed before
            // the caller receives the list.
            return videos;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing here returns the query to Room's shared pool; because this runs only on garbage
     * collection, nothing else may release the query while this Callable can still be called.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
