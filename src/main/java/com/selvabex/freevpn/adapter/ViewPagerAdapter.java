/*
 * Pager adapter backed by two parallel lists, one of fragments and one of titles. addFragment
 * appends to both together, so index i always names a matching pair. getCount, getItem and
 * getPageTitle read these lists directly.
 */
package com.selvabex.freevpn.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private final ArrayList<String> fragmentTitle = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Add pages before the adapter is set on the pager; changes made later are seen only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentArrayList.add(fragment);
        fragmentTitle.add(title);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past the number of added pages throws IndexOutOfBoundsException.
        return fragmentTitle.get(position);
    }

}
