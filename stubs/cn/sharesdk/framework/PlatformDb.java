// Stand-in for the store of a ShareSDK platform's sign-in.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.Collections;

public class PlatformDb {
    String token;

    public String getToken() {
        return token;
    }

    public String exportData() {
        return new JSONObject(Collections.singletonMap("token", token)).toString();
    }
}
