/*
 * Wraps the riddle SQLite file copied from assets and reads all of its rows into Riddle objects,
 * opening the file directly by path for each read and closing it afterwards.
 */
package meltetor.com.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class Databasehelper extends SQLiteOpenHelper {

    public static final String DBNAME="riddlesgamedb.db";
    private SQLiteDatabase mDatabase;
    private Context mContext;

    public Databasehelper(Context context) {
        super(context, DBNAME, null, 1);
        mContext=context;
    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // Reuses a handle that is still open; otherwise opens the existing file read-write, which
        // throws if the file was never copied.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if (mDatabase != null){
            mDatabase.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    public ArrayList<Riddle> getRiddlesList() {
        ArrayList<Riddle> riddles = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM riddles", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 0 becomes the riddle text and column 1 the answer; an empty table puts the
            // cursor after the last row at once and returns an empty list.
            riddles.add(new Riddle(cursor.getString(0), cursor.getString(1)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return riddles;
    }

}
