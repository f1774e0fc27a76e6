/*
 * Shows a photo scaled to fit, with tag labels in a separate RelativeLayout centered above it.
 * Labels are positioned by ratio against that container, so setLabelViewParent should size it
 * before loadLabels runs. setData only stores the PostsPicVo; loadLabels creates labels from it
 * once and on later calls just restarts their animations.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.labelview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicSiteVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsPicVo;

@SuppressLint("NewApi")
public class PictureTagLayout3 extends RelativeLayout {

    private boolean labelsLoaded = false;
    private boolean editable = true;

    private Activity activity;

    public ImageView imageView;
    public RelativeLayout labelContainer;

    private PostsPicVo data;

    public PictureTagLayout3(Activity activity) {
        super(activity, null);
        init(activity);

    }

    private void init(Activity activity) {
        this.activity = activity;
        imageView = new ImageView(this.activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(imageView, lp1);
        // The FrameLayout serves to center labelContainer over the picture via Gravity.CENTER.
        FrameLayout frameLayout = new FrameLayout(this.activity);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(frameLayout,lp);
        labelContainer=new RelativeLayout(this.activity);
        // Stays WRAP_CONTENT until setLabelViewParent gives the container an explicit size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

        params.gravity= Gravity.CENTER;
        frameLayout.addView(labelContainer,params);
    }


    private void playLabelAnimations() {
        for (int i = 0; i < labelContainer.getChildCount(); i++) {
            View v = labelContainer.getChildAt(i);
            if (v instanceof LabelView) {
                ((LabelView) v).playAnimation();
            }
        }
    }

    public void loadLabels() {
        // attachTag reads the container's width and height when it runs, so labels are placed from
        // its size 500 ms after this call.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!labelsLoaded) {

                    //加载标签信息
                    if (data != null && data.getPostsPicSiteVoArr() != null) {
                        for (int i = 0; i < data.getPostsPicSiteVoArr().size(); ++i) {
                            //添加标签
                            LabelView labelView = new LabelView(getContext());
                            labelView.attachTag(labelContainer,
                                    data.getPostsPicSiteVoArr().get(i));

                            // attachTag already started the animation; this call restarts it.
                            labelView.playAnimation();
                        }
                        // Set only when data and its list exist, so a call made before setData
                        // retries on the next call.
                        labelsLoaded = true;

                    }

                } else {
                    playLabelAnimations();
                }
            }
        }, 500);
    }

    public void setData(PostsPicVo data, boolean editable) {
        this.editable = editable;
        this.data = data;
    }

    public PostsPicVo getData() {
        return data;
    }


    public void setLabelViewParent(int width, int height) {
        // Non-null because init added the container with FrameLayout params; changing them resizes
        // the box the label ratios refer to.
        ViewGroup.LayoutParams layoutParams = labelContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        labelContainer.setLayoutParams(layoutParams);
    }
}
