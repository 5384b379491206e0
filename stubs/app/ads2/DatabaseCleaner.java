// Stand-in for the Google Mobile Ads SDK's internal DatabaseCleaner, which no registry serves: only what the files call.
package app.ads2;

public class DatabaseCleaner {
    public static void execute(android.database.sqlite.SQLiteDatabase database, String time) {
    }
}
