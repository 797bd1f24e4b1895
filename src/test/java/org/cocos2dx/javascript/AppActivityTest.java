/*
 * Launches AppActivity through Robolectric and checks each Java-to-JS path by reading back the
 * scripts the bridge logs. start() builds the activity from the launcher intent, whose onCreate
 * gives both managers the activity their static calls rely on; each test then drives one static
 * entry point and compares the scripts, clipboard, toast, stdout or adConfig it leaves.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import java.io.*;
import java.util.*;

import org.cocos2dx.javascript.jcjSdk.ReflectionManager;
import org.cocos2dx.javascript.jcjSdk.jsCallJavaMager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    /** The scripts handed to the engine's evalString. */
    private static List<String> scripts() {
        List<String> out = new ArrayList<>();
        // Cocos2dxJavascriptJavaBridge.evalString logs every script under this tag, so the list
        // holds them in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) out.add(item.msg);
        return out;
    }

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs onCreate, so both managers hold this activity before any test calls them.
        activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    @Test
    public void appStartSetsUpBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
        assertEquals("onInitSuccess", ShadowLog.getLogsForTag("DemoApplication").get(0).msg);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("万宁象棋233", UMConfigure.sChannel);
    }

    @Test
    public void javaCallsJs() {
        ReflectionManager.showTip("a\"b\\c\nd\re");
        ReflectionManager.setSDK("data");
        ReflectionManager.reflectionJs(2);
        ReflectionManager.reflectionJs(1);
        ReflectionManager.showMask();
        ReflectionManager.hideMask();
        ReflectionManager.exitGame();
        // The tip is escaped into a JS string literal: quote, backslash, newline and carriage
        // return become \", \\, \n and \r. reflectionJs(2) adds no script; only reflectionJs(1)
        // emits runCallBack.
        assertEquals(Arrays.asList("window[\"showTip\"](\"a\\\"b\\\\c\\nd\\re\")", "window[\"setSDK\"](\"data\")",
                "window[\"AndroidAd\"].runCallBack()", "window[\"showMask\"]()", "window[\"hideMask\"]()",
                "window[\"exitGame\"]()"), scripts());
    }

    @Test
    public void nothingIsEvaluatedBeforeInit() {
        // With init given null, neither call below yields a script.
        new ReflectionManager().init(null);
        ReflectionManager.showTip("m");
        ReflectionManager.reflectionJs(1);
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void helloAndChannel() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // System.out is swapped to capture hello's output and restored before asserting; the
        // expected text shows hello prints a trailing newline.
        System.setOut(new PrintStream(out));
        jsCallJavaMager.hello("m");
        System.setOut(old);
        assertEquals("m\n", out.toString());
        assertEquals("233", jsCallJavaMager.getSdkChannel());
        assertEquals("233", jsCallJavaMager.setSdk());
    }

    @Test
    public void copyTextReachesClipboard() {
        jsCallJavaMager.copyText("abc");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void showToaskShowsToast() {
        jsCallJavaMager.showToask("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callShowAdRunsCallBackBehindMask() {
        // The ad finishes at once, so the scripts come in the order showAd's success path sends
        // them: mask up, mask down, then the ad callback.
        jsCallJavaMager.callShowAd(1);
        assertEquals(Arrays.asList("window[\"showMask\"]()", "window[\"hideMask\"]()",
                "window[\"AndroidAd\"].runCallBack()"), scripts());
    }

    @Test
    public void shippedAdConfigIsKeptAsNumbers() throws Exception {
        InputStream in = activity.getAssets().open(jsCallJavaMager.getJsonPath());
        // The \\A delimiter matches only the start of input, so next() returns the whole asset as
        // one string.
        jsCallJavaMager.initAdConfig(new Scanner(in).useDelimiter("\\A").next());
        Map config = activity.adConfig;
        assertEquals(5, config.size());
        // Compared with Double, since parsed numbers are kept as 30.0 rather than 30.
        assertEquals(30.0, config.get("first_time_quanpingshiping_AD"));
        assertEquals(0.0, config.get("quanpingshiping_to_jilishiping"));
        // A non-numeric value throws NumberFormatException and adConfig must still be the earlier
        // map, so this bad config leaves the good one in place.
        try {
            jsCallJavaMager.initAdConfig("{\"fanhui_AD\":\"x\"}");
            fail();
        } catch (NumberFormatException expected) {
            assertSame(config, activity.adConfig);
        }
    }
}
