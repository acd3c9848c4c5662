/*
 * Welcome page that records a gender choice and opens MainActivity. When the stored "isFirst" flag
 * reads true, initOthers opens MainActivity at once; otherwise it stores true, so the next visit
 * skips ahead. Every click stores "gender" as "1" or "2" and opens MainActivity.
 */
package com.example.csread.ui;

import android.view.View;

import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;
import com.example.csread.utils.PsqSavePreference;

/**
 * welcome page
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Despite its name, true means the page has already been shown once, because the first visit
     * stores true.
     */
    private boolean isFirst;

    @Override
    public int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initImpl() {

    }

    @Override
    public void initOthers() {
        isFirst = PsqSavePreference.getBoolean("isFirst");
        if (isFirst) {
            startActivity(MainActivity.class,null);
        }else{
            PsqSavePreference.putBoolean("isFirst",true);
        }
    }

    @OnClick({R.id.tv_skip, R.id.lin_boy, R.id.lin_girl})
    public void onClick(View view) {
        switch (view.getId()) {
            // Skipping stores the same value, "1", as choosing the boy option.
            case R.id.tv_skip:
                PsqSavePreference.putString("gender", "1");//男用户
                startActivity(MainActivity.class, null);
                break;
            case R.id.lin_boy:
                PsqSavePreference.putString("gender", "1");//男用户
                startActivity(MainActivity.class, null);
                break;
            case R.id.lin_girl:
                PsqSavePreference.putString("gender", "2");//女用户
                startActivity(MainActivity.class, null);
                break;
        }
    }
}
