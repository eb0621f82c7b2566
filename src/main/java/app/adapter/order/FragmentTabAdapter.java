/*
 * Supplies a fixed list of fragments as pager pages, with titles[i] as the tab title of
 * fragments.get(i).
 */
package app.adapter.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    /**
     * The page count follows the fragment list, so titles needs at least that many entries.
     */
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];//页卡标题
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

}
