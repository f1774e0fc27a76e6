/*
 * Supplies each page of a rotating advert banner: the base banner calls onCreateItemView once per
 * position in its data list, and the page inflates an image view and has Glide load that item's
 * cover URL into it. A single solid-colour drawable stands in while the image loads, or stays as
 * the image when the URL is empty. Selecting a title does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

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
import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 轮播图ViewPagerLayout[添加圆形指示器]
 */

public class AdReadImgBanner extends BaseIndicatorBanner<AdvertVo,AdReadImgBanner> {
    /**
     * One drawable instance is shared by every page, both as Glide's loading placeholder and as
     * the final image for adverts with no cover URL.
     */
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor("#555555"));
    public AdReadImgBanner(Context context) {
        this(context,null,0);
    }

    public AdReadImgBanner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdReadImgBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {

        View inflate = View.inflate(mContext, R.layout.adapter_read_ad_image, null);
        ImageView adImage = (ImageView) inflate.findViewById(R.id.adImgId);
        String url = mDatas.get(position).getCoverUrl();
        if(!TextUtils.isEmpty(url)){

            // Binding Glide to the application context ties the request to the application's
            // lifecycle rather than the host screen's, and dontAnimate makes the image appear
            // without a fade.
            Glide.with(mContext.getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholderDrawable)
                    .into(adImage);
        }else{
            adImage.setImageDrawable(placeholderDrawable);
        }
        return inflate;
    }

    /**
     * Left empty, so the banner applies no per-item title behaviour.
     */
    @Override
    public void onTitleSlect(TextView view, int position) {

    }
}
