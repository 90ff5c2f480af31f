// Stand-in for JPush's JPushInterface (cn.jpush, not served by any registry here): a plain local version of the members this app calls;
// the real one registers with a remote push service, which is not rebuilt here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * 推送接口：init 时生成一个注册 id（之后保持不变），别名保存在本地。
 * 数据存于 SharedPreferences "jpush"。
 */
public final class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String KEY_ID = "registration_id";
    private static boolean sDebug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Initialises push for this app: the first call creates the registration id. */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_ID, "").isEmpty()) {
            // Made locally, so it exists once init returns. Real JPush gets the id from its
            // service later.
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        if (sDebug) {
            Log.d(TAG, "init, registration id " + getRegistrationID(context));
        }
    }

    /** The registration id; "" before init. */
    public static String getRegistrationID(Context context) {
        return context == null ? "" : prefs(context).getString(KEY_ID, "");
    }

    /** Stores the alias (and its request sequence); ignored before init. */
    public static void setAlias(Context context, int sequence, String alias) {
        if (getRegistrationID(context).isEmpty()) {
            Log.w(TAG, "setAlias before init, ignored");
            return;
        }
        prefs(context).edit().putString("alias", alias).putInt("alias_sequence", sequence).apply();
        if (sDebug) {
            Log.d(TAG, "alias " + alias + " (sequence " + sequence + ")");
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
