/*
 * Static entry points for the game's script: two return the fixed channel string "233", others
 * hand clipboard text, toasts and ad requests to the AppActivity stored by init, and initAdConfig
 * turns ad settings JSON into a map of numbers for that activity.
 */
package org.cocos2dx.javascript.jcjSdk;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class jsCallJavaMager {
    /**
     * Set by init(); copyText, showToask and callShowAd use it without a null check, so init() must have run
     * first.
     */
    private static AppActivity app = null;

    public void init(AppActivity app) {
        jsCallJavaMager.app = app;
    }

    /**
     * 示例方法
     */
    public static void hello(String m) {
        System.out.println(m);
    }

    /**
     * 获取sdk渠道
     */
    public static String getSdkChannel() {
        return "233";
    }

    public static String setSdk() {
        return "233";
    }

    public static void copyText(String s) {
        app.copyText(s);
    }

    public static void showToask(final String s) {
        // JS calls come on the GL thread; a Toast is shown from the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void pingbi() {
    }

    public static void callShowAd(int i) {
        app.showAd(i);
    }

    public static String getJsonPath() {
              // Returns AppActivity's static AdConfigPath as it is at call time.
              return AppActivity.AdConfigPath;
    }

    public static void initAdConfig(String s) {
        // Each of the five keys must be present: a missing one makes data.get return null and
        // toString throw. Values go through toString and parseDouble, so 3 or "3" both become 3.0,
        // while non-numeric text throws NumberFormatException.
        JSONObject data = JSON.parseObject(s);


        Map map=new HashMap();
        map.put("fanhui_AD", Double.parseDouble(data.get("fanhui_AD").toString()));
        map.put("first_time_quanpingshiping_AD",Double.parseDouble( data.get("first_time_quanpingshiping_AD").toString()));
        map.put("interval_time_quanpingshiping_AD", Double.parseDouble(data.get("interval_time_quanpingshiping_AD").toString()));
        map.put("chaping_AD", Double.parseDouble(data.get("chaping_AD").toString()));
        map.put("quanpingshiping_to_jilishiping", Double.parseDouble(data.get("quanpingshiping_to_jilishiping").toString()));

        app.initAdConfig(map);

    }

}
