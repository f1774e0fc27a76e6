/*
 * Builds the reading-circle home screen: a title bar with a post button, two channel shortcuts, an
 * advert banner and a horizontal topic strip inside a collapsing app bar, above a tabbed ViewPager
 * of post-list fragments. onCreate subscribes to the event bus, and onCreateView inflates the root
 * view once, wires it and requests adverts and topics. It then rebuilds the tab pages on every
 * call, from the session's role and permissions. The app bar offset and the current page's scroll
 * position decide whether pull-to-refresh is allowed, and a refresh reloads the header data plus
 * the current page's posts. onDestroy drops the bus subscription.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AdvertVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AdvertTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.PostsListTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdverReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.AdvertResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.TopicListSearchResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.event.TabState;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCInfoDetailActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCMoreTopicActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.ReadCircleClassActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.ReadCircleHotChannelActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.AdReadImgBanner;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.TopicAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.swipe.SwipeLayout;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReadCircleHomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,View.OnClickListener,com.aspsine.swipetoloadlayout.OnLoadMoreListener,OnRefreshListener{

    private TextView titleView;
    private ImageButton rightButton;
    private ImageView channel1Icon;
    private ImageView channel2Icon;
    private AdReadImgBanner adBanner;

    private LinearLayout topicContainer;
    private TextView moreTopicText;
    private RecyclerView topicList;
    private TopicAdapter topicAdapter;
    private AppBarLayout appBarLayout;

    private SwipeLayout swipeLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<AdvertVo> adverts;
    private List<PostsCommonVo> topics;
    private ItemPagerAdapter pagerAdapter;

    /**
     * Attached to every page fragment in setupPages; when the current page finishes loading, it
     * ends the spinner that onRefresh started.
     */
    private ReadCircleItemFragment.LoadStateListener itemListener = new ReadCircleItemFragment.LoadStateListener(){

        @Override
        public void onLoadFinished() {
            if(swipeLayout.isRefreshing())
                swipeLayout.resetRefreshing();
        }

        @Override
        public void onLoadingChanged(boolean isLoading){

        }
    };

    /**
     * Describes how far the app bar is collapsed; onOffsetChanged recomputes it on every offset
     * change.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Starts as EXPANDED because the app bar is laid out fully open; in this class it is only
     * written by onOffsetChanged.
     */
    private CollapsingToolbarLayoutState appBarState = CollapsingToolbarLayoutState.EXPANDED;
    /*********************** init *****************************/

    private void initTitleBar(View v){
        // Runs only on the first inflation of rootView, so the lookups, listeners and the first
        // data load happen once per cached view.
        titleView = (TextView) v.findViewById( R.id.txt_title);
        rightButton = (ImageButton) v.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);

        StatusBarUtil2.fitTitleBar(getActivity(),v.findViewById(R.id.title_bar_layout));

        // Role 0 gets the post button only when the session allows posting, role 1 always gets it,
        // and any other role keeps whatever visibility the layout declares.
        if(  SessionManager.getInstance().getRoleType() == 0 ){
            if(  SessionManager.getInstance().canPost() ){
                //如果是家长并可发帖，显示发帖
                rightButton.setVisibility(View.VISIBLE);
            }else{
                rightButton.setVisibility(View.GONE);
            }
        }else if(  SessionManager.getInstance().getRoleType() == 1 ){
            //如果是教师，显示发帖
            rightButton.setVisibility(View.VISIBLE);
        }

        // initContent must come before loadData, because the response handlers write into adBanner
        // and topicContainer, which initContent looks up.
        initContent(v);

        loadData();
    }

    private void initContent(View v){
        swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        appBarLayout = (AppBarLayout) v.findViewById(R.id.appBarLayoutId);
        appBarLayout.addOnOffsetChangedListener(this);

        channel1Icon = (ImageView) v.findViewById(R.id.rc_channel_01);
        channel2Icon = (ImageView) v.findViewById(R.id.rc_channel_02);
        adBanner  = (AdReadImgBanner) v.findViewById(R.id.adBannerId);

        topicContainer = (LinearLayout) v.findViewById(R.id.topicParentId);
        moreTopicText = (TextView) v.findViewById(R.id.rch_txt01);
        topicList = (RecyclerView) v.findViewById(R.id.rc_topics);
        // A horizontal list, so the topics form a single scrolling row.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicList.setLayoutManager(llm);
        //adapter里有点击事件
        topicAdapter = new TopicAdapter();
        topicList.setAdapter(topicAdapter);

        moreTopicText.setOnClickListener(this);
        channel1Icon.setOnClickListener(this);
        channel2Icon.setOnClickListener(this);

        // A tapped topic opens the detail screen with TYPE 2 and the topic object as DATA; a null
        // item is ignored.
        topicAdapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                if(data != null){
                    Intent intent = new Intent(getActivity(), RCInfoDetailActivity.class);
                    intent.putExtra("TYPE", 2);
                    intent.putExtra("DATA", (PostsCommonVo)data);
                    getActivity().startActivity(intent);
                }
            }
        });

        adBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {

            @Override
            public void onItemClick(int position) {

                // Guards against a click arriving while adverts is still null or has fewer items
                // than the banner position.
                if(adverts != null && position < adverts.size()) {
                    AdvertVo advert = adverts.get(position);
                    ActivityNav.openUrl(getActivity(), advert.getHtmlUrl(), false);
                }
            }
        });

        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // Uses the child fragment manager, so the page fragments are nested under this fragment
        // and can be found again through getFragments in setupPages.
        pagerAdapter = new ItemPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
    }

    /*************** events *****************************/

    private void registerBus(){
        // Events of type 7 schedule selectDefaultTab; every other type is forwarded, with the
        // event's id, to the currently shown page's updatePost.
        Disposable subscription = RxBus.getInstance().subscribe(BusEvent2.class, new Consumer<BusEvent2>() {
            @Override
            public void accept(BusEvent2 busEvent) {

                int type = busEvent.getType();
                long id = busEvent.getId();

                if(type == 7){

                    // Posting through a view runs selectDefaultTab on the UI thread 500 ms later,
                    // rather than inside the bus callback.
                    moreTopicText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            selectDefaultTab();
                        }
                    },500);
                }else {

                    ReadCircleItemFragment fragment = currentItemFragment();
                    fragment.updatePost(type, id);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {

            }
        });
        // The subscription is stored under this fragment as its key, so unregisterBus can remove
        // it with unsubscribe(this).
        RxBus.getInstance().addSubscription(this,subscription);
    }

    private void unregisterBus(){
        RxBus.getInstance().unsubscribe(this);
    }

    /*************** actions *****************************/
    private void setupTabs(){

        setupPages();

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Sends the advert and topic requests independently, so their responses can arrive in either
     * order, and each handler updates only its own section.
     */
    private void loadData(){
        loadAdverts();

        loadTopics();
    }

    private void loadAdverts(){

        AdverReq adverReq = new AdverReq();
        // Asks only for the adverts meant for the header of the postings screen.
        adverReq.advertType = AdvertTypeEnum.POSTINGS_HEADER_ADVERT.getNo();

        CommonAppModel.advert(adverReq, new HttpResultListener<AdvertResponseVo>() {
            @Override
            public void onSuccess(AdvertResponseVo baseResposneVO) {
                handleAdvertResponse(baseResposneVO);
            }
            @Override
            public void onFailed(Exception e, String errorInfo) {

            }
        });
    }

    private void loadTopics(){

        BasePageReq pageReq = new BasePageReq();
        // Limits the topic request to six rows for the horizontal strip.
        pageReq.rowSize = 6;
        CommonAppModel.topicList(pageReq, new HttpResultListener<TopicListSearchResponseVo>() {
            @Override
            public void onSuccess(TopicListSearchResponseVo baseResposneVO) {
                handleTopicResponse(baseResposneVO);
            }

            @Override
            public void onFailed(Exception e, String errorInfo) {

            }
        });
    }

    /**
     * An empty or null list hides the banner; otherwise the list becomes the banner's data and
     * auto-scrolling starts.
     */
    private void showAdverts(){
        if(adverts != null && adverts.size() > 0){
            adBanner.setVisibility(View.VISIBLE);
            adBanner.setSource(adverts).startScroll();
        }else{
            adBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole topic section, header text included, when there are no topics.
     */
    private void showTopics(){
        if(topics != null && topics.size() > 0){
            topicContainer.setVisibility(View.VISIBLE);
            topicAdapter.setData(topics);
        }else{
            topicContainer.setVisibility(View.GONE);
        }
    }

    /***************** helpers ***********************/
    private void setupPages(){
        // Clears the adapter, then reuses any page fragments the child manager still holds,
        // matched by postsListType 1 to 4, and gives each the fixed tagId 1001 to 1004. Missing
        // pages are created with the same ids, so a reused or a new fragment for one list type
        // always reports the same item id.
        pagerAdapter.clearPages();
        List<Fragment> fragmentList =  (List) getChildFragmentManager().getFragments();
        ReadCircleItemFragment squareFragment = null;
        ReadCircleItemFragment schoolmateFragment = null;
        ReadCircleItemFragment classmateFragment = null;
        ReadCircleItemFragment mineFragment = null;
        if(fragmentList != null && fragmentList.size() > 0){

            for (Fragment f : fragmentList) {
                if(f != null && f instanceof ReadCircleItemFragment){
                    ReadCircleItemFragment fragment = (ReadCircleItemFragment)f;
                    switch (fragment.postsListType){
                        case 1:
                            fragment.tagId = 1001;
                            squareFragment = fragment;
                            break;
                        case 2:
                            fragment.tagId = 1002;
                            schoolmateFragment = fragment;
                            break;
                        case 3:
                            fragment.tagId = 1003;
                            classmateFragment = fragment;
                            break;
                        case 4:
                            fragment.tagId = 1004;
                            mineFragment = fragment;
                            break;
                    }
                }
            }
        }

        if( squareFragment == null)
            squareFragment = ReadCircleItemFragment.newInstance(PostsListTypeEnum.SQUARE.getNo(),"广场",1001);

        if(schoolmateFragment == null)
            schoolmateFragment = ReadCircleItemFragment.newInstance(PostsListTypeEnum.SCHOOLMATE.getNo(),"同校",1002);

        // The title depends on role; a role other than 0 or 1 leaves it as an empty string.
        if(classmateFragment == null) {
            String title = "";
            if (SessionManager.getInstance().getRoleType() == 0) {
                title = "同班";
            } else if (SessionManager.getInstance().getRoleType() == 1) {
                title = "我的班级";
            }
            classmateFragment = ReadCircleItemFragment.newInstance(PostsListTypeEnum.CLASSMATE.getNo(), title, 1003);
        }
        if(mineFragment == null)
            mineFragment = ReadCircleItemFragment.newInstance(PostsListTypeEnum.MINE.getNo(),"我的",1004);

        /*setup items*/
        if( SessionManager.getInstance().getRoleType() == 0  ) {

            pagerAdapter.addPage(squareFragment, "广场");
            if(SessionManager.getInstance().hasClass()){
                pagerAdapter.addPage(schoolmateFragment, "同校");
                pagerAdapter.addPage(classmateFragment, "同班");
            }
            if(SessionManager.getInstance().canPost()){
                pagerAdapter.addPage(mineFragment, "我的");
            }
        }else if(SessionManager.getInstance().getRoleType() == 1){
            // For role 1, the session's list sets both which pages appear and their order; numbers
            // that match no list type add no page.
            List<Integer> list = SessionManager.getInstance().getPostsListTypes();
            if(list != null) {
                for (Integer typeNo : list) {
                    if (typeNo.equals(PostsListTypeEnum.SQUARE.getNo())) {
                        pagerAdapter.addPage(squareFragment, "广场");
                    } else if (typeNo.equals(PostsListTypeEnum.SCHOOLMATE.getNo())) {
                        pagerAdapter.addPage(schoolmateFragment, "同校");
                    } else if (typeNo.equals(PostsListTypeEnum.CLASSMATE.getNo())) {
                        pagerAdapter.addPage(classmateFragment, "我的班级");
                    }else if(typeNo.equals(PostsListTypeEnum.MINE.getNo())) {
                        pagerAdapter.addPage(mineFragment, "我的");
                    }
                }
            }
            else {
                // With no list from the session, role 1 gets three fixed pages and no class page.
                pagerAdapter.addPage(squareFragment, "广场");
                pagerAdapter.addPage(schoolmateFragment, "同校");
                pagerAdapter.addPage(mineFragment, "我的");
            }
        }

        // Every page that is actually shown gets the listener, whether it was reused or newly
        // created.
        for ( ReadCircleItemFragment fragment: pagerAdapter.fragments ) {
            fragment.setStateListener(itemListener);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-add
        // every page for the rebuilt list.
        pagerAdapter.notifyDataSetChanged();

        // TabState.selectedTab is a one-shot request: 0 selects the first page, 1 selects position
        // 2 when there are at least two pages. It is then reset to -1, so a later rebuild leaves
        // the current page alone.
        if(TabState.selectedTab == 0){
            viewPager.setCurrentItem(0, true);
        }else if(TabState.selectedTab == 1){

            if(pagerAdapter.getCount() >= 2) {
                viewPager.setCurrentItem(2, true);
            }
        }
        TabState.selectedTab = -1;
    }

    /**
     * Moves the pager to the class-related page, or reloads that page's posts if it is already
     * shown. Role 0 with a class targets position 2, which is the classmate page in the order
     * setupPages uses; role 0 without a class targets position 0. Role 1 targets position 2 when
     * its list includes the classmate type, and otherwise position 1.
     */
    private void selectDefaultTab(){

        if( SessionManager.getInstance().getRoleType() == 0  ) {
            if (SessionManager.getInstance().hasClass()) {

                    if (viewPager.getCurrentItem() == 2) {
                        currentItemFragment().loadPosts(false);
                    } else {
                        if(pagerAdapter.getCount() >= 2) {
                            viewPager.setCurrentItem(2, true);
                        }
                    }

            } else {

                    if (viewPager.getCurrentItem() == 0) {
                        //重新加载数据
                        currentItemFragment().loadPosts(false);
                    } else {
                        viewPager.setCurrentItem(0, true);
                    }
            }

        }else if(SessionManager.getInstance().getRoleType() == 1){//如果是老师
            boolean ret = false;
            List<Integer> list = SessionManager.getInstance().getPostsListTypes();
            if(list != null) {
                for (Integer typeNo : list) {
                    if (typeNo.equals(PostsListTypeEnum.CLASSMATE.getNo())) {//我的班级
                        ret = true;
                        break;
                    }
                }
            }
            if(ret){
                if (viewPager.getCurrentItem() == 2) {
                    currentItemFragment().loadPosts(false);
                } else {
                    if(pagerAdapter.getCount() >= 2) {
                        viewPager.setCurrentItem(2, true);
                    }
                }
            }else{
                if (viewPager.getCurrentItem() == 1) {
                    //重新加载数据
                    currentItemFragment().loadPosts(false);
                } else {
                    if(pagerAdapter.getCount() >= 1) {
                        viewPager.setCurrentItem(1, true);
                    }
                }
            }
        }
    }

    /**
     * A non-empty advert list is taken only while no adverts are held yet, so a refresh does not
     * restart a running banner. An empty list clears and hides the banner, and an unsuccessful
     * response changes nothing.
     */
    private void handleAdvertResponse(AdvertResponseVo baseResposneVO){

        if(baseResposneVO.isSuccess()){
            if(baseResposneVO.getAdvertVoArr() != null && baseResposneVO.getAdvertVoArr().size() > 0){
                if(adverts == null || adverts.size() <= 0) {

                    adverts = baseResposneVO.getAdvertVoArr();
                    showAdverts();
                }
            }else{
                adverts = null;
                showAdverts();
            }
        }
    }

    private void handleTopicResponse(TopicListSearchResponseVo baseResposneVO){

        if(baseResposneVO.isSuccess()){
            // Replaces topics on every successful response, even with null, which makes showTopics
            // hide the section.
            topics = baseResposneVO.getTopicVoArr();
            showTopics();
        }
    }

    /**
     * Pager positions match indexes in the adapter's fragments list one for one, because both come
     * from addPage.
     */
    private ReadCircleItemFragment currentItemFragment(){

        final int pos = viewPager.getCurrentItem();
        return pagerAdapter.fragments.get(pos);
    }
    /**************** implements swipe and AppBarLayout listeners **************************/
    @Override
    public void onLoadMore() {
    }

    /**
     * verticalOffset is 0 when the app bar is fully open and grows more negative as it collapses.
     * Example: with a total scroll range of 300, an offset of -120 gives INTERNEDIATE, and -300
     * gives COLLAPSED.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (verticalOffset == 0) {
            appBarState = CollapsingToolbarLayoutState.EXPANDED;
        } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
            appBarState = CollapsingToolbarLayoutState.COLLAPSED;
        }else {
            appBarState = CollapsingToolbarLayoutState.INTERNEDIATE;
        }
        // Pull-to-refresh is allowed only when the app bar is fully open and the current page is
        // scrolled to its top; in every other case, any refresh in progress is reset and refresh
        // is disabled.
        if(  verticalOffset >= 0 ){

            if(currentItemFragment().isAtTop()) {

                swipeLayout.setRefreshEnabled(true);
            }else{

                if( swipeLayout.isRefreshing())
                    swipeLayout.resetRefreshing();
                swipeLayout.setRefreshEnabled(false);
            }
        }else {

            if( swipeLayout.isRefreshing())
                swipeLayout.resetRefreshing();
            swipeLayout.setRefreshEnabled(false);
        }
    }

    /****************** implements of OnRefreshListener  *****************************************/
    @Override
    public void onRefresh() {

        // The spinner this starts is stopped by itemListener once the page reports that loading
        // has finished.
        loadData();
        currentItemFragment().loadPosts(false);
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
    /****************** implements of View click listener *****************************************/
    @Override
    public void onClick(View v) {

        // One click handler serves the post button, both channel icons and the more-topics text,
        // telling them apart by view id.
        int id = v.getId();
        if(id == R.id.btn_right){
            // Posting is handed to the draft manager.
            PostingDraftManager.getInstance().startPost(getActivity());
        }else if(id == R.id.rc_channel_01){
            getActivity().startActivity(new Intent(getActivity(), ReadCircleClassActivity.class));
        }else if(id == R.id.rc_channel_02){
            Intent intent = new Intent(getActivity(), ReadCircleHotChannelActivity.class);
            getActivity().startActivity(intent);
        }else if(id == R.id.rch_txt01){
            Intent intent = new Intent(getActivity(), RCMoreTopicActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /***********************life cycle ****************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is kept across view recreations, so the views, listeners and first load are set
        // up only once. A cached view is first detached from its old parent; removeAllViews
        // removes every child of that parent, not only rootView.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_read_circle_home, null);

            initTitleBar(rootView);

        }else{
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeAllViews();
            }
        }

        // Runs on every onCreateView, so the tab pages always reflect the current session role and
        // permissions.
        setupTabs();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBus in onCreate, so the subscription lives as long as the fragment
        // and not just its view.
        unregisterBus();
    }

    /****************** PageFragmentAdapter *********************/
    static class ItemPagerAdapter extends  FragmentPagerAdapter {

        /**
         * Left public so the outer class can read the pages directly; addPage and clearPages keep
         * it and titles the same length and order.
         */
        public List<ReadCircleItemFragment> fragments = new ArrayList<ReadCircleItemFragment>();
        private List<String> titles = new ArrayList<String>();

        public ItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void clearPages(){

            fragments.clear();
            titles.clear();
        }

        public void addPage(ReadCircleItemFragment fragment,String title){

            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Returning tagId makes FragmentPagerAdapter identify each page by its list type instead
         * of its position. For example, the classmate page is always 1003, whether it sits at
         * position 1 or 2.
         */
        @Override
        public long getItemId(int position) {
            ReadCircleItemFragment frg = fragments.get(position);
            return frg.tagId;
        }
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
