/*
 * Sets up process-wide services once at app start: the application context goes into a static
 * field for getContext, ShareManager and LitePal are initialized with the application, and default
 * header and footer factories are registered for every SmartRefreshLayout.
 */
package com.example.csread;

import android.app.Application;
import android.content.Context;

import com.fenvorix.sharemanagerlib.ShareManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;

/**
 * 应用入口：初始化ShareManager、LitePal和刷新控件的默认头尾
 */
public class PsqApplication extends Application {
    /**
     * Assigned in onCreate and read through getContext, so it is null if read before onCreate has
     * run.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ShareManager.init(this);
        LitePal.initialize(this);
        // Without a header and footer in a layout, pull-to-refresh and load-more never fire.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((ctx, layout) -> new ClassicsHeader(ctx));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((ctx, layout) -> new ClassicsFooter(ctx));
    }

    public static Context getContext() {
        return context;
    }
}
