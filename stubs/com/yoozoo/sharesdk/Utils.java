// Stand-in for ShareSDK's helper: a platform's id to its name.
package com.yoozoo.sharesdk;

public class Utils {
    public static String platName(String id) {
        return "22".equals(id) ? "Wechat" : "24".equals(id) ? "QQ" : null;
    }
}
