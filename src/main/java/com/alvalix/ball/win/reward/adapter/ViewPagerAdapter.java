/*
 * Feeds a fixed list of fragments and their tab titles to a ViewPager, passing the behaviour flag
 * straight to FragmentPagerAdapter.
 */
package com.alvalix.ball.win.reward.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> mFragment;
    public String[] mTitle;

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> mFragment, String[] mTitle) {
        super(fm, behavior);
        this.mFragment = mFragment;
        this.mTitle = mTitle;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so mTitle needs at least as many entries.
        return mFragment.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance each time it is called, rather than building a new
        // fragment.
        return mFragment.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
