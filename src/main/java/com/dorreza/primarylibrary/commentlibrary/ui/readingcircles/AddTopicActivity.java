package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;

/**
 * Picks the topic of a new post and hands it back as "data"; "不参与" hands back a topic with no
 * id, which clears it. The list is the all-topics screen's.
 */
public class AddTopicActivity extends RCMoreTopicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setRightButton("不参与", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same path as picking a topic, so the caller always gets
                // RESULT_OK with "data".
                open(new PostsCommonVo());
            }
        });
    }

    @Override
    protected String title() {
        return "参与话题";
    }

    @Override
    protected void open(PostsCommonVo topic) {
        // Instead of opening the topic, the pick is returned and this screen closes.
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", topic));
        finish();
    }
}
