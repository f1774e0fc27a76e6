package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other;

import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.PostingSave;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.RCPostMessageActivity;

/**
 * Keeps the one unsent post draft (in memory, by reference) and opens the posting screen: a kept
 * draft is continued, otherwise a new post starts.
 */
public class PostingDraftManager {
    /**
     * Created eagerly, one per process, so a draft lasts only as long as the process.
     */
    private static final PostingDraftManager instance = new PostingDraftManager();
    private PostingSave draft;

    public static PostingDraftManager getInstance() {
        return instance;
    }

    public PostingSave getDraft() {
        return draft;
    }

    public void saveDraft(PostingSave data) {
        // This replaces any earlier draft; passing null does the same as clearDraft.
        draft = data;
    }

    public void clearDraft() {
        draft = null;
    }

    /** 发帖：有草稿时从草稿继续 */
    public void startPost(Context context) {
        Intent intent = new Intent(context, RCPostMessageActivity.class);
        // Only a flag travels in the intent, not the draft itself.
        intent.putExtra("ISCONTINUE", draft != null);
        context.startActivity(intent);
    }

    /** 参与话题发帖：新帖，带上话题 */
    public void startPostWithTopic(Context context, PostsCommonVo topic) {
        Intent intent = new Intent(context, RCPostMessageActivity.class);
        // No ISCONTINUE extra is sent, and any kept draft is left as it is.
        intent.putExtra("DATA", topic);
        context.startActivity(intent);
    }
}
