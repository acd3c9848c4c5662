package com.example.csread.ui;

import android.view.View;
import android.widget.TextView;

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
        ((TextView) findViewById(R.id.in_tvTitle)).setText(getString(R.string.privacyPolicy));
        View in_rlBack = findViewById(R.id.in_rlBack);
        in_rlBack.setVisibility(View.VISIBLE);
        in_rlBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initImpl() {

    }
}
