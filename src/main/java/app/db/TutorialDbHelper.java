/*
 * Opens "mydb.db" at version 2 through SQLiteOpenHelper and creates two tables, notifications and
 * favorite, when the file is first made. A change of version in either direction drops both tables
 * and recreates them empty, so stored rows do not survive. One shared helper is kept in the static
 * field, which FavoriteDatabase fills on first use and then reuses.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TutorialDbHelper extends SQLiteOpenHelper {

    /**
     * Public and unsynchronized; callers check it for null and create the helper when it is
     * missing.
     */
    public static TutorialDbHelper instance;

    public TutorialDbHelper(Context context) {
        super(context, "mydb.db", null, DATABASE_VERSION);
    }

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 2;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it out.
        db.execSQL("CREATE TABLE notifications (" +
                "_id INTEGER PRIMARY KEY," +
                "not_title TEXT," +
                "not_message TEXT," +
                "content_url TEXT," +
                "not_status TEXT " +
                ")");

        db.execSQL("CREATE TABLE favorite (" +
                "_id INTEGER PRIMARY KEY," +
                "post_details TEXT " +
                ")");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notifications");
        db.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(db);
    }

    /**
     * Upgrading, for example from 2 to 3, drops both tables and rebuilds them the same way as a
     * downgrade, discarding every favorite and notification.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notifications");
        db.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(db);
    }
}
