/*
 * Home screen with three bottom tabs. All three fragments are added once and kept, and a tab
 * switch only hides and shows them, so each keeps its state. A bus event of the night-style type
 * flips the saved theme flag and restarts the screens so they are built again with it.
 */
package com.example.csread.ui;

import com.example.csread.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.csread.base.ActivityStackHelper;
import com.example.csread.base.BaseActivity;
import com.example.csread.fragment.BookCityFragment;
import com.example.csread.fragment.BookShelfFragment;
import com.example.csread.fragment.MeFragment;
import com.example.csread.rxbus.RxBus;
import com.example.csread.rxbus.RxDataEvent;
import com.example.csread.url.Url;
import com.example.csread.utils.PsqSavePreference;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;

/**
 * 主页：书架、书城、我的三个底部标签；收到夜间模式事件时切换主题并重建页面
 */
public class MainActivity extends BaseActivity {

    private Fragment[] fragments;
    private Disposable disposable;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initOthers() {
        TabLayout main_tab = findViewById(R.id.main_tab);
        // Order matches the titles and tab positions; onTabSelected indexes this array by tab
        // position.
        fragments = new Fragment[]{new BookShelfFragment(), new BookCityFragment(), new MeFragment()};
        String[] titles = {getString(R.string.bookShelf), getString(R.string.bookCity), getString(R.string.me)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            main_tab.addTab(main_tab.newTab().setText(titles[i]));
            transaction.add(R.id.fl_content, fragments[i]).hide(fragments[i]);
        }
        // commitNow applies the adds, hides and show at once, before the tab listener is set.
        transaction.show(fragments[0]).commitNow();
        main_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hiding every fragment means the previous tab need not be tracked.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.hide(fragment);
                }
                transaction.show(fragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        disposable = RxBus.getInstance().toObservable(RxDataEvent.class)
                .filter(event -> event.type == Url.nightStyle)
                .subscribe(event -> {
                    // Adapters read useMyTheme when they are created, so the stack is cleared and
                    // a fresh MainActivity started to rebuild screens with the toggled value.
                    PsqSavePreference.putBoolean("useMyTheme", !PsqSavePreference.getBoolean("useMyTheme"));
                    ActivityStackHelper.clearActivityStack();
                    startActivity(MainActivity.class, null);
                });
    }

    @Override
    public void initImpl() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription so a destroyed instance no longer reacts to theme events.
        disposable.dispose();
    }
}
