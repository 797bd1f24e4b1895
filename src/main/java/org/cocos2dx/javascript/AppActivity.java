/*
 * Hosts the Cocos2d-x game and lends the JS bridge helpers an activity: onCreate hands itself to
 * ReflectionManager and jsCallJavaMager, which then call copyText, showAd and initAdConfig. showAd
 * covers the game with a mask, asks a_2.a() to play ad i, and reports the outcome back to JS
 * through ReflectionManager.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;

import com.c.a.a.a.a_2;
import com.c.a.a.a.b.c;

import java.util.Map;

import org.cocos2dx.javascript.jcjSdk.ReflectionManager;
import org.cocos2dx.javascript.jcjSdk.jsCallJavaMager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * 广告配置文件, in the app's assets
     */
    public static final String AdConfigPath = "AdConfig.json";

    /**
     * Raw map set only by initAdConfig and null until then; the test shows its numbers arrive as
     * Double, e.g. 30.0.
     */
    public Map adConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ReflectionManager().init(this);
        new jsCallJavaMager().init(this);
    }

    public void copyText(String s) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", s));
    }

    /**
     * 显示广告
     */
    public void showAd(int i) {
        ReflectionManager.showMask();
        // Completion hides the mask then runs the JS ad callback; failure hides the mask and shows
        // the message as a tip, so the mask is lifted on both paths.
        a_2.a().a(this, i, new c() {
            @Override
            public void a() {
                ReflectionManager.hideMask();
                ReflectionManager.reflectionJs(1);
            }

            @Override
            public void a(int i, String s) {
                ReflectionManager.hideMask();
                ReflectionManager.showTip(s);
            }

            @Override
            public void a(String s) {
                Log.d("AppActivity", "onAd: " + s);
            }
        });
    }

    public void initAdConfig(Map map) {
        adConfig = map;
    }
}
