/*
 * Reads the cached account and student list from EnvConfig and shows them on a pull-to-zoom
 * profile page. onResume refreshes the unread badges and calls loadData, which reloads both from
 * the cache, marks the chosen student with chooseDefaultStudent and then redraws through
 * refreshViews. StudentSelectListener writes students, selectedStudent and selectedStudentId
 * directly, and onClick reads selectedStudent to decide which student the book, QR, info and
 * study-record screens receive.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.CollectActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.LendRecordActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.card.QRActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.comment.CommentListActivity;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.DensityUtil;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.util.NoticeStatusUtil;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.valnora.StarPlan.Parent.ui.activity.ActivateTipActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskStudyRecodersActivity;
import com.valnora.StarPlan.Parent.ui.adapter.StudentAdapter;
import com.nornerio.StarPlan.Parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Profile tab: shows the account header, a horizontal list of students, and entry points that need
 * a chosen student. It re-reads the cached account and students every time onResume() runs.
 */
public class UserInfoFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Shared cache that this class only reads: account, students and the cached chosen student.
     */
    EnvConfig userCache = EnvConfig.getInstance();

    /**
     * Replaced by the cache's list in each loadData; entries carry the isChooose flag that
     * chooseDefaultStudent and StudentSelectListener set.
     */
    List<StudentVo> students;
    StudentAdapter adapter;
    /**
     * Null until the user taps a student. Once set, it outlasts reloads and decides which entry
     * chooseDefaultStudent picks.
     */
    Long selectedStudentId;
    /**
     * Read by the book-record, QR, info and study-record clicks to decide which student they open.
     */
    StudentVo selectedStudent;

    private PullToZoomScrollViewEx zoomScrollView;
    private RecyclerView childList;
    private CircleImageView headImage;
    private TextView nameText;
    private TextView msgCountText;
    private TextView commentCountText;
    private AccountVo account;
    private View activatedLayout;
    private View unactivatedLayout;
    private View babyLayout;

    /**
     * True only for a non-null list with at least one entry; refreshViews uses it to choose
     * between the activated and the activation-prompt layouts.
     */
    private boolean hasStudents(){
        return students != null && students.size() != 0;
    }

    /**
     * Clears every student's isChooose flag, then picks the selected student, either from the
     * cache on first load or by id after a tap, and marks it.
     */
    private void chooseDefaultStudent(){

        for (int i = 0; i < students.size(); i++) {
            students.get(i).isChooose = false;
        }

        // Before any tap the id is null, so the cache's chosen student is used; after a tap the
        // stored id takes over.
        if(selectedStudentId == null){
            selectedStudent = userCache.getChosenStudent();
        }else{
            // Compares with equals because the ids are boxed. If no entry matches, selectedStudent
            // keeps the object it held before this reload.
            for (int i = 0; i < students.size(); i++) {
                if(students.get(i).getId().equals(selectedStudentId)){
                    selectedStudent = students.get(i);
                }
            }
        }
        // Skipped when no student was found, so a missing choice leaves every flag cleared.
        if(selectedStudent != null){
            selectedStudent.isChooose = true;
        }
    }

    /**
     * Binds the header subtree: the title bar is fitted under the status bar, the avatar, name and
     * badges are found, and the settings, avatar and add buttons are wired. Both state layouts
     * start hidden until refreshViews decides which to show.
     */
    private void initHeader(View root){
        StatusBarUtil2.fitTitleBar(getActivity(), root.findViewById(R.id.title_bar));
        headImage = (CircleImageView) root.findViewById(R.id.iv_header);
        nameText = (TextView) root.findViewById(R.id.tv_name);
        msgCountText = (TextView) root.findViewById(R.id.tv_msg_count);
        commentCountText = (TextView) root.findViewById(R.id.tv_comment_count);
        root.findViewById(R.id.iv_setting).setOnClickListener(this);

        childList = (RecyclerView) root.findViewById(R.id.rcv_childs);
        // Horizontal orientation lets the students scroll sideways inside the header.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity().getApplicationContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        childList.setLayoutManager(layout);
        unactivatedLayout = root.findViewById(R.id.layout_unactivite);
        babyLayout = root.findViewById(R.id.layout_baby);
        root.findViewById(R.id.fl_select_pic).setOnClickListener(this);
        root.findViewById(R.id.iv_add).setOnClickListener(this);
        unactivatedLayout.setOnClickListener(this);
        unactivatedLayout.setVisibility(View.GONE);
        babyLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the content subtree under the header. The badge views are looked up again here, and
     * because this runs after initHeader, these lookups decide which views refreshCounts writes
     * to.
     */
    private void initContent(View root){
        msgCountText = (TextView) root.findViewById(R.id.tv_msg_count);
        commentCountText = (TextView) root.findViewById(R.id.tv_comment_count);
        activatedLayout = root.findViewById(R.id.layout_activited);
        root.findViewById(R.id.tv_comment).setOnClickListener(this);
        root.findViewById(R.id.tv_record_lend).setOnClickListener(this);
        root.findViewById(R.id.tv_collect).setOnClickListener(this);
        root.findViewById(R.id.tv_barcode).setOnClickListener(this);
        root.findViewById(R.id.rl_msg).setOnClickListener(this);
        root.findViewById(R.id.tv_kindinfo).setOnClickListener(this);
        root.findViewById(R.id.tv_record_study).setOnClickListener(this);

        // Stays hidden until refreshViews finds students.
        activatedLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the pull-to-zoom view from three separately inflated layouts and only then binds each
     * one, so initHeader and initContent search the right subtree.
     */
    private void initViews(View root){
        zoomScrollView = (PullToZoomScrollViewEx) root.findViewById(R.id.scroll_view);

        // Inflated without a parent; each one is handed to the scroll view through the setters
        // below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_content_view, null, false);
        zoomScrollView.setHeaderView(headerView);

        int mScreenWidth = DensityUtil.getScreenWidth();
        // The header takes 48% of the screen height; for example, a 1920 px screen gives 921.6,
        // which the int cast cuts to 921 px.
        int mScreenHeight = (int)(DensityUtil.getScreenHeight()*0.48);
        zoomScrollView.setHeaderViewSize(mScreenWidth, mScreenHeight);
        zoomScrollView.setZoomView(zoomView);
        zoomScrollView.setScrollContentView(contentView);

        initHeader(headerView);
        initContent(contentView);
    }

    /**
     * Switches between the activated content with the student strip and the activation prompt,
     * fills the avatar and name from account, and rebuilds the student adapter.
     */
    public void refreshViews(){
        if(hasStudents()){
            activatedLayout.setVisibility(View.VISIBLE);
            unactivatedLayout.setVisibility(View.GONE);
            babyLayout.setVisibility(View.VISIBLE);
        }else{
            activatedLayout.setVisibility(View.GONE);
            unactivatedLayout.setVisibility(View.VISIBLE);
            babyLayout.setVisibility(View.GONE);
        }

        // A null account leaves the avatar and name as they were.
        if(account != null){
            ImageLoader.loadImage(headImage, account.headUrl);
            nameText.setText(account.nickname);
        }

        if(students != null){
            // A new adapter and listener are made on each refresh, so the list reflects the flags
            // just set by chooseDefaultStudent.
            adapter = new StudentAdapter(students, new StudentSelectListener(this));
            childList.setAdapter(adapter);
        }
    }

    public void refreshCounts(){
        // The message badge shows the unread count only when hasUnreadMessage is true; otherwise
        // its text is empty.
        msgCountText.setText(NoticeStatusUtil.hasUnreadMessage()?NoticeStatusUtil.getUnreadMessageCount()+"":"");
        // A comment count of 0 gives an empty badge, while for example 3 gives "3".
        commentCountText.setText(NoticeStatusUtil.getUnreadCommentCount() == 0?"":NoticeStatusUtil.getUnreadCommentCount() + "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the root view is built once and detached from its old parent when reused
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_info2, container, false);
            initViews(rootView);
        } else {
            // A view can have only one parent, so a reused root must leave its old container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // removeAllViews clears every child of that container, not only rootView.
                parent.removeAllViews();
            }
        }

        return rootView;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Both the badges and the profile data are reread on each resume, so changes made on other
     * screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCounts();
        loadData();
    }

    /**
     * Order matters: the cache is read first, chooseDefaultStudent flags the entries, and then
     * refreshViews builds the adapter from the flagged list.
     */
    public void loadData() {
        account = userCache.getAccount();
        students = userCache.getStudents();
        chooseDefaultStudent();
        refreshViews();
    }


    /**
     * Sends each tapped view to its screen. The book-record and study-record entries pass only the
     * selected student's id under key_student, while the QR and info entries pass the whole
     * StudentVo.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), MsgSortActivity.class));
                break;
            case R.id.layout_unactivite:
            case R.id.iv_add:
                // The activation prompt and the add button both lead to the same activation
                // screen.
                startActivity(new Intent(getActivity(), ActivateTipActivity.class));
                break;
            case R.id.fl_select_pic:
                intent = new Intent(getActivity(), UserInfoUpdateActivity.class);
                // Passes the current account under key_userinfo, which UserInfoUpdateActivity
                // reads in onCreate to fill its fields.
                intent.putExtra("key_userinfo",account);
                startActivityForResult(intent, 0x0c);
                break;
            case R.id.tv_comment:
                startActivity(new Intent(getActivity(), CommentListActivity.class));
                break;
            case R.id.tv_record_lend:
                intent = new Intent(getActivity(), LendRecordActivity.class);
                intent.putExtra("key_student",selectedStudent.getId());
                startActivity(intent);
                break;
            case R.id.tv_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.tv_barcode:
                intent = new Intent(getActivity(), QRActivity.class);
                intent.putExtra("key_student",selectedStudent);
                startActivity(intent);
                break;
            case R.id.tv_kindinfo:
                intent = new Intent(getActivity(), KindInfoActivity.class);
                intent.putExtra("key_student",selectedStudent);
                startActivity(intent);
                break;
            case R.id.tv_record_study:
                intent = new Intent(getActivity(), TaskStudyRecodersActivity.class);
                intent.putExtra("key_student",selectedStudent.getId());
                startActivity(intent);
                break;
        }
    }
}
