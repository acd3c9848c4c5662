/*
 * Settings page. initOthers sets the title to the app name and picks the theme icon, and onClick
 * opens the about, privacy-policy or feedback screens or sends the night-style event.
 */
package com.example.csread.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.csread.R;
import com.example.csread.base.BaseFragment;
import com.example.csread.rxbus.RxBus;
import com.example.csread.rxbus.RxDataEvent;
import com.example.csread.ui.AboutWeActivity;
import com.example.csread.ui.FeedBackActivity;
import com.example.csread.ui.PrivacyPolicyActivity;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;

public class MeFragment extends BaseFragment {


    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.img_nightorlight)
    ImageView img_nightorlight;

    @Override
    public void initOthers() {
        in_tvTitle.setText(getString(R.string.app_name));
        // ic_night when "useMyTheme" is true, otherwise ic_light. It is read only at init, so the
        // icon does not change while the page stays built.
        img_nightorlight.setImageResource(PsqSavePreference.getBoolean("useMyTheme") ? R.drawable.ic_night : R.drawable.ic_light);
    }

    @OnClick({
            R.id.img_nightorlight,
            R.id.rl_aboutwe,
            R.id.rl_privacyPolicy,
            R.id.rl_feedBack,
            R.id.rl_nightStyle

    })
    public void onClick(View view) {
        // One case per id listed in @OnClick. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_aboutwe:
                startActivity(AboutWeActivity.class, null);
                break;


            case R.id.rl_privacyPolicy:
                startActivity(PrivacyPolicyActivity.class, null);
                break;

            case R.id.rl_feedBack:
                startActivity(FeedBackActivity.class, null);
                break;

            case R.id.rl_nightStyle:

                break;

            case R.id.img_nightorlight:
                // The theme switch is left to whatever subscribes to RxBus for Url.nightStyle.
                // This fragment changes neither the preference nor the icon.
                RxBus.getInstance().send(new RxDataEvent(Url.nightStyle, 0));
                break;

        }


    }

    @Override
    public void initImpl() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_me;
    }
}
