/*
 * Static helpers that each build an explicit Intent for one screen, add its extras and start it
 * from the given context. The extra keys (URL, BACK_FINISH_FLAG, ID_LONG, PK_STUDENT_ID, workId)
 * must match what the target screens read. No intent here adds FLAG_ACTIVITY_NEW_TASK, so callers
 * should pass an Activity context.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.ui.WebNoTitleActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadCheckPointActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadRankingListActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskCommitDetailActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskStudyRecodersMainActivity;

/**
 * 页面跳转
 */
public class ActivityNav {

    /**
     * 打开网页；backFinish 为 true 时返回键直接关闭网页而不是后退
     */
    public static void openUrl(Context context, String url, boolean backFinish) {
        Intent intent = new Intent(context, WebNoTitleActivity.class);
        // The web screen reads the address and the back-key behaviour from these two keys.
        intent.putExtra("URL", url);
        intent.putExtra("BACK_FINISH_FLAG", backFinish);
        context.startActivity(intent);
    }

    /**
     * 进入阅读闯关的关卡
     */
    public static void openBarrier(Context context, long barrierId) {
        // The barrier id is sent as a long under ID_LONG.
        context.startActivity(new Intent(context, ReadCheckPointActivity.class).putExtra("ID_LONG", barrierId));
    }

    /**
     * 与选中的学生在该关卡 PK
     */
    public static void startBarrierPk(Context context, long barrierId, long studentId) {
        // Same screen and key as openBarrier. The PK form only adds PK_STUDENT_ID.
        context.startActivity(new Intent(context, ReadCheckPointActivity.class)
                .putExtra("ID_LONG", barrierId).putExtra("PK_STUDENT_ID", studentId));
    }

    /**
     * 作品详情
     */
    public static void openWork(Context context, long workId) {
        // Sent as a long under workId, the same key StudyRecordItemAdapter uses for its theme
        // screens.
        context.startActivity(new Intent(context, TaskCommitDetailActivity.class).putExtra("workId", workId));
    }

    /**
     * 学习成就（学习记录）
     */
    public static void startAchievement(Context context) {
        context.startActivity(new Intent(context, TaskStudyRecodersMainActivity.class));
    }

    /**
     * 悦成就排行榜
     */
    public static void startRanking(Context context) {
        context.startActivity(new Intent(context, ReadRankingListActivity.class));
    }
}
