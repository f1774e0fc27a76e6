/*
 * Lets the user pick a school by drilling down from province to city to district to school. Each
 * list is fetched through CommonAppModel and shown in one RecyclerView. The level field drives
 * everything: a tap in the list records the item, reveals its breadcrumb row and requests the next
 * level, while a tap at level 4 hands the school back to the caller and finishes. A response is
 * applied only if level still matches, and each is cached in its own list so breadcrumb buttons
 * can step back without a new request. Typing in the search box filters the cached list of the
 * current level by name.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CityListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CityListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.DistrictListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.DistrictListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ProvinceListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SchoolListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SchoolListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.DividerItemDecoration;
import com.valnora.StarPlan.Parent.ui.adapter.TreeListAdapter;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the three breadcrumb back buttons and the search clear button.
 */
public class SchoolSelectActivity extends BaseFragmentActivity implements View.OnClickListener{

    private TitleBar2 titleBar;

    /**
     * Breadcrumb rows, one per chosen level: a row becomes visible when an item is picked at that
     * level and is hidden again by the back buttons.
     */
    private RelativeLayout provinceLayout;
    private RelativeLayout cityLayout;
    private RelativeLayout districtLayout;

    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;

    private ImageButton provinceButton;
    private ImageButton cityButton;
    private ImageButton districtButton;

    private TreeListAdapter adapter;
    private RecyclerView treeListView;

    private ImageButton clearButton;
    private EditText searchEdit;
    private TextView searchHint;

    private LoadUtil loadUtil;

    /**
     * The item most recently tapped in the list; refresh passes it as the parent when retrying
     * levels 2 to 4.
     */
    private TreeListVo selectedItem;
    /**
     * Per-level caches, replaced whole by each successful response and read by the breadcrumbs and
     * the search filter; they start empty, so filtering before any response yields an empty list.
     */
    private List<TreeListVo> provinces = new ArrayList<>();
    private List<TreeListVo> cities = new ArrayList<>();
    private List<TreeListVo> districts = new ArrayList<>();
    private List<TreeListVo> schools = new ArrayList<>();

    /**
     * Whatever the adapter currently shows: either one of the caches itself (same instance) or a
     * filtered copy of it.
     */
    private List<TreeListVo> currentList = new ArrayList<>();

    // 1 = province, 2 = city, 3 = district, 4 = school
    private int level =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is added before super.onCreate and setContentView, and only on API 19
        // and above, where FLAG_TRANSLUCENT_STATUS exists.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);

