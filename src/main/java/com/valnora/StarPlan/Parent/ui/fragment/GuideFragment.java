/*
 * Shows the first-run guide: a swipeable pager of guide pages with a circle indicator, plus an
 * activate button that opens the QR scan screen. onCreateView inflates the layout once and keeps
 * it in rootView, wiring the button, pager and indicator only on that first pass. Later calls hand
 * back the same view tree.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.valnora.StarPlan.Parent.ui.activity.ScanQRActivity;
import com.valnora.StarPlan.Parent.ui.adapter.GuidePagerAdapter;
import com.nornerio.StarPlan.Parent.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideFragment extends BaseFragment  implements View.OnClickListener {


    private GuidePagerAdapter pagerAdapter;


    private ViewPager viewPager;
    private CirclePageIndicator indicator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across onCreateView calls on this instance, so views and listeners are
        // set up only when it is first inflated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guider, null);
            initViews(rootView);
        } else {
            // On a repeat call the cached view may still be attached to its previous container;
            // clearing that container's children detaches it so it can be returned and added
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        return rootView;
    }

    private void initViews(View contentView) {
        contentView.findViewById(R.id.btn_activate).setOnClickListener(this);

        // The adapter gets the host from getActivity().getFragmentManager() and the application context rather than the
        // activity context for its pages.
        pagerAdapter = new GuidePagerAdapter(getActivity().getFragmentManager(), FFApplication.instance.getApplicationContext());
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_guide);
        viewPager.setAdapter(pagerAdapter);

        indicator = (CirclePageIndicator) contentView.findViewById(R.id.indicator);
        // CirclePageIndicator.setViewPager needs the pager to already have an adapter, so the
        // adapter is set on the line before.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_activate:
                Intent intentActivite = new Intent(getActivity(), ScanQRActivity.class);
                startActivity(intentActivite);
                break;
        }
    }
}
