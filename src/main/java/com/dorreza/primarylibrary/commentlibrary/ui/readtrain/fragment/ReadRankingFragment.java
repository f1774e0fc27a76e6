/*
 * Shows one reading ranking: a header with the current student's place, total reading time and day
 * count, and a paged list of entries below it. rankingType is read from the arguments in onCreate
 * and sent with every request, together with the user id from preferences and the shared pageNo
 * counter. loadRanking(false) restarts at page 0 and replaces the list, while loadRanking(true),
 * triggered by a bottom refresh, asks for the next page and appends it. Any other refresh
 * direction and the retry both reload from the start. After each response LoadUtil shows content
 * when the accumulated list has rows, and a no-data state otherwise.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadRankingListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadRankingVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadRankGetReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter.ReadRankingAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceKeys;
import com.dorreza.primarylibrary.commentlibrary.util.PreferenceUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class ReadRankingFragment extends BaseFragment {

    private CircleImageView headImage;
    private TextView userName;
    private TextView userRank;
    private TextView readTotalTime;
    private TextView readDays;
    private RecyclerView rankList;
    /**
     * Ranking kind sent to the server and to the adapter; it stays null when the fragment has no
     * arguments bundle.
     */
    private Integer rankingType;
    private ReadRankingAdapter adapter;
    /**
     * Rows shown so far; a full reload replaces this list and each appended page adds to it.
     */
    private List<ReadRankingVo> rankingVos;
    private LoadUtil loadUtil;


    /**
     * The "rankingType" key matches the one onCreate reads; the Integer is unboxed by putInt, so
     * null throws.
     */
    public static ReadRankingFragment newInstance(Integer rankingType) {
        ReadRankingFragment fragment = new ReadRankingFragment();
        Bundle args = new Bundle();
        args.putInt("rankingType", rankingType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View parentView) {

        headImage = (CircleImageView) parentView.findViewById(R.id.headImgId);
        userName = (TextView) parentView.findViewById(R.id.userNameId);
        userRank = (TextView) parentView.findViewById(R.id.userRankTxtId);
        readTotalTime = (TextView) parentView.findViewById(R.id.readTotalTimeId);
        readDays = (TextView)parentView.findViewById(R.id.readDayId);

        rankList = (RecyclerView) parentView.findViewById(R.id.rankListViewId);
        rankList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider_common_gray_horizontal_1dp),
                1));
        adapter = new ReadRankingAdapter(getActivity());
        rankList.setAdapter(adapter);
        loadUtil = new LoadUtil(getActivity(), parentView, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                loadRanking(false);
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
                // Only a BOTTOM refresh appends the next page; any other direction resets to page
                // 0.
                loadRanking(direction == LoadUtil.LoadUtilRefreshLayoutDirection.BOTTOM);
            }
        });

    }

    /**
     * A null ranking leaves the header showing its previous values.
     */
    private void showCurrentRanking(ReadRankingVo currentRankingVo) {
        if (currentRankingVo != null) {
            userName.setText(currentRankingVo.getStudentName());
            userRank.setText("\u7b2c" + currentRankingVo.getOrdering() + "\u540d");
            readTotalTime.setText("\u7d2f\u8ba1\u65f6\u957f\uff1a" + formatDuration(currentRankingVo.getTotalDuration()));
            // Concatenating with an empty string turns the value into text, so setText gets a
            // string rather than a number, which TextView would read as a string resource id.
            readDays.setText(""+currentRankingVo.getInsistDays());
            ImageLoader2.loadImage(headImage, currentRankingVo.getHeadUrl());
        }
    }

    // needLoad: true appends the next page, false reloads from the first page
    private void loadRanking(boolean needLoad) {
        if (!needLoad) {
            // A full reload always starts from the first page.
            pageNo = 0;
        }
        ReadRankGetReq req = new ReadRankGetReq();

        // Falls back to 0 when no user id is stored in preferences.
        req.id = PreferenceUtil.getLong(FFApplication.instance, PreferenceKeys.USER_ID, 0l);
        req.rankingType = rankingType;
        req.pageNo = pageNo;

        CommonAppModel.readRankingList(req, new HttpResultListener() {
            @Override
            public void onSuccess(BaseResponseVo responseVo) {
                handleResult((ReadRankingListResponseVo) responseVo);
            }

            public void handleResult(ReadRankingListResponseVo responseVo) {
                if (responseVo.isSuccess()) {
                    List<ReadRankingVo> readRankingVos = responseVo.getReadRankingVoArr();
                    // pageNo advances after every successful response, even one with no rows; a
                    // first load sends 0 and leaves 1, then a bottom refresh sends 1 and leaves 2.
                    pageNo++;
                    // A full reload replaces the list even when the page is null or empty; an
                    // append only adds a non-empty page, and an empty one makes LoadUtil show that
                    // there is no more.
                    if (!needLoad) {
                        rankingVos = readRankingVos;
                    } else {
                        if (readRankingVos != null && readRankingVos.size() > 0) {
                            rankingVos.addAll(readRankingVos);
                        } else {
                            loadUtil.showNoMore();
                        }
                    }
                    // The header is refreshed from each successful page, appended pages included.
                    showCurrentRanking(responseVo.getCurrentRankingVo());
                    adapter.setData(rankingVos, rankingType);
                }

                // This check runs whether or not the response succeeded and looks at the whole
                // accumulated list, so an unsuccessful append still shows the rows already loaded.
                if (rankingVos!=null && rankingVos.size()>0){
                    loadUtil.showContent();
                }else{
                    CustomException customException = new CustomException();
                    customException.setExceptionType(CustomException.NO_DATA);
                    loadUtil.showError(customException);
                }
            }

            @Override
            public void onFailed(Exception e, String errorMessage) {
                loadUtil.showError(e);
            }
        });
    }


    /**
     * Index of the page the next request asks for; read when building the request and advanced in
     * the callback.
     */
    int pageNo = 0;

    /**
     * Treats duration as minutes, with null counted as 0. Below 60 it prints the whole minutes
     * with one fixed suffix; otherwise it divides by 60, rounds half-up to one decimal, drops a
     * trailing ".0" and adds another fixed suffix. For example 45 gives "45", 90 gives "1.5", 120
     * gives "2.0" and then "2", and 70 gives 1.1666… and then "1.2".
     */
    private String formatDuration(Integer duration) {
        String result = "";
        int min = 0;
        if (duration != null) {
            min = duration;
        }
        if (min < 60) {
            result = min + "\u5206\u949f";
        } else {
            float s = (float)min / (float)60;
            // new BigDecimal(float) keeps the float's exact binary value, so the half-up rounding
            // applies to that value.
            BigDecimal b = new BigDecimal(s);
            result = b.setScale(1, BigDecimal.ROUND_HALF_UP).toString().replace(".0","")+ "\u5c0f\u65f6";
        }

        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            // Falls back to 1 when the bundle lacks the key.
            rankingType = argsBundle.getInt("rankingType", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_read_ranking, null);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
        // Runs on every onCreateView, including when the cached view is reused, so returning to
        // this fragment reloads the ranking from page 0.
        loadRanking(false);
        return rootView;
    }
}
