package com.leaf.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

 /*** a tool class to switch fragment by click radio button;*/
public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;//radioGroup;

    private FragmentManager fragmentManager;//FragmentManager;

    private List<Fragment> fragments;//fragment list;

    private int containerId;//the container's id of fragment which be placed;

    /**
     * @param rg               radioGroup;
     * @param container        the container's id of fragment which be placed;
     * @param supportFragments support Fragment Manager;
     * @param fragmentList     fragment list;
     */
    public FragmentSwitcher(RadioGroup rg, int container,
                            FragmentManager supportFragments, List<Fragment> fragmentList) {
        radioGroup = rg;
        fragmentManager = supportFragments;
        fragments = fragmentList;
        containerId = container;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(containerId,
                    fragment, fragment.getClass().getSimpleName());
            ft.hide(fragment).commit();//add fragments and hide them all,and point the first;
        }
        radioGroup.setOnCheckedChangeListener(this);
        fragmentManager.beginTransaction().show(fragments.get(0)).commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            Fragment fragment = fragments.get(i);//set current fragment;
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                fragmentManager.beginTransaction().show(fragment).commit();
            } else {
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }
    }
}
