/*
 * Supplies ViewPager2 pages from a fragment list the caller sets. The page count and each page are
 * read from that list as it stands when the pager asks.
 */
package com.lantalin.emma_common.adapter.doctors;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private static final String TAG = "FragmentAdapter";

    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Stores the reference without copying it. If the list is replaced or changed while attached,
     * the caller must notify the adapter so the pager re-reads the count.
     */
    public void setFragmentList(List<Fragment> fragmentList) {

        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An index past the end, or a null list, yields a new empty Fragment instead of throwing.
        if (fragmentList != null && fragmentList.size() > position) {
            return fragmentList.get(position);
        }

        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
