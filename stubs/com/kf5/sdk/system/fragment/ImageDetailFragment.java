// Stands in for the KF5 SDK's ImageDetailFragment: one full-screen image, loaded through the SDK's ImageLoaderManager.
package com.kf5.sdk.system.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kf5.sdk.system.utils.ImageLoaderManager;

public class ImageDetailFragment extends Fragment {
    private static final String URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderManager.getInstance(inflater.getContext()).displayImage(getArguments().getString(URL), imageView);
        return imageView;
    }
}
