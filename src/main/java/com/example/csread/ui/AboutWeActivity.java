/*
 * Shows a plain about screen: it supplies its layout, sets the header title from a string resource
 * and makes the back control visible, which closes the activity when tapped.
 */
package com.example.csread.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.base.BaseActivity;

public class AboutWeActivity extends BaseActivity {


    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.in_rlBack)
    RelativeLayout in_rlBack;

    @Override
    public int setLayoutId() {
        return R.layout.activity_aboutwe;
    }

    @Override
    public void initOthers() {
        in_tvTitle.setText(getString(R.string.about));
        in_rlBack.setVisibility(View.VISIBLE);
    }

    /**
     * AboutWeActivity_ViewBinding wires this through a debouncing listener, and only the back
     * control finishes the activity.
     */
    @OnClick({R.id.in_rlBack})
    public void onClick(View v) {
        if(v.getId() == R.id.in_rlBack){
            finish();
        }
    }

    @Override
    public void initImpl() {

    }
}
