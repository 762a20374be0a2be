// Stand-in for a ShareSDK sign-in platform; the README tells how showUser answers.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void showUser(String account) {
        // Unlike ShareSDK, which signs in with the platform, this stub answers from system
        // properties and on success stores a random token.
        new Handler(Looper.getMainLooper()).post(() -> {
            // 8 is ShareSDK's ACTION_USER_INFOR.
            String error = System.getProperty("sharesdk.error");
            if (error != null) {
                listener.onError(this, 8, new Throwable(error));
            } else if (Boolean.getBoolean("sharesdk.cancel")) {
                listener.onCancel(this, 8);
            } else {
                db.token = UUID.randomUUID().toString();
                listener.onComplete(this, 8, new HashMap<>());
            }
        });
    }

    public boolean isAuthValid() {
        return db.token != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.token = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }
}
