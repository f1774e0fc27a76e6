/*
 * Chooses the drawable shown for a piece of work from its status, its level and whether it is
 * PROCESSING. The two lookup methods share the same decision tree and differ only in the icons for
 * graded work: one returns the cc_mark_w_ set, the other the plain cc_mark_ set. Status is checked
 * first, and the level is read only when the status is none of UNCOMMITTED, REPULSE or SUBMITTED.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.DisposeProgressEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkLevelEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;

public class WorkMarkUtil {

    /**
     * Halves the score, e.g. 7 becomes 3.5; a null score throws when unboxed.
     */
    public static float toHalfScore(Integer score) {
        return score / 2.0f;
    }

    /**
     * 获取作品状态
     */
    public static int getMarkWithWorkLevelRes(Integer workStatus, Integer workLevel, Integer disposeProgress) {
        // While PROCESSING, UNCOMMITTED and REPULSE get separate marks; otherwise both share
        // cc_mark_uncompleted.
        if (disposeProgress == DisposeProgressEnum.PROCESSING.getNo()) {

            // A null workStatus throws here when unboxed for the comparison.
            if (workStatus == WorkStatusEnum.UNCOMMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_not_submitted;
            } else if (workStatus == WorkStatusEnum.REPULSE.getNo().intValue()) {
                return R.drawable.cc_mark_hit_back;
            } else if (workStatus == WorkStatusEnum.SUBMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_to_be_commented;
            } else {
                // Any level other than A to D, including an unknown code, falls to the E icon; a
                // null level throws, but only once this branch is reached.
                if (workLevel == WorkLevelEnum.LEVEL_A.getNo().intValue()) {
                    return R.drawable.cc_mark_w_a;
                } else if (workLevel == WorkLevelEnum.LEVEL_B.getNo().intValue()) {
                    return R.drawable.cc_mark_w_b;
                } else if (workLevel == WorkLevelEnum.LEVEL_C.getNo().intValue()) {
                    return R.drawable.cc_mark_w_c;
                } else if (workLevel == WorkLevelEnum.LEVEL_D.getNo().intValue()) {
                    return R.drawable.cc_mark_w_d;
                } else {
                    return R.drawable.cc_mark_w_e;
                }
            }

        } else {
            // Example: not PROCESSING with REPULSE gives cc_mark_uncompleted; not PROCESSING with
            // any other status and LEVEL_C gives cc_mark_w_c.
            if (workStatus == WorkStatusEnum.UNCOMMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_uncompleted;
            } else if (workStatus == WorkStatusEnum.REPULSE.getNo().intValue()) {
                return R.drawable.cc_mark_uncompleted;
            } else if (workStatus == WorkStatusEnum.SUBMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_to_be_commented;
            } else {
                if (workLevel == WorkLevelEnum.LEVEL_A.getNo().intValue()) {
                    return R.drawable.cc_mark_w_a;
                } else if (workLevel == WorkLevelEnum.LEVEL_B.getNo().intValue()) {
                    return R.drawable.cc_mark_w_b;
                } else if (workLevel == WorkLevelEnum.LEVEL_C.getNo().intValue()) {
                    return R.drawable.cc_mark_w_c;
                } else if (workLevel == WorkLevelEnum.LEVEL_D.getNo().intValue()) {
                    return R.drawable.cc_mark_w_d;
                } else {
                    return R.drawable.cc_mark_w_e;
                }
            }
        }
    }

    /**
     * 获取课程作业完成类型 待提交 A B C D E
     */
    public static int getMarkRes(Integer workStatus, Integer workLevel, Integer disposeProgress) {
        // Same decision tree as getMarkWithWorkLevelRes, so status rules changed there are not
        // picked up here.
        if (disposeProgress == DisposeProgressEnum.PROCESSING.getNo()) {

            if (workStatus == WorkStatusEnum.UNCOMMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_not_submitted;
            } else if (workStatus == WorkStatusEnum.REPULSE.getNo().intValue()) {
                return R.drawable.cc_mark_hit_back;
            } else if (workStatus == WorkStatusEnum.SUBMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_to_be_commented;
            } else {
                // Graded work here uses the cc_mark_a to cc_mark_e icons.
                if (workLevel == WorkLevelEnum.LEVEL_A.getNo().intValue()) {
                    return R.drawable.cc_mark_a;
                } else if (workLevel == WorkLevelEnum.LEVEL_B.getNo().intValue()) {
                    return R.drawable.cc_mark_b;
                } else if (workLevel == WorkLevelEnum.LEVEL_C.getNo().intValue()) {
                    return R.drawable.cc_mark_c;
                } else if (workLevel == WorkLevelEnum.LEVEL_D.getNo().intValue()) {
                    return R.drawable.cc_mark_d;
                } else {
                    return R.drawable.cc_mark_e;
                }
            }

        } else {
            // When not PROCESSING, UNCOMMITTED and REPULSE both map to cc_mark_uncompleted, as in
            // the other method.
            if (workStatus == WorkStatusEnum.UNCOMMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_uncompleted;
            } else if (workStatus == WorkStatusEnum.REPULSE.getNo().intValue()) {
                return R.drawable.cc_mark_uncompleted;
            } else if (workStatus == WorkStatusEnum.SUBMITTED.getNo().intValue()) {
                return R.drawable.cc_mark_to_be_commented;
            } else {
                if (workLevel == WorkLevelEnum.LEVEL_A.getNo().intValue()) {
                    return R.drawable.cc_mark_a;
                } else if (workLevel == WorkLevelEnum.LEVEL_B.getNo().intValue()) {
                    return R.drawable.cc_mark_b;
                } else if (workLevel == WorkLevelEnum.LEVEL_C.getNo().intValue()) {
                    return R.drawable.cc_mark_c;
                } else if (workLevel == WorkLevelEnum.LEVEL_D.getNo().intValue()) {
                    return R.drawable.cc_mark_d;
                } else {
                    return R.drawable.cc_mark_e;
                }
            }
        }
    }
}
