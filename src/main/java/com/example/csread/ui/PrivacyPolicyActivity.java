/*
 * Shows the privacy policy layout under a title bar with back; it requests nothing.
 */
package com.example.csread.ui;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_privacypolicy;
    }

    @Override
    public void initOthers() {
        setTitleBack(getString(R.string.privacyPolicy));
    }

    @Override
    public void initImpl() {

    }
}
