package com.example.csread.ui;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;

/**
 * Shows its layout only; both init hooks are left empty.
 */
public class CatalogAndLabelActivity extends BaseActivity {


    @Override
    public void initOthers() {

    }

    @Override
    public int setLayoutId() {
        //传入本Activity的布局文件
        return R.layout.activity_catalogandlabel;
    }

    @Override
    public void initImpl() {

    }
}
