/*
 * Pager adapter that serves fragments and tab titles from two parallel lists by position, resuming
 * only the current fragment. The page count comes from the fragment list alone, so the title list
 * needs at least as many entries.
 */
package com.valdato.modulecommon.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(var mFragmentList: List<Fragment>, var mTabItemList: List<String>,
                      fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mTabItemList[position]
    }
}
