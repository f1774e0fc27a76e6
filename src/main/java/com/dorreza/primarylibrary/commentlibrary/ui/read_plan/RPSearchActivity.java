/*
 * Searches books by name for the reading plan and shows the results through a SelectedBookAdapter.
 * Edits to the search box go to RPSearchTextWatcher, list refreshes to the LoadUtil's
 * RPSearchRefreshListener, and item taps to RPSearchItemClickListener. searchBooks fills the
 * shared SearchBookReq with the user id and pageNo and passes replies to RPSearchResultListener
 * along with the loadMore flag. A "name" extra in the launching intent prefills the box.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SearchBookReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.SelectedBookAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;

import java.util.ArrayList;
import java.util.List;

public class RPSearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText searchEdit;
    private TextView cancelText;

    private ListView resultList;

    SelectedBookAdapter searchAdapter;

    List<RPBookListVo> books = new ArrayList<>();

    /**
     * One request object is reused for every search, so any field that is not overwritten keeps
     * its value from the previous search.
     */
    SearchBookReq request=new SearchBookReq();
    int pageNo=0;
    LoadUtil loadUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rp_search);

        String name=this.getIntent().getStringExtra("name");
        initViews();

        // The prefill runs after initViews, so the text watcher is already attached when this text
        // is set.
        if(name!=null)
            searchEdit.setText(name);
    }

    void searchBooks(boolean loadMore){
        // A new search restarts at page 0, while a load-more call sends the current pageNo
        // unchanged.
        if(!loadMore)
            pageNo=0;
        request.id=EnvConfig.getInstance().getUserId();
        request.pageNo=pageNo;
        // An empty name sends no request at all.
        if(!request.name.equals("")){
            CommonAppModel.searchBooks2(request,new RPSearchResultListener(this,loadMore));
        }
    }

    private void initViews(){
        this.backButton=(ImageView)this.findViewById(ResourceIds.btn_back);
        this.searchEdit=(EditText)this.findViewById(ResourceIds.rp_edit_search);
        this.cancelText=(TextView)this.findViewById(ResourceIds.cancel_txt);
        this.resultList=(ListView)this.findViewById(ResourceIds.lv_pull);

        loadUtil = new LoadUtil(this,new RPSearchRefreshListener(this));

        searchAdapter=new SelectedBookAdapter(this);
        resultList.setAdapter(searchAdapter);
        this.backButton.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.searchEdit.addTextChangedListener(new RPSearchTextWatcher(this));
        // Puts LoadUtil into its content state at once, before any search has been made.
        loadUtil.showContent();
        this.resultList.setOnItemClickListener(new RPSearchItemClickListener(this));
    }

    @Override
    public void onClick(View v){
        if(v.getId()==ResourceIds.btn_back){
            this.finish();
        }else if(v.getId()==ResourceIds.cancel_txt){
            // Clearing the box is a text change too, so RPSearchTextWatcher is notified of it.
            this.searchEdit.setText("");
        }
    }
}
