/*
 * Base for fragments that supply a layout id and two init hooks: onCreateView inflates
 * setLayoutId(), binds ButterKnife views, then calls initOthers before initImpl, so views are
 * bound when either hook runs, and onDestroyView unbinds them.
 */
package com.example.csread.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

//base碎片，和BaseActivity一样，子类实现就好
public abstract class BaseFragment extends Fragment {
    public Context context;//上下文
    private Unbinder unbinder;//注解

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting Activity, taken each time the view is created.
        context = getActivity();
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // ListBookFragment's initImpl reads the page index that its initOthers sets, so this order
        // must hold.
        initOthers();
        initImpl();
        return view;
    }

    /**
     * Starts clx from the host Activity, copying the bundle's extras into the intent only when a
     * bundle is given.
     */
    protected void startActivity(Class<? extends Activity> clx, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clx);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//butterknife
    }

    public abstract void initImpl();

    public abstract void initOthers();

    public abstract int setLayoutId();
}
