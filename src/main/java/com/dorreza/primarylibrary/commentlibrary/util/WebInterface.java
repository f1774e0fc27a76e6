/*
 * Bridges page script in a web view to native screens: each @JavascriptInterface method can be
 * called from JavaScript and acts on the hosting BaseWebActivity held in mContext. Most methods
 * build an Intent with extras and start another screen. Others call the host's own methods to go
 * back, hide the title bar, close or finish. The barrier result methods, and a successful
 * GoReadAcSplash, also finish the host, so the web page is not returned to. GoReadAcSplash waits
 * for a network callback before it chooses which screen to open.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivityRecordResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.ui.BaseWebActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookCustomDetailsActivity2;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookScanActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.project.ProjectActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.project.ProjectExerciseResultActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.project.ProjectListActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.ReadPlanActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierPKResultActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierResultActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.ReadCircleItemDetailActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadSplashActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadTrainMainActivity;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.KindScoreActivity;

import java.io.Serializable;

public class WebInterface implements Serializable {
    /**
     * Host activity for every call, set by the constructor. It serves both as the Intent context
     * and as the target of finish, goBack and title-bar calls.
     */
    protected BaseWebActivity mContext;

    public final static  String Tag="FFAndroid";


    public WebInterface(BaseWebActivity ctx)
    {
        mContext = ctx;
    }

    @JavascriptInterface
    public void h5Finish()
    {
        mContext.finish();
    }

    @JavascriptInterface
    public void GoBack()
    {
        mContext.goBack();
    }


    @JavascriptInterface
    public void GoBookDetail(long id,int bookChannelId)
    {
        // Does nothing when no user is logged in. Books from the activity channel open the custom
        // detail screen with the id, the channel and a share flag. Any other channel opens the
        // standard detail screen with only the id. The two screens use different extra keys:
        // "book_id" versus "bookId".
        if(SessionManager.getInstance().isLoggedIn())
        {
            if(bookChannelId== AddBookChannelEnum.ACTIVITY_ADD_AROUND_BOOK.getNo())
            {
                Intent intent = new Intent(mContext, BookCustomDetailsActivity2.class);
                intent.putExtra("book_id", id);
                intent.putExtra("book_Channel", bookChannelId);
                intent.putExtra("is_ShowShare", true);
                mContext.startActivity(intent);
            }
            else {
                Intent intent = new Intent(mContext, BookDetailsActivity.class);
                intent.putExtra("bookId", id);
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void GoToIntegraListView() {
        // Opens the score list for the id of the user currently held by SessionManager.
        mContext.startActivity(new Intent(mContext, KindScoreActivity.class).putExtra("ID_LONG", SessionManager.getInstance().getUserId()));
    }

    @JavascriptInterface
    public void GoToPost() {
        PostingDraftManager.getInstance().startPost(mContext);
    }


    @JavascriptInterface
    public void GoToPostTopic(String topicId,String topicName) {
        PostsCommonVo vo = new PostsCommonVo();
        // Long.parseLong throws NumberFormatException for a null or non-numeric topicId, and then
        // no post is started.
        vo.setId(Long.parseLong(topicId));
        vo.setName(topicName);
        PostingDraftManager.getInstance().startPostWithTopic(mContext, vo);
    }


    @JavascriptInterface
    public void GoToPosting(String postingId) {
        // The posting id arrives from script as a string and must parse as a long, or
        // NumberFormatException is thrown before any screen opens.
        mContext.startActivity(new Intent(mContext, ReadCircleItemDetailActivity.class).putExtra("ID_LONG", Long.parseLong(postingId)));
    }

    @JavascriptInterface
    public void saveTestResult(String data)
    {
        TestResultManager.getInstance().saveTestResult(data);
    }

    @JavascriptInterface
    public void GoProjectDetail(long id)
    {
        Intent intent = new Intent(mContext, ProjectActivity.class);
        intent.putExtra("ID_LONG", id);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void GoProjectList()
    {
        Intent intent = new Intent(mContext, ProjectListActivity.class);
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public void GoExerciseResult(String data)
    {
        Intent intent = new Intent(mContext, ProjectExerciseResultActivity.class);
        // The data string is forwarded unchanged under the DATA extra.
        intent.putExtra("DATA",data);
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public void GoReadSelfTest(String url)
    {
        ActivityNav.openUrl(mContext,url,false);
    }


    @JavascriptInterface
    public void GoToBarrierPKResult(String result)
    {
        Intent intent = new Intent(mContext, ReadBarrierPKResultActivity.class);
        intent.putExtra("JS_RESULT",result);
        mContext.startActivity(intent);
        // Finishing after starting the result screen removes this page from the back stack. Back
        // from the result therefore skips the game page.
        mContext.finish();
    }

    @JavascriptInterface
    public void GoToBarrierResult(String result)
    {
        Intent intent = new Intent(mContext, ReadBarrierResultActivity.class);
        intent.putExtra("JS_RESULT",result);
        mContext.startActivity(intent);
        mContext.finish();
    }

    @JavascriptInterface
    public void HideTitleBar()
    {
        mContext.hideTitleBar();
    }

    @JavascriptInterface
    public void CloseView()
    {
        mContext.closeView();
    }



    @JavascriptInterface
    public void GoScanBookIsbn()
    {
        Intent intent = new Intent(mContext, BookScanActivity.class);
        // Both scan entry points open the same scanner and differ only in the EXTRA_SCAN_FROM
        // value.
        intent.putExtra(BookScanActivity.EXTRA_SCAN_FROM, BookScanActivity.SCAN_FROM_DEFAULT);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void GoScanBookIsbnFromMyHome(){
        Intent intent = new Intent(mContext, BookScanActivity.class);
        intent.putExtra(BookScanActivity.EXTRA_SCAN_FROM, BookScanActivity.SCAN_FROM_MY_HOME);
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public void h5GotoReadPlan(){
    Intent intent = new Intent(mContext, ReadPlanActivity.class);
    mContext.startActivity(intent);
    }

    @JavascriptInterface
    public String getVersionCode()
    {
        // Returned to JavaScript as a string. The application context is passed, not the activity.
        return AppUtil.getVersionCode(mContext.getApplicationContext());
    }



    @JavascriptInterface
    public void GoReadAcSplash(String data,final int clickType){
        // The splash screen gets its content from the server response. clickType is captured into
        // the listener and forwarded to the splash screen.
        CommonAppModel.studentActivityRecord(new HttpResultListener<StudentActivityRecordResponseVo>() {
            @Override
            public void onSuccess(StudentActivityRecordResponseVo data) {
               handleRecord(data);
            }

            private void handleRecord(StudentActivityRecordResponseVo data){
                // Nothing happens when the response reports failure, and the host stays open.
                if(data.isSuccess()){
                    // A non-null record id is saved under ACTIVITY_RECORD_ID, and the training
                    // screen opens directly. Without one, the splash screen opens with the
                    // response content and the click type.
                    if(data.getActivityRecordId()!=null){
                        PreferenceUtil.putLong(FFApplication.instance, PreferenceKeys.ACTIVITY_RECORD_ID, data.getActivityRecordId());
                        Intent intent = new Intent(mContext, ReadTrainMainActivity.class);
                        mContext.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, ReadSplashActivity.class);
                        intent.putExtra("DATA", data.getContent());
                        intent.putExtra("CLICK_TYPE", clickType);
                        mContext.startActivity(intent);
                    }
                    // Runs in both branches, so back navigation from either screen does not return
                    // to this web page.
                    mContext.finish();
                }
            }

            @Override
            public void onFailed(Exception e, String failString) {

            }
        });
    }

}
