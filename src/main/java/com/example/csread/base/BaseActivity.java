/*
 * Base for the app's activities. onCreate picks the dark or light theme and status-bar colour from
 * the saved useMyTheme preference, sets the subclass layout, binds ButterKnife views and pushes
 * the activity onto ActivityStackHelper. It then runs the subclass hooks in a fixed order:
 * initOthers with any exception printed and swallowed, then event-bus registration if the subclass
 * asks for it, then initImpl only when the network is connected, otherwise a no-network toast.
 * onDestroy undoes the binding, the stack entry and the bus registration. Helpers cover a reused
 * toast, a title bar with a back button, and starting activities with optional extras.
 */
package com.example.csread.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.csread.PsqApplication;
import com.example.csread.R;
import com.example.csread.eventbus.TBusManager;
import com.example.csread.utils.DeviceUtils;
import com.example.csread.utils.PsqSavePreference;
import com.example.csread.utils.StatusBarUtil;

//base活动，写好统一调用方法，子类实现就好
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Holds the application context from PsqApplication, not this activity. The activity field
     * holds this activity for calls that need one, such as building intents.
     */
    public Context context;//上下文
    public Activity activity;
    private Unbinder unbinder;//注解
    /**
     * One Toast is reused by showToast, so a new message replaces the text instead of queueing
     * another toast.
     */
    private Toast toast;
    private Boolean mUseMyTheme;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = PsqApplication.getContext();
        activity = this;
        mUseMyTheme = PsqSavePreference.getBoolean("useMyTheme");
        // The theme must be set before setContentView so that the inflated layout uses its
        // attributes.
        if (mUseMyTheme == true) {
            setTheme(R.style.NightTheme);
            StatusBarUtil.setStatusBarMode(this, false, R.color.color28);
        } else {
            setTheme(R.style.LightTheme);
            StatusBarUtil.setStatusBarMode(this, true, R.color.colorED);
        }

        setContentView(setLayoutId());
        // Binding runs after setContentView, so the annotated views exist by the time initOthers
        // and initImpl run.
        unbinder = ButterKnife.bind(this);
        ActivityStackHelper.addActivityStack(this);

        // Exceptions from initOthers are printed and swallowed, so startup still goes on to bus
        // registration and initImpl.
        try {
            initOthers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isRegisterEventBus is read again in onDestroy. It must return the same value both times
        // so that registration and unregistration pair up.
        if (isRegisterEventBus())
            TBusManager.getBus().register(this);
        // When the device is offline initImpl is skipped, and this class never calls it later.
        if (DeviceUtils.isNetworkConnected(this)) {
            initImpl();
        } else {
            showToast(getString(R.string.noNet));
        }
    }

    /**
     * 提示框
     *
     * @param text
     */

    public void showToast(final String text) {
        try {
            if (null == toast) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            // show is posted to the UI thread, so showToast can be called from other threads.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // e.g. a thread without a Looper can't make the toast: the UI thread shows it
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * 标题栏：显示标题，返回键关闭页面
     */
    protected void setTitleBack(String title) {
        ((TextView) findViewById(R.id.in_tvTitle)).setText(title);
        // The layout must contain in_tvTitle and in_rlBack. If either is missing, findViewById
        // returns null and these calls throw.
        View in_rlBack = findViewById(R.id.in_rlBack);
        in_rlBack.setVisibility(View.VISIBLE);
        in_rlBack.setOnClickListener(v -> finish());
    }

    /**
     * Builds the intent from this activity. A null bundle starts the target with no extras.
     */
    protected void startActivity(Class<? extends Activity> clx, Bundle bundle) {
        Intent intent = new Intent(activity, clx);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to onActivityResult with the same requestCode.
     */
    public void startActivityForResult(Class<? extends Activity> clx, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clx);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();//butterknife
        // Removes this instance from wherever it sits in the stack, because it may not be on top
        // when activities close out of order.
        ActivityStackHelper.activityStack.remove(this);
        if (isRegisterEventBus())
            TBusManager.getBus().unregister(this);//退出订阅消息
    }

    //事件订阅
    protected boolean isRegisterEventBus() {
        // Subclasses return true here to be registered on TBusManager's bus in onCreate and
        // unregistered in onDestroy.
        return false;
    }

    //以下是抽象方法，交由子类实现
    //1，子类写的layout ， 布局
    //2，其他初始化
    //3，正式写控件逻辑

    public abstract void initImpl();

    /**
     * Called before the network check and before initImpl.
     */
    public abstract void initOthers();

    /**
     * Layout resource id passed to setContentView in onCreate.
     */
    public abstract int setLayoutId();

}
