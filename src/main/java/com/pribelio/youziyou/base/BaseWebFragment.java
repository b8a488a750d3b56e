/*
 * Shows an AgentWeb page inside the fragment's own layout. onCreateView builds the web view in the
 * container and loads getUrl(). The pause, resume and destroy-view callbacks pass the fragment
 * lifecycle on to AgentWeb's web life cycle.
 */
package com.pribelio.youziyou.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.library.AgentWeb;
import com.pribelio.youziyou.R;

/**
 * Fragment that shows the H5 page of getUrl() in AgentWeb. getUrl is read when the view is made,
 * so subclasses may use their arguments there.
 */
public abstract class BaseWebFragment extends Fragment {

    private AgentWeb mAgentWeb;

    public abstract String getUrl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_web, container, false);
        ViewGroup webContainer = (ViewGroup) view.findViewById(R.id.layout_base_web_fragment_container);
        // getActivity() is the AgentWeb host, so the fragment must be attached when its view is
        // made; getUrl is read once for each view creation.
        mAgentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .go(getUrl());
        return view;
    }

    @Override
    public void onPause() {
        // The field is null when no view exists, before onCreateView or after onDestroyView, so
        // the lifecycle call is skipped then.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            // Cleared so a later onCreateView builds a fresh AgentWeb and no old instance receives
            // further lifecycle calls.
            mAgentWeb = null;
        }
        super.onDestroyView();
    }
}
