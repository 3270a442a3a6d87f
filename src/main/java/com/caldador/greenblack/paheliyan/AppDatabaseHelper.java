/*
 * Installs the bundled paheliya.sqlite asset as the app's database on first run. If no file exists
 * at the databases path, the asset is copied byte for byte over it; on later runs the file is
 * found and nothing happens.
 */
package com.caldador.greenblack.paheliyan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    private static String databaseName = "paheliya.sqlite";

    private final Context context;
    private String databasePath;

    public AppDatabaseHelper(Context context){
        super(context, databaseName, null, 1);
        this.context = context;
        // getParent of the database file gives its directory, so databasePath ends with a slash
        // and databasePath plus databaseName is the full file path.
        this.databasePath = context.getDatabasePath(databaseName).getParent()+"/";
    }

    public void copyDatabaseIfNeeded() throws  IOException{
        boolean dbExist = databaseExists();
        if(!dbExist){
            // Opening the database first creates the databases directory, so the FileOutputStream
            // below has somewhere to write. It is closed again before the copy overwrites the file.
            this.getReadableDatabase().close();
            try{
                copyDatabase();
            }catch (IOException e){
                // The IOException is rethrown as an Error, which a caller's catch of IOException
                // does not catch.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean databaseExists() {
        File dbFile = new File(databasePath+databaseName);
        return dbFile.exists();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void copyDatabase() throws  IOException{
        InputStream input = context.getAssets().open(databaseName);
        String outputFileName = databasePath + databaseName;
        OutputStream output = new FileOutputStream(outputFileName);

        byte[] buffer = new byte[1024];

        int length;

        try{
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes just read into the 1024-byte buffer.
            while ((length = input.read(buffer)) > 0){
                output.write(buffer, 0, length);
            }

            output.flush();
        }finally {
            output.close();
            input.close();
        }
    }

}
