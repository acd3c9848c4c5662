/*
 * Feeds a ViewPager one ListBookFragment per title and passes the page index as the "position"
 * argument, which the fragment reads to choose what it shows; the page count and tab titles come
 * straight from the titles array.
 */
package com.example.csread.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.csread.fragment.ListBookFragment;

/**
 * 书城的推荐、分类、排行三页，每页一个ListBookFragment
 */
public class BookCityPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public BookCityPagerAdapter(FragmentManager fm, String[] titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        ListBookFragment fragment = new ListBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