        // initViews must run first because every loader touches searchHint, titleBar and loadUtil;
        // level starts at 1, so this first refresh requests provinces.
        initViews();
        refresh();
    }

    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        titleBar = new TitleBar2(this);
        titleBar.setTitle("选择学校");

        treeListView = (RecyclerView) findViewById(R.id.treeListViewId);
        treeListView.setLayoutManager(new LinearLayoutManager(this));
        treeListView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_gray_horizontal_1dp), 1));
        adapter = new TreeListAdapter(this);
        treeListView.setAdapter(adapter);

        provinceLayout = (RelativeLayout) findViewById(R.id.provinceParentId);
        cityLayout = (RelativeLayout) findViewById(R.id.cityParentId);
        districtLayout = (RelativeLayout) findViewById(R.id.districtParentId);

        provinceText = (TextView) findViewById(R.id.provinceTxtId);
        cityText = (TextView) findViewById(R.id.cityTxtId);
        districtText = (TextView) findViewById(R.id.districtTxtId);

        provinceButton = (ImageButton) findViewById(R.id.provinceBtnId);
        provinceButton.setOnClickListener(this);
        cityButton = (ImageButton) findViewById(R.id.cityBtnId);
        cityButton.setOnClickListener(this);
        districtButton = (ImageButton) findViewById(R.id.districtBtnId);
        districtButton.setOnClickListener(this);

        clearButton = (ImageButton) findViewById(R.id.delBtnId);
        clearButton.setOnClickListener(this);
        searchHint = (TextView) findViewById(R.id.searchTxtId);
        searchEdit = (EditText) findViewById(R.id.searchEditId);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text hides the placeholder and shows the clear button, and empty text
                // reverses that. Filtering runs on every change, including the programmatic
                // setText("") calls from item selection, showList and the clear button, which
                // therefore reset the list to the full cache of the current level.
                if (!"".equals(charSequence.toString())) {
                    searchHint.setVisibility(View.GONE);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    searchHint.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                }
                filterByKeyword(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Retry re-runs refresh for whatever level is current, while a pull refresh only switches
        // back to the content view without reloading.
        loadUtil = new LoadUtil(this, new LoadUtilCallback() {
            @Override
            public void onRetry() {
                refresh();
            }

            @Override
            public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection loadUtilRefreshDirection) {
                loadUtil.showContent();
            }
        });

        adapter.setOnItemSelectListener(new TreeListAdapter.ItemSelectListener() {
            @Override
            public void onItemSelect(TreeListVo item) {
                selectedItem = item;
                // This fires the watcher while level still holds the old value, so the full list
                // of the current level reappears until the next level's response replaces it.
                searchEdit.setText("");
                switch (level) {
                    case 1:
                        provinceLayout.setVisibility(View.VISIBLE);
                        provinceText.setText(item.getName());
                        loadCities(item);
                        break;
                    case 2:
                        cityLayout.setVisibility(View.VISIBLE);
                        cityText.setText(item.getName());
                        loadDistricts(item);
                        break;
                    case 3:
                        districtLayout.setVisibility(View.VISIBLE);
                        districtText.setText(item.getName());
                        loadSchools(item);
                        break;
                    case 4:
                        // putExtra has no plain Object overload, so passing the item requires
                        // TreeListVo to be Parcelable or Serializable; the caller reads it under
                        // the key SELECT_SCHOOL_VO with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("SELECT_SCHOOL_VO", item);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;

                }
            }
        });
    }

    /**
     * Re-requests the current level. For levels 2 to 4, selectedItem supplies the parent id; when
     * it is null the loader does nothing and the screen stays as it is.
     */
    private void refresh() {
        switch (level) {
            case 1:
                loadProvinces();
                break;
            case 2:
                loadCities(selectedItem);
                break;
            case 3:
                loadDistricts(selectedItem);
                break;
            case 4:
                loadSchools(selectedItem);
                break;
        }
    }

    /**
     * Unlike the deeper loaders, this one does not switch the status view to loading and needs no
     * parent item.
     */
    private void loadProvinces() {
        level = 1;
        searchHint.setText("搜索省份");
        titleBar.setRightButton("", null);
        CommonAppModel.provinceList(new HttpResultListener() {
            public void onProvinceList(ProvinceListResponseVo entity) {
                // Responses are dropped when the user has moved to another level while the request
                // was in flight.
                if (1 != level) return;

                if (entity.isSuccess()) {
                    loadUtil.showContent();
                    // The cache and currentList reference the same list until a filter replaces
                    // currentList with a copy.
                    provinces = entity.getProvinceList();
                    currentList = entity.getProvinceList();
                    adapter.setData(currentList);
                }else{
                    // A response whose isSuccess is false is shown as a NO_DATA error with a
                    // generic failure tip.
                    CustomException exception = new CustomException();
                    exception.setExceptionType(CustomException.NO_DATA);
                    exception.setExceptionTips("获取数据失败");
                    loadUtil.showError(exception);
                }

            }

            @Override
            public void onFailed(Exception e, String url) {
                if (1 == level) loadUtil.showError(e);
            }

            @Override
            public void onSuccess(BaseResponseVo r) {
                onProvinceList((ProvinceListResponseVo) r);
            }
        });
    }

    private void loadCities(TreeListVo item) {
        // A null item leaves level and the screen unchanged.
        if (item != null) {
            searchHint.setText("搜索城市");
            titleBar.setRightButton("", null);
            loadUtil.statusView.showLoading();
            // Level changes before the request is sent, so responses still pending for other
            // levels are discarded. Typing before this response arrives filters the previous
            // cities cache.
            level = 2;
            CityListReq req = new CityListReq();
            req.id = item.getId();
            CommonAppModel.cityList(req, new HttpResultListener() {
                public void onCityList(CityListResponseVo entity) {
                    // Example: the user taps a province, then taps the province breadcrumb before
                    // the cities arrive; level is back to 1, so this response is ignored instead
                    // of replacing the province list.
                    if (2 != level) return;
                    if (entity.isSuccess()) {
                        loadUtil.showContent();
                        cities = entity.getCityList();
                        currentList = entity.getCityList();
                        adapter.setData(currentList);
                    }else{
                        CustomException exception = new CustomException();
                        exception.setExceptionType(CustomException.NO_DATA);
                        exception.setExceptionTips("获取数据失败");
                        loadUtil.showError(exception);
                    }
                }

                @Override
                public void onFailed(Exception e, String url) {
                    if (2 == level) loadUtil.showError(e);
                }

                @Override
                public void onSuccess(BaseResponseVo r) {
                    onCityList((CityListResponseVo) r);
                }
            });
        }
    }

    private void loadDistricts(TreeListVo item) {
        if (item != null) {
            searchHint.setText("搜索区县");
            titleBar.setRightButton("", null);
            loadUtil.statusView.showLoading();
            // From here on, the watcher and refresh treat the screen as the district level, even
            // though the districts cache still holds the previous result.
            level = 3;
            DistrictListReq req = new DistrictListReq();
            req.id = item.getId();
            CommonAppModel.districtList(req, new HttpResultListener() {
                public void onDistrictList(DistrictListResponseVo entity) {
                    if (3 != level) return;
                    if (entity.isSuccess()) {
                        loadUtil.showContent();
                        districts = entity.getDistrictList();
                        currentList = entity.getDistrictList();
                        adapter.setData(currentList);
                    }else{
                        CustomException exception = new CustomException();
                        exception.setExceptionType(CustomException.NO_DATA);
                        exception.setExceptionTips("获取数据失败");
                        loadUtil.showError(exception);
                    }
                }

                @Override
                public void onFailed(Exception e, String url) {
                    if (3 == level) loadUtil.showError(e);
                }

                @Override
                public void onSuccess(BaseResponseVo r) {
                    onDistrictList((DistrictListResponseVo) r);
                }
            });
        }
    }

    private void loadSchools(TreeListVo item) {
        if (item != null) {
            searchHint.setText("搜索学校");
            loadUtil.statusView.showLoading();
            // Level 4 is the last one; an item tapped in this list ends the activity instead of
            // loading anything further.
            level = 4;
            SchoolListReq req = new SchoolListReq();
            req.id = item.getId();
            CommonAppModel.schoolList(req, new HttpResultListener() {
                public void onSchoolList(SchoolListResponseVo entity) {
                    // Same staleness check as the other levels: a school list arriving after a
                    // breadcrumb tap has lowered level is ignored.
                    if (4 != level) return;
                    if (entity.isSuccess()) {
                        loadUtil.showContent();
                        schools = entity.getSchoolList();
                        currentList = entity.getSchoolList();
                        adapter.setData(currentList);
                    }else{
                        CustomException exception = new CustomException();
                        exception.setExceptionType(CustomException.NO_DATA);
                        exception.setExceptionTips("获取数据失败");
                        loadUtil.showError(exception);
                    }
                }

                @Override
                public void onFailed(Exception e, String url) {
                    if (4 == level) loadUtil.showError(e);
                }

                @Override
                public void onSuccess(BaseResponseVo r) {
                    onSchoolList((SchoolListResponseVo) r);
                }
            });
        }
    }

    @Override
    protected String getPageName() {
        // Returns the simple class name, "SchoolSelectActivity".
        return getClass().getSimpleName();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delBtnId:
                // Clearing the text fires the watcher, which also restores the full list of the
                // current level.
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            // Each back button hides its own row and every deeper row, sets level, and shows the
            // cached list for that level without a network call. Example: tapping the city button
            // while at level 4 hides the city and district rows, sets level 2 and shows the cities
            // from the last city response.
            case R.id.provinceBtnId:
                provinceLayout.setVisibility(View.GONE);
                cityLayout.setVisibility(View.GONE);
                districtLayout.setVisibility(View.GONE);
                level = 1;
                showList(provinces, "搜索省份");
                break;
            case R.id.cityBtnId:
                cityLayout.setVisibility(View.GONE);
                districtLayout.setVisibility(View.GONE);
                level = 2;
                showList(cities, "搜索城市");
                break;
            case R.id.districtBtnId:
                // Only the district row hides here; the province and city rows stay visible.
                level = 3;
                districtLayout.setVisibility(View.GONE);
                showList(districts, "搜索区县");
                break;
        }
    }

    /**
     * Level is already updated by the caller, so the setText("") watcher call filters the right
     * cache; currentList is then set to that cache instance itself. showContent replaces any
     * loading or error view left by a request that is still in flight.
     */
    private void showList(List<TreeListVo> list, String hint) {
        searchEdit.setText("");
        searchHint.setText(hint);
        titleBar.setRightButton("", null);
        loadUtil.showContent();
        currentList = list;
        adapter.setData(currentList);
    }


    /**
     * The cache is chosen by level; a level outside 1 to 4 leaves the empty list created on the
     * first line.
     */
    private void filterByKeyword(String s) {
        List<TreeListVo> list = new ArrayList<>();
        switch (level) {
            case 1:
                list = filterByName(provinces, s);
                break;
            case 2:
                list = filterByName(cities, s);
                break;
            case 3:
                list = filterByName(districts, s);
                break;
            case 4:
                list = filterByName(schools, s);
                break;
        }
        // If the chosen cache is null, filterByName returns null and that null goes to the adapter
        // as is.
        currentList = list;
        adapter.setData(currentList);

    }

    /**
     * A null list gives null, and an empty name gives the same list instance back. Otherwise a new
     * list is built, in original order, of items whose non-null name contains the keyword as a
     * case-sensitive substring. Example: "East" matches "East High" and "Northeast School" but not
     * "east lake"; items with a null name are skipped.
     */
    private List<TreeListVo> filterByName(List<TreeListVo> list, String name) {
        List<TreeListVo> filterList = new ArrayList<>();
        if (list == null) {
            return null;
        } else {
            if ("".equals(name)) {
                return list;
            } else {
                for (TreeListVo i : list) {
                    if (i.getName() != null && i.getName().contains(name)) {
                        filterList.add(i);
                    }
                }
                return filterList;
            }
        }
    }

}
