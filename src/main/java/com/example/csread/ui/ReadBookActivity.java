package com.example.csread.ui;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;

public class ReadBookActivity extends BaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initOthers() {
    }

    @Override
    public void initImpl() {
    }
}
