/*
 * Sets up two SDKs as the process starts: onCreate calls init233Sdk, then preInitUmengSdk, before
 * any activity exists. The init callback only writes log lines, so nothing else depends on its
 * outcome.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.c.a.a.a.a_2;
import com.c.a.a.a.b.c;
import com.umeng.commonsdk.UMConfigure;

public class DemoApplication extends Application {


    private void init233Sdk(){
        a_2.a().a(this, "YOUR_233_APP_ID", new c() {
            @Override
            public void a() {
                Log.d("DemoApplication", "onInitSuccess");
            }

            @Override
            public void a(int i, String s) {
                // %1d and %2s are minimum field widths, not argument positions; with code 5 and
                // msg "x" the text is "code: 5,  msg:  x".
                Log.d("233平台", String.format("onInitFailed: code: %1d,  msg: %2s", i, s));
            }

            @Override
            public void a(String s) {
                Log.d("DemoApplication", "onInit: "+ s);
            }
        });
    }

    //友盟预加载
    private void preInitUmengSdk(){
        Log.i("友盟", "开始预加载");
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY","万宁象棋233");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init233Sdk();
        preInitUmengSdk();
    }
}
