/*
 * Banner for the flyco `BaseIndicatorBanner` that turns each `HomeListVo` into an image page. Each
 * page inflates a simple image layout and loads the item's cover URL with Glide, using a grey
 * placeholder while loading or when there is no URL.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeListVo;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class ADImageBanner extends BaseIndicatorBanner<HomeListVo, ADImageBanner> {

    /**
     * A single drawable instance shared by every page, both as Glide's loading placeholder and as
     * the image for items with no cover.
     */
    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#555555"));

    public ADImageBanner(Context context) {
        this(context, null, 0);
    }

    public ADImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {

        View inflate = View.inflate(mContext, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);

        String url = mDatas.get(position).getCoverUrl();
        // `TextUtils.isEmpty` treats null and "" alike, so both skip Glide and show the
        // placeholder directly.
        if(!TextUtils.isEmpty(url)){
            // Using the application context ties the Glide request to the application rather than
            // to the hosting activity's lifecycle.
            Glide.with(mContext.getApplicationContext()).load(url).dontAnimate().placeholder(placeholder).into(iv);
        }else{
            iv.setImageDrawable(placeholder);
        }
        return inflate;
    }

    @Override
    public void onTitleSlect(TextView tv, int position)
    {

    }
}
