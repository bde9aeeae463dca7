/*
 * Loads the native all_in_one library once per process, preferring an upgraded copy over the
 * bundled one. loadConfig picks an info file in the root path's Ali_RTC_INFO folder and restores
 * the saved state from the dyLoadSp preferences into the shared upgradeState. It then lets the
 * info file override the versions, tries the upgraded copy and falls back to AlivcNativeLoader.
 * The upgraded copy is tried only while joined, upgraded and a non-empty upgrade version are all
 * set and fewer than three crash entries exist.
 */
package com.alivc.rtc.dynamicload;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alivc.rtc.utils.ALog;
import com.alivc.rtc.utils.FileUtils;
import com.alivc.rtc.utils.PathUtils;
import com.aliyun.common.AlivcNativeLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLoader {
    private static final String TAG = "AbstractNativeLoader";
    public static String libDir;
    /**
     * Upgraded libraries are skipped once the Ali_RTC_Crash folder holds this many entries or
     * more.
     */
    private static final int MAX_CRASH_COUNT = 3;
    /**
     * Shared state read and written by every load step; restoreState refills it on each loadConfig
     * call.
     */
    public static SelectionCallback upgradeState = new SelectionCallback();
    /**
     * Set after the first successful load, so later loadConfig calls refresh the state but load
     * nothing.
     */
    public static boolean loaded = false;

    public static boolean loadConfig(Context context, String config) {
        Context app = context.getApplicationContext();
        String rootPath = PathUtils.getRootPath(app);
        if (rootPath != null) {
            String path = "";
            String extraPath;
            // A missing key or malformed JSON is swallowed and leaves path empty, so the default
            // name is searched; {"user_specified_appid":"42"} searches for a name containing
            // VIDEO_INFO_42.
            if (!config.isEmpty()) {
                try {
                    JSONObject obj = new JSONObject(config);
                    path = obj.getString("user_specified_appid");
                } catch (JSONException e) {
                }
            }
            if(path.isEmpty()) {
                extraPath = findFile(rootPath + "/Ali_RTC_INFO", "VIDEO_INFO");
            }
            else {
                extraPath = findFile(rootPath +"/Ali_RTC_INFO", "VIDEO_INFO_" + path);
            }
            // Restoring first lets versions from the info file win; if the file is absent or lacks
            // "upgrade", the saved versions stay.
            restoreState(app, upgradeState);
            readUpgradeInfo(extraPath, upgradeState);
            if(!loaded) {
                loaded = tryLoadLibrary(context.getApplicationContext(), "all_in_one", upgradeState);
                if(loaded) {
                    reportLoad(context.getApplicationContext());
                }
            }
            // True only means a root path existed, not that the library loaded.
            return true;
        }
        return false;
    }

    public static String readStream(InputStream inputStream) throws Exception {
        // Uses the platform default charset, and every line, including the last, gets a trailing
        // newline.
        InputStreamReader reader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = bufferedReader.readLine()) != null) {
            builder.append(line);
            builder.append("\n");
        }
        bufferedReader.close();
        return builder.toString();
    }

    public static String readFile(String fileName) throws Exception {
        File file = new File(fileName);
        FileInputStream input = new FileInputStream(file);
        String content = readStream(input);
        input.close();
        return content;
    }

    private static void reportLoad(Context context) {
        // Clearing joined right after a load means the next start tries the upgraded copy only if
        // setJoined(context, true) ran in between.
        upgradeState.setJoined(false);
        saveState(context, upgradeState);
        // The primary log directory is prepared only when set; the other two always are.
        if (!TextUtils.isEmpty(ALog.primaryDir)) {
            ALog.prepareDir(ALog.primaryDir);
        }

        ALog.prepareDir(ALog.secondaryDir);
        ALog.prepareDir(ALog.tertiaryDir);

        ALog.e(TAG, ALog.info.toString());
    }

    private static boolean tryLoadLibrary(Context context, String name, SelectionCallback upgradeState) {
        boolean success = true;
        if (!loadUpgradedLibrary(context, name, upgradeState)) {
            success = loadSystemLibrary(name, upgradeState);
        }
        return success;
    }

    private static boolean loadUpgradedLibrary(Context context, String name, SelectionCallback callback) {
        if (!TextUtils.isEmpty(callback.getUpgradeVersion())
                && countCrashFiles(context.getApplicationContext()) < MAX_CRASH_COUNT
                && callback.isJoined()
                && callback.isUpgraded()) {
            // With upgrade version 2.1 and name all_in_one this gives
            // <root>/Ali_RTC_Data/Upgrade/2.1/SDK/liball_in_one.so.
            File lib = new File(PathUtils.getRootPath(context) + "/Ali_RTC_Data/Upgrade/" + callback.getUpgradeVersion()
                    + "/SDK/lib" + name + ".so");
            File to = null;

            // The copy is loaded from the app-private rtc_libs directory; libDir is set even if
            // the load later fails.
            libDir = context.getDir("rtc_libs", Context.MODE_PRIVATE).getAbsolutePath();
            String libFilePath = libDir + "/" + "lib" + name + ".so";
            to = new File(libFilePath);
            if (lib.exists()) {
                try {
                    FileUtils.copy(lib, to);
                } catch (IOException e) {
                    // A failed copy deletes the partial file, so the exists check below fails and
                    // the method returns false.
                    to.delete();
                }
                if (to.exists()) {
                    try {
                        // Any Throwable, such as UnsatisfiedLinkError, is logged and becomes false
                        // so the caller falls back to the bundled library.
                        System.load(libFilePath);
                        callback.setUpgraded(true);
                        return true;
                    } catch (Throwable t) {
                        ALog.e(TAG, t.getMessage());
                    }
                } else {
                    to.toString();
                }
            } else {
                lib.toString();
            }
        }

        return false;
    }

    private static int countCrashFiles(Context context) {
        File crashDir = context.getExternalFilesDir(null);
        // Without external storage the path is empty, no such directory exists and the count is 0;
        // files and subfolders both count.
        String path = crashDir != null ? crashDir.getPath() + "/Ali_RTC_Crash" : "";
        File dir = new File(path);
        if (dir.exists()) {
            return dir.listFiles().length;
        }
        return 0;
    }

    private static boolean readUpgradeInfo(String path, SelectionCallback callback) {
        boolean succ = false;
        if (path != null) {
            try {
                String content = readFile(path);
                JSONObject json = new JSONObject(content);
                // The "upgrade" value is re-parsed as JSON holding "ov" and "uv"; any error
                // returns false, though ov may already be set when only uv is missing.
                String upgrade = json.getString("upgrade");
                if (!TextUtils.isEmpty(upgrade)) {
                    json = new JSONObject(upgrade);
                    callback.setOriginalVersion(json.getString("ov"));
                    callback.setUpgradeVersion(json.getString("uv"));
                    succ = true;
                }
            } catch (Exception e) {
            }
        }
        return succ;
    }


    private static boolean loadSystemLibrary(String name, SelectionCallback callback) {
        boolean succ = AlivcNativeLoader.loadLibrary(name);
        if (succ) {
            // reportLoad saves this false value, so later starts skip the upgraded copy while it
            // stays false.
            callback.setUpgraded(false);
        }
        return succ;
    }

    private static String findFile(String path, String name) {
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return null;
            }
            for (int i = 0; i < files.length; i++) {
                // Substring match: the first file in listFiles order whose name contains name
                // wins, so VIDEO_INFO also matches VIDEO_INFO_<id> files. Returns null for a
                // missing or unreadable folder or when nothing matches.
                if (files[i].isFile() && files[i].getName().contains(name)) {
                    System.out.println(files[i].getAbsoluteFile().toString());
                    return files[i].getAbsoluteFile().getPath();
                }
            }
        }
        return null;
    }

    /**
     * Updates both memory and the stored joined flag synchronously; a null context changes
     * neither.
     */
    public static void setJoined(Context context, boolean joined) {
        if (context != null) {
            upgradeState.setJoined(joined);
            SharedPreferences sharedpreferences = context.getSharedPreferences("dyLoadSp",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("joined", joined);
            editor.commit();
        }
    }

    private static void saveState(Context context, SelectionCallback callback) {
        if (context != null) {
            SharedPreferences sharedpreferences = context.getSharedPreferences("dyLoadSp",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("joined", callback.isJoined());
            editor.putBoolean("upgraded", callback.isUpgraded());
            editor.putString("upgradeVersion", callback.getUpgradeVersion());
            editor.putString("originalVersion", callback.getOriginalVersion());
            editor.commit();
        }
    }

    private static boolean restoreState(Context context, SelectionCallback upgradeState) {
        boolean success = false;
        if (context != null) {
            SharedPreferences sharedpreferences = context.getApplicationContext().getSharedPreferences("dyLoadSp",
                    Context.MODE_PRIVATE);
            // First-run defaults: joined and upgraded are true and both versions are empty.
            upgradeState.setJoined(sharedpreferences.getBoolean("joined", true));
            upgradeState.setUpgraded(sharedpreferences.getBoolean("upgraded", true));
            upgradeState.setOriginalVersion(sharedpreferences.getString("originalVersion", ""));
            upgradeState.setUpgradeVersion(sharedpreferences.getString("upgradeVersion", ""));
            success = true;
        }
        return success;
    }
}
