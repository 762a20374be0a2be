// Stand-in for ShareSDK: one Platform a name, kept between logins.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    public static Platform getPlatform(String name) {
        return PLATFORMS.computeIfAbsent(name, n -> new Platform());
    }
}
