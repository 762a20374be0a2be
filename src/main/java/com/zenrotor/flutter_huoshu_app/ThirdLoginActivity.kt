/*
 * Activity that runs a third-party login through ShareSDK and returns the result to its caller.
 * onCreate reads the login type and a target component from the launching intent,
 * getUserInfoWithArgs turns the type into a platform code, and doUserInfo starts the user request
 * on that platform and attaches a listener. Each listener callback posts work that sets the
 * activity result and finishes. Only a successful login also calls comeBackSdk to relaunch the
 * component named in the intent.
 */
package com.zenrotor.flutter_huoshu_app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK

import com.yoozoo.sharesdk.Utils

import java.util.HashMap

class ThirdLoginActivity : Activity() {

    private val TAG : String = "ThirdLoginActivity";
    /**
     * Only LOGIN_QQ and LOGIN_WX are handled; any other value makes the activity finish without
     * setting a result, so the caller gets RESULT_CANCELED.
     */
    val LOGIN_DEF: Int = 0x1;
    val LOGIN_QQ: Int = 0x2;
    val LOGIN_WX: Int = 0x3;
    val LOGIN_WB: Int = 0x4;
    val LOGIN_WEB_QQ: Int = 0x5;
    val LOGIN_WEB_WX: Int = 0x6;
    val LOGIN_WEB_WB: Int = 0x7;


    /**
     * Both stay empty until onCreate fills them, and comeBackSdk reads them after a successful
     * login.
     */
    var packagesName = "";
    var activityName = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to 0, which matches no handled type and so ends the activity at
        // once.
        var type = intent.getIntExtra("type", 0);
        // The !! throws a NullPointerException when the extra is absent, so both component extras
        // are required.
        packagesName = intent.getStringExtra("PackageName")!!;
        activityName = intent.getStringExtra("ActivityName")!!;
        getUserInfoWithArgs(type);
    }

    private fun getUserInfoWithArgs(type: Int) {
        var codeType = "22";
        // The QQ type maps to "24" and the WX type to "22"; Utils.platName turns that code into
        // the platform name passed to ShareSDK.
        if (LOGIN_QQ == type) {
            codeType = "24"
        } else if (LOGIN_WX == type) {
            codeType = "22"
        } else {
            finish()
            return
        }

        var mPlatform = ShareSDK.getPlatform(Utils.platName(codeType))
        doUserInfo(mPlatform, type)
    }

    private fun doUserInfo(mPlatform : Platform?, type : Int) {
        //do getting user-info actions
        if(null!=mPlatform){
            mPlatform.showUser(null)
            // If the platform still holds a valid authorization, it is removed.
            if (mPlatform.isAuthValid) {
                mPlatform.removeAccount(true)
            }

            mPlatform.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                    var map = HashMap<String, Any>();
                    map.put("user", hashMap)
                    map.put("state", 1)
                    if (platform.getDb().exportData() != null) {
                        hashMap.put("dbInfo", platform.getDb().exportData())
                    }
                    var token: String = platform.getDb().getToken();
                    hashMap.put("token", token);
                    // The result is posted to the main looper, so setResult, finish and
                    // comeBackSdk run on the UI thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(object : Runnable {
                        override fun run() {
                            val intent = Intent()
                            // Success sends state "1"; the "user" entry of map is never copied
                            // into the intent.
                            intent.putExtra("state", map["state"].toString())
                            intent.putExtra("type", type)
                            intent.putExtra("dbInfo", hashMap["dbInfo"].toString())
                            intent.putExtra("token", hashMap["token"].toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish();
                            // Runs after finish(), so the component from the intent extras is
                            // started as this activity closes.
                            comeBackSdk();
                        }
                    })
                }

                override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                    var map = HashMap<String, Any>();
                    map.put("state", 2)
                    var error = HashMap<String, Any>()
                    // The error text is taken from the first non-null source, in this order: the
                    // message, then the cause, then the throwable itself.
                    if (throwable.message != null) {
                        error.put("error", throwable.message.toString())
                    } else if (throwable.cause != null) {
                        error.put("error", throwable.cause.toString())
                    } else {
                        error.put("error", throwable.toString())
                    }
                    map.put("error", error)
                    // This Handler is bound to the looper of the thread that delivers the
                    // callback.
                    val handler = Handler()
                    handler.post(object : Runnable {
                        override fun run() {
                            val intent = Intent()
                            intent.putExtra("state", map["state"].toString())
                            // This sends the map's toString form, for example "{error=timeout}".
                            intent.putExtra("error", map["error"].toString())
                            setResult(1001, intent)
                            finish();
                        }
                    })
                }

                override fun onCancel(platform: Platform, i: Int) {
                    var map = HashMap<String, Any>()
                    map.put("state", 3)
                    val handler = Handler()
                    handler.post(object : Runnable {
                        override fun run() {
                            val intent = Intent()
                            intent.putExtra("state", map["state"].toString())
                            // Error and cancel both use result code 1001, and the caller tells
                            // them apart by state "2" or "3".
                            setResult(1001, intent)
                            finish();
                        }
                    })
                }
            })
        }
    }

    internal fun comeBackSdk(){
        //app 切回sdk
        try{
            val intent = Intent()
            intent.component = ComponentName(packagesName, activityName)
            startActivity(intent)
        } catch (e : Exception){
            e.printStackTrace()
        }

    }
}
