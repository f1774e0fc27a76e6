/*
 * Static entry points for the parent app's server calls. Most name a server method, give a body,
 * and give a response class to CommonAppModel.post; the body comes from args name/value pairs, a
 * request object, or null. activateStudent and setDefaultStuInfo hand off to CommonAppModel's own
 * methods instead. Every result arrives through the HttpResultListener passed in.
 */
package com.valnora.StarPlan.Parent.engine.net;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.NewMsgNoResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.*;

import static com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel.args;
import static com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel.post;

/**
 * 家长端自己的服务器接口，做法同 CommonAppModel：请求以 JSON POST 到 基址/方法名。参数里的 tag 不发送
 */
public class ParentApi {

    /**
     * Passes null as CommonAppModel.activateStudent's first argument; ScanQRActivity casts what
     * this call returns to ActivateStudentResponseVo.
     */
    public static void activateStudent(ActivateStudentReq req, HttpResultListener l) { CommonAppModel.activateStudent(null, req, l); }
    /**
     * The school id is sent under the key "id", and the reply is parsed as ClassListResp.
     */
    public static void getGradeList(Long schoolId, Object tag, HttpResultListener l) { post("getGradeList", args("id", schoolId), ClassListResp.class, l); }
    /**
     * This call, like msgSort and newMsgNo, has no parameters and passes null as the body.
     */
    public static void latestReadPlan(HttpResultListener l) { post("latestReadPlan", null, LatestReadPlanResponseVo.class, l); }
    /**
     * The request object is passed as the body as it is, with no args mapping.
     */
    public static void msgList(MsgListReq req, HttpResultListener l) { post("msgList", req, MsgListResp.class, l); }
    public static void msgSort(HttpResultListener l) { post("msgSort", null, MsgSortResponseVo.class, l); }
    public static void newMsgNo(HttpResultListener l) { post("newMsgNo", null, NewMsgNoResponseVo.class, l); }
    public static void scoreList(BasePageReq req, HttpResultListener l) { post("scoreList", req, ScoreResponseVo.class, l); }
    /**
     * Unlike the calls that post directly, this passes tag on to CommonAppModel.
     */
    public static void setDefaultStuInfo(Long studentId, Object tag, HttpResultListener l) { CommonAppModel.setDefaultStuInfo(studentId, tag, l); }
    /**
     * The student id goes under "id", the same key getGradeList uses for the school id.
     */
    public static void unfinishedWork(Long studentId, Object tag, HttpResultListener l) { post("unfinishedWork", args("id", studentId), UnfinishWorkResponseVo.class, l); }

    public static void updateStudentInfo(long studentId, long classesId, String name, int sexType, String birthday, int relationType,
                                         int height, int weight, String headUrl, Object tag, HttpResultListener l) {
        // args takes alternating key and value; the student id is sent as "id" and every other
        // parameter under its own name. Example: studentId 5 and height 120 give "id" 5 and
        // "height" 120.
        post("updateStudentInfo", args("id", studentId, "classesId", classesId, "name", name, "sexType", sexType, "birthday", birthday,
                "relationType", relationType, "height", height, "weight", weight, "headUrl", headUrl), UpdateStudentInfoResp.class, l);
    }

    public static void updateUserInfo(String nickname, int sexType, String birthday, String headUrl, Object tag, HttpResultListener l) {
        // Four key/value pairs, with nothing identifying a student, unlike updateStudentInfo.
        post("updateUserInfo", args("nickname", nickname, "sexType", sexType, "birthday", birthday, "headUrl", headUrl), UpdateUserInfoResp.class, l);
    }
}
