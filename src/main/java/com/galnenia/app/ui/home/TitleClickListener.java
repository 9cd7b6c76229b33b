/*
 * Handles taps on a home section title by reading the title adapter's viewType2 and either opening
 * a detail activity or switching MainActivity's tab. Values 1 and 2 do nothing, 3 and 4 open the
 * brands and card activities, 5 selects tab 1, 6 and 7 select tab 2, and any other value selects
 * tab 0.
 */
package com.galnenia.app.ui.home;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.home.brands.HomeBrandsActivity;
import com.galnenia.app.ui.home.card.HomeCardActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class TitleClickListener implements View.OnClickListener {
    final HomeSectionAdapter delegate;

    TitleClickListener(HomeSectionAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the JMMIAgent analytics hook before any navigation.
        JMMIAgent.onClick(this, v);
        switch (delegate.viewType2) {
            // The tab cases cast the hosting activity to MainActivity, so the title must sit in a
            // fragment hosted by it or a ClassCastException follows.
            default:
                ((MainActivity) delegate.fragment.getActivity()).selectTab(0);
                break;
            case 1:
            case 2:
                break;
            case 3:
                ActivityLauncher.startActivity(delegate.fragment.getActivity(), HomeBrandsActivity.class,null,false,-1);
                break;
            case 4:
                ActivityLauncher.startActivity(delegate.fragment.getActivity(), HomeCardActivity.class,null,false,-1);
                break;
            case 5:
                ((MainActivity) delegate.fragment.getActivity()).selectTab(1);
                break;
            case 6:
            case 7:
                ((MainActivity) delegate.fragment.getActivity()).selectTab(2);
                break;
        }
    }
}
