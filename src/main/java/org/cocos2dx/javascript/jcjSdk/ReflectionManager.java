/*
 * Pushes native events into the game's JavaScript: every public static method returns early until
 * init has registered an AppActivity, then queues a Runnable with runOnGLThread that evaluates a
 * call on a function stored on window. init is an instance method but writes a static field, so
 * one registration serves all callers and a later call replaces it. Text arguments pass through
 * escapeJs before being placed inside a double-quoted JS literal.
 */
package org.cocos2dx.javascript.jcjSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ReflectionManager {
    private static AppActivity app = null;

    public void init(AppActivity app) {
        ReflectionManager.app = app;
    }

    /**
     * 转义后放入 JS 双引号字符串
     */
    private static String escapeJs(String value) {
        if (value == null) return null;
        // Backslashes are doubled first; otherwise the backslashes added for quotes and line
        // breaks would be doubled again. Example: a"b becomes a\"b. A null result is concatenated
        // into the script as the text null.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 提示
     */
    public static void showTip(final String msg) {
        if (app == null) return;
        System.out.printf("----------------reflectionJs end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"showTip\"](\"" + escapeJs(msg) + "\")");
            }
        });
    }

    /**
     * 逆向回调
     */
    public static void reflectionJs(final int state) {
        System.out.printf("----------------reflectionJs %d\n", state);
        if (app == null) return;
        System.out.printf("----------------reflectionJs end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Only state 1 runs the JS callback; any other value is logged above and then
                // ignored.
                if (state == 1) {
                    Cocos2dxJavascriptJavaBridge.evalString("window[\"AndroidAd\"].runCallBack()");
                }

            }
        });
    }

    /**
     * 显示遮罩
     */
    public static void showMask() {
        if (app == null) return;
        System.out.printf("----------------显示遮罩 end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"showMask\"]()");
            }
        });
    }

    /**
     * 隐藏遮罩
     */
    public static void hideMask() {
        if (app == null) return;
        System.out.printf("----------------隐藏遮罩 end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"hideMask\"]()");
            }
        });
    }

    /**
     * 设置sdk数据
     */
    public static void setSDK(final String sdkData) {
        if (app == null) return;
        System.out.printf("----------------设置sdk数据 end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Example: sdkData {"k":1} is sent as window["setSDK"]("{\"k\":1}"), so JS
                // receives the original text as one string.
                Cocos2dxJavascriptJavaBridge.evalString("window[\"setSDK\"](\"" + escapeJs(sdkData) + "\")");
            }
        });
    }

    public static void exitGame() {
        if (app == null) return;
        System.out.printf("----------------reflectionJs end\n");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"exitGame\"]()");
            }
        });
    }

}
