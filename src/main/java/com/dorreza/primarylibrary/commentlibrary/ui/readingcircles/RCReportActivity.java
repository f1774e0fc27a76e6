/*
 * Shows a report form where the user picks one reason and optionally types text, then sends a
 * report for a piece of content. onCreate reads the content type, content id and skip type from
 * the intent. It then builds the views and fills the reason list from InformantTypeEnum. The
 * title-bar submit button calls submitReport. That method sends a ReportCommentReq through
 * CommonAppModel.reportReply. On a successful response it shows the server message, posts RxBus
 * events chosen by the skip type, and closes the screen.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.event.BusEvent2;
import com.dorreza.primarylibrary.commentlibrary.event.BusMessage;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.InformantTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReportCommentReq;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReportTypeAdapter;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter.ReportTypeItem;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;

import java.util.ArrayList;
import java.util.List;

public class RCReportActivity extends BaseFragmentActivity {


    private TitleBar2 titleBar;
    private EditText reasonEditText;
    private MeasureListView reportTypeListView;
    /**
     * Filled once from the enum; the adapter is handed this same list after every change, so item
     * selected flags are the single source of what is drawn.
     */
    private List<ReportTypeItem> reportTypes = new ArrayList<>();
    private long reportId;
    private int contentType;
    private ReportTypeAdapter reportTypeAdapter;
    /**
     * Null means no reason chosen; submitReport stops with a toast while it is null.
     */
    private ReportTypeItem selectedType;
    //跳转类型
    private int skipType = 0;


    private void initViews() {
        StatusBarUtil2.fitTitleBar(getApplicationContext(), findViewById(R.id.title_bar_layout));
        this.titleBar = new TitleBar2(this);
        this.titleBar.setTitle("\u4e3e\u62a5");
        this.titleBar.setRightButton("\u63d0\u4ea4", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                submitReport();

            }
        });

        this.reasonEditText = (EditText) findViewById(R.id.reasonEditId);

        this.reportTypeListView = (MeasureListView)findViewById(R.id.reportTypeListViewId);
        this.reportTypeAdapter = new ReportTypeAdapter(RCReportActivity.this);
        this.reportTypeListView.setAdapter(this.reportTypeAdapter);
        this.reportTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single-choice toggle matched by no. Example with items no 1, 2, 3 and 2
                // selected: tapping no 1 clears 2 and 3, selects 1 and sets selectedType to it.
                // Tapping no 1 again clears it and resets selectedType to null. Two items sharing
                // a no would toggle together.
                for (ReportTypeItem type : reportTypes) {
                    if(type.no != reportTypes.get(position).no) {
                        type.selected = false;
                    }
                    else {
                        if(type.selected)
                        {
                            type.selected = false;
                            selectedType = null;
                        }
                        else {
                            type.selected= true;
                            selectedType = type;
                        }
                    }


                }
                // Re-setting the list makes the adapter redraw the new selected flags.
                reportTypeAdapter.setData(reportTypes);
            }
        });
    }
    /**
     * Adds one item per enum constant in declaration order. The list is never cleared, so a second
     * call would append duplicates. It needs reportTypeAdapter, which initViews creates.
     */
    private void loadReportTypes() {
        for (InformantTypeEnum informantTypeEnum : InformantTypeEnum.values()) {
            ReportTypeItem item = new ReportTypeItem();
            item.selected = false;
            item.name = informantTypeEnum.getName();
            item.no = informantTypeEnum.getNo();
            this.reportTypes.add(item);
        }

        this.reportTypeAdapter.setData(this.reportTypes);
    }

    private void submitReport() {

        if (selectedType == null) {
            ToastUtil.show("\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0");
            return;
        }

        ReportCommentReq req = new ReportCommentReq();
        req.id = this.reportId;
        req.contentType = this.contentType;
        req.informantType = this.selectedType.no;
        // An empty reason after trimming is still sent; only the reason type is required.
        req.reason = this.reasonEditText.getText().toString().trim();
        // The empty onFailed gives no feedback and leaves the screen open so the user can submit
        // again.
        CommonAppModel.reportReply(RCReportActivity.this, req, new HttpResultListener<BaseResponseVo>() {
            @Override
            public void onFailed(Exception e, String errorMessgae) {

            }

            @Override
            public void onSuccess(BaseResponseVo response) {
                // A non-success response also leaves the screen open, with no message.
                if(response.isSuccess())
                {
                    ToastUtil.show(response.getStatusMsg());
                    // Skip type 2 posts only a CommentEvent of type 5. Any other value posts a
                    // BusEvent2 of type 6, and skip type 1 first posts a BusMessage as well.
                    if (skipType==2){
                        CommentEvent event = new CommentEvent();
                        event.setType(5);
                        event.setCommentId(reportId);
                        RxBus.getInstance().post(event);
                    }else {
                        if (skipType==1){
                            BusMessage message=new BusMessage();
                            message.setId(reportId);
                            // For content types other than the two checked, setType is never
                            // called and the message is posted with its default type.
                            if (contentType==ContentTypeEnum.POSTINGS.getNo()){
                                //帖子
                                message.setType(6);
                            }else if (contentType==ContentTypeEnum.POSTINGS_COMMENT.getNo()){
                                //评论
                                message.setType(5);
                            }
                            RxBus.getInstance().post(message);
                        }

                        BusEvent2 rxMessage=new BusEvent2();
                        rxMessage.setType(6);
                        rxMessage.setId(reportId);
                        RxBus.getInstance().post(rxMessage);
                    }
                    finish();
                }
            }
        });
    }




    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added on API 19 and above, before the content view is
        // set.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rc_report);

        // Missing extras fall back to the POSTINGS type, id 0 and skip type 0.
        this.contentType = getIntent().getIntExtra("REPORT_TYPE", ContentTypeEnum.POSTINGS.getNo());
        this.reportId = getIntent().getLongExtra("REPORT_ID", 0);
        this.skipType=getIntent().getIntExtra("SKIP_TYPE",0);//跳转类型
        // initViews must run before loadReportTypes because it creates the adapter that
        // loadReportTypes fills.
        initViews();
        loadReportTypes();
    }





}
