package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;

import app.model.favorite.FavoriteItem;

/**
 * Reads favorites through the shared TutorialDbHelper.instance.
 */
public class FavoriteDatabase {

    public SQLiteDatabase database;

    /**
     * Only the first context passed creates the helper. Opening the writable database may run
     * onCreate or onUpgrade.
     */
    public FavoriteDatabase(Context context) {
        if (TutorialDbHelper.instance == null) {
            TutorialDbHelper.instance = new TutorialDbHelper(context);
        }
        database = TutorialDbHelper.instance.getWritableDatabase();
    }

    /**
     * Returns every favorite row with the highest _id first. An empty table gives an empty list,
     * never null.
     */
    public ArrayList<FavoriteItem> getAllFavorites() {

        String[] projection = {
                BaseColumns._ID,
                "post_details"
        };

// How you want the results sorted in the resulting Cursor
        String sortOrder =
                BaseColumns._ID + " DESC";

        Cursor cursor = database.query(
                "favorite",           // The table to query
                projection,           // The array of columns to return (pass null to get all)
                null,                 // The columns for the WHERE clause
                null,                 // The values for the WHERE clause
                null,                 // don't group the rows
                null,                 // don't filter by row groups
                sortOrder             // The sort order
        );

        ArrayList<FavoriteItem> favorites = new ArrayList<>();

        if (cursor != null) {
            // moveToFirst is false on an empty result, so the loop body is skipped.
            if (cursor.moveToFirst()) {
                do {

                    // getColumnIndexOrThrow throws if the column is missing from the projection
                    // above.
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(
                            BaseColumns._ID));
                    String postDetails = cursor.getString(cursor.getColumnIndexOrThrow(
                            "post_details"));

                    FavoriteItem item = new FavoriteItem(id, postDetails);
                    favorites.add(item);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return favorites;
    }
}
