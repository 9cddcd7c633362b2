/*
 * Shows the splash layout, sets child-directed ad limits and starts the ads SDK, then makes sure
 * the riddle database file exists and loads every riddle into GlobalData.riddles. The version
 * check runs first so that an app update deletes the stored database. The existence test then
 * finds it missing and restores it by copying the bundled asset. After loading, a background
 * thread waits two seconds and opens MainActivity. A failed copy ends onCreate before that thread
 * exists.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import meltetor.com.utils.Databasehelper;
import meltetor.com.utils.GlobalData;
import meltetor.com.utils.StoredData;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashActivity extends Activity {

    private Databasehelper mDBHelper;
    /**
     * Refers to this same activity; checkIsUpgrade reads and writes preferences and deletes the
     * database through it.
     */
    Context context = SplashActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mDBHelper= new Databasehelper(this);


        // Set before initialize so that later ad requests carry the child-directed tag and the G
        // content ceiling.
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Nothing waits on this callback, so the splash continues whether or not ad setup has
        // finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        checkIsUpgrade();
        if (!getApplicationContext().getDatabasePath(Databasehelper.DBNAME).exists()){
            // On a failed copy the method returns before the thread below is created, so
            // MainActivity is never opened from here.
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                return;
            }
            GlobalData.riddles=mDBHelper.getRiddlesList();
        }else {
            GlobalData.riddles=mDBHelper.getRiddlesList();
        }


        Thread thread= new Thread(){
            @Override
            public void run() {
                try {
                    // Holds the splash for 2000 ms, and finish() afterwards means Back does not
                    // return to it; an interrupt skips navigation entirely.
                    sleep(2000);

                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };thread.start();

    }

    private boolean copyDatabase(Context context) {
        try {
            int buffersize = 1024;
            // Below Android P the helper opens the database once, which creates the databases
            // folder and file that the copy then overwrites.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
                mDBHelper.getReadableDatabase();
            }

            String outFileName = context.getDatabasePath(Databasehelper.DBNAME).getPath();
            try (InputStream inputStream = context.getAssets().open(Databasehelper.DBNAME);
                 OutputStream myOutput = new FileOutputStream(outFileName)) {
                byte[] buffer = new byte[buffersize];
                int length;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((length = inputStream.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Deletes the stored database when the app version grows, so the bundled one is copied again
    public void checkIsUpgrade() {
        try {
            int verAppCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // The stored code defaults to 1: with versionCode 5 and nothing stored, 5 > 1 deletes
            // the file and stores 5, and the next launch sees 5 > 5 as false and keeps the file.
            if (verAppCode > StoredData.getAppVer(context)) {
                context.deleteDatabase(Databasehelper.DBNAME);
                System.out.println("New database is added");
                StoredData.setAppVer(context, verAppCode);
            }
        } catch (Exception e) {
        }
    }

}
