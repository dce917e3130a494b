/*
 * Application subclass that sets up process-wide services when the app starts and offers a few
 * helpers to the rest of the app. attachBaseContext installs MultiDex first, then onCreate stores
 * the instance in a static field and initializes swipe-back handling, networking, the LitePal
 * database and a Umeng pre-initialization. The helpers copy text to the clipboard and build public
 * storage paths, creating a subfolder named after the app_name string where needed.
 */
package com.ralmeria.lines.rone;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.ralmeria.lines.rone.ad.AdConfig;
import com.ralmeria.lines.rone.util.FileUtils;
import com.ralmeria.lines.rone.util.NetworkInit;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null if called before the application
     * object is created.
     */
    private static App instance;
    public static App getInstance() {
        return instance;
    }

    /**
     * Replaces the current primary clip with a plain-text clip labelled "text", then shows a short
     * confirmation toast.
     */
    public void copyToClipboard(String txt) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clpd = ClipData.newPlainText("text",txt);
        cmb.setPrimaryClip(clpd);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // attachBaseContext runs before onCreate, so classes in secondary dex files are loadable
        // by the time the initializers below run.
        MultiDex.install(this);
    }


    /**
     * The result is the public Downloads path plus "/" and the app name; the outcome of
     * ensureDirectory is only printed, and the path is returned either way.
     */
    public String getDownloadPath(){
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) .getAbsolutePath()+"/"+getText(R.string.app_name);
        System.out.println(FileUtils.ensureDirectory(dir));
        return dir;
    }

    /**
     * Returns the parent of the public Pictures directory, not the Pictures directory itself.
     */
    public File getPicturesRoot(){
        return  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile();
    }

    public String getMoviesPath(){
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) .getAbsolutePath()+"/"+getText(R.string.app_name);
        System.out.println(FileUtils.ensureDirectory(dir));
        return dir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library initializations so the static accessor is non-null from here on.
        instance = this;
        QMUISwipeBackActivityManager.init(this);
        NetworkInit.initNetwork(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.app_channel));
    }
}
