/*
 * Shows the paged list of comments for one book or other content, loading pages through
 * CommonAppModel.commentList into commentList and handing them to CommentAdapter. LoadUtil drives
 * the screen states. Its retry and a pull from the top reload page 0 and replace the list, and any
 * other pull direction appends the next page, tracked by pageNo. While the activity lives it also
 * listens on RxBus for CommentEvent, which reply screens post when a reply is added or removed,
 * and passes each event to the adapter so the shown replies match.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.event.CommentEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.StatusBarUtil2;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 功能描述：评论列表
 *
 */
public class CommentBookListActivity extends BaseActivity {

	/**
	 * 评论列表
	 */
	private ArrayList<CommentVo> commentList = new ArrayList<>();

	/**
	 * 评论adapter
	 */
	private CommentAdapter commentAdapter;

	/**
	 * 书籍Id
	 */
	private String bookId;

	/**
	 * 请求第几页的数据
	 */
	private int pageNo;

	/**
	 * 资源类型
	 */
	private int contentType;
	/**
	 * 加载Util
	 */
	private LoadUtil loadUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		initViews();
		// Subscribing after initViews means commentAdapter exists before any event is forwarded to
		// it.
		subscribeEvents();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops every subscription registered under this activity, so events posted later no
		// longer reach its adapter.
		unsubscribeEvents();
	}

	/**
	 * 加载用户评论信息
	 */
	private void loadComments(final boolean refresh) {

		// When refresh is false this is a fresh load: the page counter restarts at 0 and the
		// response replaces the list. When refresh is true, the page at pageNo is appended.
		if (!refresh) {
			pageNo = 0;
		}

		// Without a bookId extra nothing is requested and the loading state is left as it is. The
		// id must be a decimal number string, since it is parsed as a long.
		if (bookId != null) {
			CommentListReq req = new CommentListReq();
			req.id = Long.parseLong(bookId);
			req.contentType = contentType;

			req.pageNo = pageNo;
			CommonAppModel.commentList(req,
					new HttpResultListener() {
						@Override
						public void onSuccess(BaseResponseVo responseVo) {
							handleResponse((CommentListResponseVo)responseVo);
						}

						@Override
						public void onFailed(Exception ex, String msg) {
							loadUtil.showError(ex);
						}

						public void handleResponse(CommentListResponseVo response) {
							loadUtil.showContent();
							if (response.isSuccess()) {
								// Each successful response advances the page, even an empty one:
								// after the first load of page 0, the next append asks for page 1.
								pageNo ++;
								if (refresh) {
									if (response.commentVoArr != null && response.commentVoArr.size() > 0) {
										commentList.addAll(response.commentVoArr);
									} else {
										// An empty appended page leaves the list as it is and
										// tells LoadUtil there is nothing more.
										loadUtil.showNoMore();
									}
								} else {
									commentList = response.commentVoArr != null
											? response.commentVoArr : new ArrayList<CommentVo>();
								}

								// An empty list after either path shows the no-data state with its
								// tip, and the adapter still receives the empty list.
								if (commentList.size() == 0) {
									CustomException ce = new CustomException();
									ce.setExceptionType(CustomException.NO_DATA);
									ce.setExceptionTips("所有评论无内容");
									loadUtil.showError(ce);
								}
								// 设置数据
								commentAdapter.setData(commentList);
							}
						}
					});
		}
	}

	/**
	 * 订阅所有事件
	 */
	private void subscribeEvents() {
		Disposable disposable = RxBus.getInstance().subscribe(CommentEvent.class,
				new Consumer<CommentEvent>() {
					@Override
					public void accept(CommentEvent commentEvent) {
						// 更新评论回复
						int type = commentEvent.getType();
						long commentId = commentEvent.getCommentId();
						ReplyVo reply = commentEvent.getReply();
						// The type, commentId and reply are passed on as they arrive; the adapter
						// decides what each type does.
						commentAdapter.updateReply(type, commentId, reply);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {

					}
				});
		// Registering the disposable under this activity lets unsubscribeEvents release it by that
		// key in onDestroy.
		RxBus.getInstance().addSubscription(this, disposable);
	}

	/**
	 * 解除事件
	 */
	private void unsubscribeEvents() {
		RxBus.getInstance().unregister(this);
	}

	/**
	 * 初始化控件
	 */
	protected void initViews() {
		StatusBarUtil2.fitTitleBar(getApplicationContext(),findViewById(R.id.title_bar_layout));

		TitleBar2 titleBar = new TitleBar2(this);

		titleBar.titleText.setText("所有评论");
		bookId = getIntent().getStringExtra("bookId");
		// The type defaults to the book-comment value when the caller passes none.
		contentType = getIntent().getIntExtra("type", ContentTypeEnum.BOOK_COMMENT.getNo());

		loadUtil = new LoadUtil(this, new LoadUtilCallback() {
			@Override
			public void onRetry() {
				// Retry always reloads from page 0 and replaces the list.
				loadComments(false);
			}

			@Override
			public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
				// A pull from the top passes false and reloads page 0; any other direction passes
				// true and appends the next page.
				loadComments(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
			}
			});

		commentAdapter = new CommentAdapter(this, getWindow().getDecorView(),
				bookId + "");
		commentAdapter.contentType = contentType;
		// The first load runs last, after loadUtil and commentAdapter exist, because the response
		// callbacks use both.
		loadComments(false);
	}
	
}
