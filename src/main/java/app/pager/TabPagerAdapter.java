/*
 * Supplies a fixed list of fragments to a view pager, one page per list entry in list order, with
 * optional tab titles taken from string resources.
 */
package app.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private int[] titleResIds;

    private Context context;
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat every page as changed
        // whenever the data set is reported changed.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title index follows the page position. With titleResIds null, every tab title is
        // empty; when set, the array needs an entry for each position.
        return titleResIds != null ? context.getString(titleResIds[position]) : "";
    }
}
