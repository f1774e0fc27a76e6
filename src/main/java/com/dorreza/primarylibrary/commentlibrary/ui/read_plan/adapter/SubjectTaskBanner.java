/*
 * Banner for the flyco `BaseIndicatorBanner` that renders each `HomeListVo` as a text card showing
 * the title, subtitle, publisher nickname and end information. Each call to `onCreateItemView`
 * inflates a fresh layout and fills it from `mDatas` at the given position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeListVo;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class SubjectTaskBanner extends BaseIndicatorBanner<HomeListVo, SubjectTaskBanner> {


    public int listType;

    /**
     * These view fields are overwritten on each `onCreateItemView` call, so they refer only to the
     * most recently created page, not to the one currently shown.
     */
    private View itemView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView publisherText;
    private TextView endInfoText;

    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#555555"));

    public SubjectTaskBanner(Context context) {
        this(context, null, 0);
    }

    public SubjectTaskBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectTaskBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {

        itemView = View.inflate(mContext, R.layout.lv_item_rd_home_subject_theme_item, null);
        titleView = (TextView)itemView.findViewById(R.id.tv_rp_title);
        subTitleView = (TextView)itemView.findViewById(R.id.tv_rp_sub_title);
        publisherText = (TextView)itemView.findViewById(R.id.tv_rp_1);
        endInfoText = (TextView)itemView.findViewById(R.id.tv_rp_2);
        HomeListVo vo = mDatas.get(position);
        titleView.setText(vo.getTitle());
        subTitleView.setText(vo.getSubTitle());
        // A null nickname would display as "null发布" because of string concatenation.
        publisherText.setText(vo.getNickname() + "发布");
        // Appending "" turns the value into a String, so `setText` treats it as text. If the
        // getter returned a number, `setText(int)` would instead treat it as a resource id. A null
        // value displays as "null".
        endInfoText.setText(vo.getEndInfo()+"");
        return itemView;
    }

    /**
     * Intentionally empty; this banner shows no separate title for the selected page.
     */
    @Override
    public void onTitleSlect(TextView tv, int position)
    {

    }
}
