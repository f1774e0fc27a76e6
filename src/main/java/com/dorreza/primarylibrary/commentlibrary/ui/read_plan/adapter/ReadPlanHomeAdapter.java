/*
 * Builds one home section per row by mapping HomeVo's list type number to a ListTypeEnum, which
 * both names the section and picks the banner class. getView rebuilds the banner on every bind. It
 * clears the frame, creates an ADImageBanner, SubjectTaskBanner or WorkImageBanner, and sets the
 * click handler and cards. It then adds the banner to fill the frame and starts scrolling. A card
 * tap opens the card's htmlUrl through ActivityNav when that URL is non-empty.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.HomeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ListTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of the plan home page, one per HomeVo: the list type's name, its remark and a banner of
 * its cards (adverts as images, subject themes as text cards, the rest as activity cards). Tapping
 * a card opens its page.
 */
public class ReadPlanHomeAdapter extends android.widget.BaseAdapter {

    private final Context context;
    /**
     * An owned list: setHomeList copies the entries, so later changes to the caller's list do not
     * reach the rows.
     */
    private final List<HomeVo> homeList = new ArrayList<>();

    public ReadPlanHomeAdapter(Context context) {
        this.context = context;
    }

    /** A null list clears the sections. */
    public void setHomeList(List<HomeVo> items) {
        homeList.clear();
        if (items != null) {
            homeList.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return homeList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_rp_home, parent, false);
        }
        HomeVo home = homeList.get(position);
        // A null or unknown list type leaves type null. The title is then empty and the section
        // falls through to the WorkImageBanner branch.
        ListTypeEnum type = home.getListType() == null ? null : ListTypeEnum.getNoMap().get(home.getListType());
        ((TextView) convertView.findViewById(R.id.tv_home_title)).setText(type == null ? "" : type.getName());
        ((TextView) convertView.findViewById(R.id.tv_home_remark)).setText(home.getRemark());
        FrameLayout bannerLayout = (FrameLayout) convertView.findViewById(R.id.layout_home_banner);
        // Removes the banner left by this recycled row's previous bind before adding a new one, so
        // the row holds one banner at a time.
        bannerLayout.removeAllViews();
        // A missing card list becomes an empty list, so setSource and the click handler never see
        // null.
        final List<HomeListVo> cards = home.getListVoArr() == null ? new ArrayList<HomeListVo>() : home.getListVoArr();
        BaseIndicatorBanner<HomeListVo, ?> banner;
        if (type == ListTypeEnum.ADVERT_LIST) {
            banner = new ADImageBanner(context);
        } else if (type == ListTypeEnum.SUBJECT_THEME) {
            SubjectTaskBanner subject = new SubjectTaskBanner(context);
            // SubjectTaskBanner gets the raw list type, while WorkImageBanner below gets 0 when
            // the type is null.
            subject.listType = home.getListType();
            banner = subject;
        } else {
            WorkImageBanner work = new WorkImageBanner(context);
            work.listType = home.getListType() == null ? 0 : home.getListType();
            banner = work;
        }
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int index) {
                // cards is the list captured for this bind, so index refers to the banner's own
                // source.
                String url = cards.get(index).htmlUrl;
                if (!TextUtils.isEmpty(url)) {
                    ActivityNav.openUrl(context, url, true);
                }
            }
        });
        banner.setSource(cards);
        bannerLayout.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Scrolling starts after the source is set and the banner has been added to the frame.
        banner.startScroll();
        return convertView;
    }
}
