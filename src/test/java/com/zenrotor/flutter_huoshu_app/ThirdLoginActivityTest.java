/*
 * Drives ThirdLoginActivity under Robolectric with ShareSDK stubs, whose sign-in outcome is set by
 * the sharesdk.error and sharesdk.cancel system properties. Each test builds the activity from an
 * intent carrying a login type plus a package and activity to return to. It then runs queued
 * main-looper work so the stub's callback fires, and inspects the result code, result extras and
 * any started activity. These assertions tie type 2 to the QQ platform and type 3 to Wechat, with
 * 1001 marking error or cancel.
 */
package com.zenrotor.flutter_huoshu_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.sharesdk.framework.ShareSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginActivityTest {
    /**
     * The properties are JVM-wide, so clearing them stops one test's forced error or cancel from
     * reaching the next.
     */
    @After
    public void clearSettings() {
        System.clearProperty("sharesdk.error");
        System.clearProperty("sharesdk.cancel");
    }

    private ThirdLoginActivity login(int type) {
        Intent intent = new Intent().putExtra("type", type)
                .putExtra("PackageName", "com.game.sdk").putExtra("ActivityName", "com.game.sdk.Back");
        ThirdLoginActivity activity = Robolectric.buildActivity(ThirdLoginActivity.class, intent).create().get();
        // The stub's showUser posts its answer to the main looper, so idling runs the callback
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signInHandsTheTokenBackAndReturnsToTheSdk() throws Exception {
        ShadowActivity qq = shadowOf(login(2));
        assertEquals(Activity.RESULT_OK, qq.getResultCode());
        Intent result = qq.getResultIntent();
        assertEquals("1", result.getStringExtra("state"));
        assertEquals(2, result.getIntExtra("type", 0));
        String token = ShareSDK.getPlatform("QQ").getDb().getToken();
        assertEquals(token, result.getStringExtra("token"));
        assertEquals(token, new JSONObject(result.getStringExtra("dbInfo")).getString("token"));
        // The intent's PackageName and ActivityName extras become the component of the activity
        // started on success.
        assertEquals("com.game.sdk/.Back", qq.getNextStartedActivity().getComponent().flattenToShortString());

        result = shadowOf(login(3)).getResultIntent();
        assertEquals(ShareSDK.getPlatform("Wechat").getDb().getToken(), result.getStringExtra("token"));
    }

    @Test
    public void errorAndCancelReturn1001WithTheirState() {
        System.setProperty("sharesdk.error", "denied");
        ShadowActivity failed = shadowOf(login(2));
        assertEquals(1001, failed.getResultCode());
        assertEquals("2", failed.getResultIntent().getStringExtra("state"));
        assertEquals("{error=denied}", failed.getResultIntent().getStringExtra("error"));
        assertNull(failed.getNextStartedActivity());

        // The stub checks error before cancel, so error must be cleared for cancel to take effect.
        System.clearProperty("sharesdk.error");
        System.setProperty("sharesdk.cancel", "true");
        ShadowActivity cancelled = shadowOf(login(3));
        assertEquals(1001, cancelled.getResultCode());
        assertEquals("3", cancelled.getResultIntent().getStringExtra("state"));
    }

    @Test
    public void otherTypeOnlyFinishes() {
        ThirdLoginActivity activity = login(4);
        // A type other than 2 or 3 finishes without setting any result intent.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
