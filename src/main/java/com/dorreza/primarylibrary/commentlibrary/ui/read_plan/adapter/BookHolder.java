/*
 * Binds one reading-plan book into a list row and handles its sign-in and remove buttons. bind
 * fills the row from a PlanBookVo and picks which controls appear from the adapter's mode and the
 * client type. It also stores the row position as a tag on the buttons and on the row view.
 * onClick reads that tag back and looks the book up in the adapter's list. It then either opens a
 * page-picker dialog whose choice goes to BookSignInHandler, or sends a delete request answered by
 * DeletePlanResultListener. All shared state lives in the PlanBookAdapter passed in: its book
 * list, its mode and its activity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PlanBookVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.DeletePlanReq;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.dorreza.primarylibrary.commentlibrary.widget.RulerSelectDialog;

import java.text.DecimalFormat;

/**
 * Listens only for clicks on its own two buttons; the adapter attaches the row's click and
 * long-click listeners separately.
 */
public class BookHolder extends ViewHolder implements View.OnClickListener {
    public View itemView;
    public ImageView coverImage;
    public TextView nameText;
    public TextView authorText;
    public TextView recommendText;
    public RelativeLayout recommendLayout;

    public TextView scoreText;
    public Button signButton;
    public Button undoButton;
    public LinearLayout centerLayout;
    public TextView tipText;
    //progressbar
    public TextView titleText;
    public ProgressBar progressBar;
    public TextView pageText;
    public RelativeLayout pageLayout;
    /**
     * Owning adapter: bind and onClick read its mode, books and activity, and the result listeners
     * reach the adapter through this field.
     */
    final PlanBookAdapter adapter;

    public BookHolder(PlanBookAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.coverImage = (ImageView) itemView.findViewById(ResourceIds.iv_book);
        this.nameText = (TextView) itemView.findViewById(ResourceIds.tv_book);
        this.authorText = (TextView) itemView.findViewById(ResourceIds.tv_author);
        this.scoreText = (TextView) itemView.findViewById(ResourceIds.tv_tv_score);
        signButton = (Button) itemView.findViewById(ResourceIds.rp_btn_sign);
        undoButton = (Button) itemView.findViewById(ResourceIds.rp_btn_undo);
        centerLayout = (LinearLayout) itemView.findViewById(ResourceIds.layout_rp_center);
        tipText = (TextView) itemView.findViewById(ResourceIds.rp_tip);
        //progressbar
        titleText = (TextView) itemView.findViewById(ResourceIds.rp_p_title);
        pageText = (TextView) itemView.findViewById(ResourceIds.rp_p_page);
        progressBar = (ProgressBar) itemView.findViewById(ResourceIds.progressBar1);
        pageLayout = (RelativeLayout) itemView.findViewById(ResourceIds.rp_layout_p);

        recommendText = (TextView) itemView.findViewById(ResourceIds.rp_recommend_txt);
        recommendLayout = (RelativeLayout) itemView.findViewById(ResourceIds.layout_recommend);

        // Both buttons share this holder as listener, so onClick tells them apart by view id.
        undoButton.setOnClickListener(this);
        signButton.setOnClickListener(this);
    }


    public void bind(PlanBookVo book, int position) {
        // The position is stored as a tag on each clickable view so the click handlers can find
        // the book later. It is rewritten on every bind, so a recycled row carries the position it
        // was last bound to.
        signButton.setTag(position);
        undoButton.setTag(position);
        getItemView().setTag(position);
        //绑定数据 点击事件
        ImageLoader.loadImage(coverImage, book.getCoverUrl());
        nameText.setText(book.getName());
        scoreText.setText("×" + book.getDifficultyIndex());
        // The recommendation block shows only for books added through the plan channel; every
        // other channel hides it, so a recycled row never keeps an old recommendation visible.
        if (book.getAddBookChannel() == AddBookChannelEnum.PLAN_ADD_BOOK.getNo()) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendText.setText("           " + book.getContent());
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
        // Mode 1 shows reading progress and a sign-in button. Mode 2 shows the book's reading
        // message and a remove button, and mode 3 shows the message with neither button. Any other
        // value leaves the visibilities as the view already had them.
        if (adapter.mode == 1) {
            //可签到
            pageLayout.setVisibility(View.VISIBLE);
            pageText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            signButton.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.GONE);
            pageText.setText(book.readPagesNo + "/" + book.totalPageNo + "页");

            // Both operands are cast to float so integer division does not cut off the ratio. For
            // 30 of 120 pages, fbi is 25.0, the title shows 25.00% after dividing back by 100, and
            // the bar gets 2500. With totalPageNo zero, the division gives Infinity or NaN instead
            // of throwing.
            float fbi = (float) book.readPagesNo / (float) book.totalPageNo * 100;
            DecimalFormat df = new DecimalFormat();
            String style = "0.00%";
            df.applyPattern(style);// 将格式应用于格式化器
            titleText.setText("进度" + df.format(fbi / 100));
            progressBar.setProgress((int) (fbi * 100));

            // The button stays visible after sign-in; only its label changes.
            if (!book.getIsSignIn()) {
                signButton.setText("签到");
            } else {

                signButton.setText("已签");
            }
        } else if (adapter.mode == 2) {
            //可取消
            pageLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.VISIBLE);
            tipText.setText(book.bookReadingMsg);

        } else if (adapter.mode == 3) {
            //不可取消
            pageLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
            tipText.setText(book.bookReadingMsg);
        }

        // 客户端类型为1时隐藏操作按钮
        if (EnvConfig.getInstance().getClientType() == 1) {
            // This check runs after the mode branches so that client type 1 hides both buttons
            // whatever the mode.
            signButton.setVisibility(View.GONE);
            undoButton.setVisibility(View.GONE);
        }
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in bind, unboxed here, and it indexes the adapter's current
        // list.
        int position = (int) v.getTag();
        PlanBookVo book = adapter.books.get(position);
        if (v.getId() == ResourceIds.rp_btn_sign) {
            // The dialog starts at the book's current read page, passed twice along with the page
            // total and the title. The chosen page goes to BookSignInHandler together with this
            // holder and the position.
            final RulerSelectDialog dialog = new RulerSelectDialog(adapter.activity, book.readPagesNo, book.readPagesNo, book.totalPageNo, book.getName());
            dialog.setListener(new BookSignInHandler(this, book, position));
            dialog.show();
        } else if (v.getId() == ResourceIds.rp_btn_undo) {
            //取消图书
            DeletePlanReq req = new DeletePlanReq();
            // The request carries the plan entry id, the book id and the channel the book was
            // added through. The result listener captures the book at this position when it is
            // created.
            req.id = book.getId();
            req.bookId = book.getBookId();
            req.addBookChannel = book.getAddBookChannel();
            //发起网络请求
            CommonAppModel.deletePlan(adapter.activity, req, new DeletePlanResultListener(this, position));
        }
    }

}
