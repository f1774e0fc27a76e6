/*
 * Banner for the flyco `BaseIndicatorBanner` that renders each `HomeListVo` as a card with a
 * background icon, title, subtitle and completion count. The caller's `listType` decides which
 * background icon every page uses, so it must be set before pages are created. View fields are
 * reassigned on each page creation and hold only the latest page's views.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ListTypeEnum;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class WorkImageBanner extends BaseIndicatorBanner<HomeListVo, WorkImageBanner> {


    /**
     * Compared against `ListTypeEnum.THEME_LIST.getNo()` when each page is built; changing it
     * afterwards does not affect pages that already exist.
     */
    public int listType;

    private TextView subText;
    private TextView titleText;
    private TextView countText;
    private ImageView bgImage;

    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#555555"));

    public WorkImageBanner(Context context) {
        this(context, null, 0);
    }

    public WorkImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {

        View inflate = View.inflate(mContext, R.layout.adapter_work_banner, null);
        subText = (TextView) inflate.findViewById(R.id.tv_work_sub);
        titleText = (TextView) inflate.findViewById(R.id.tv_work_title);
        countText = (TextView) inflate.findViewById(R.id.tv_work_sub2);
        bgImage = (ImageView) inflate.findViewById(R.id.img_work_bg);

        HomeListVo vo = mDatas.get(position);
        // Only an exact match with the theme list number selects the subject icon; every other
        // value, including the field's default, gets the basic icon.
        if(listType == ListTypeEnum.THEME_LIST.getNo())
        {
            bgImage.setImageResource(R.drawable.home_icon_subject);
        }
        else
        {
            bgImage.setImageResource(R.drawable.home_icon_basic);
        }

        titleText.setText(vo.getTitle());
        subText.setText(vo.getSubTitle());
        // The count is embedded in a sentence, e.g. a `getNum()` of 12 shows "已有12人完成活动".
        countText.setText("已有"+vo.getNum()+"人完成活动");

        return inflate;
    }

    /**
     * Intentionally empty; the card text already carries the title, so no separate indicator title
     * is set.
     */
    @Override
    public void onTitleSlect(TextView tv, int position)
    {

    }
}
