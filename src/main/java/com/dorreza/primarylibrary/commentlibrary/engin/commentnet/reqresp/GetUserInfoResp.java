/*
 * User-info response holding the account and its students. A helper moves the default-marked
 * student to the front of the list in place and returns that same list.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.DefaultMarkEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 获取用户信息的响应vo
 */

public class GetUserInfoResp extends BaseResponseVo {

    public AccountVo accountVo;
    public List<StudentVo> studentVoArr;

    public List<StudentVo> getSortByDefaultList(){
        if(studentVoArr != null){
            int count = studentVoArr.size();
            for(int i=0;i< count ;i++){
                if(studentVoArr.get(i).defaultMark ==  DefaultMarkEnum.DEFULT.getNo()){
                    // Inserting at 0 shifts the match to i+1, so removing i+1 drops the old copy.
                    // For example, [A,B,C] with B marked default becomes [B,A,B,C], then [B,A,C].
                    studentVoArr.add(0, studentVoArr.get(i));
                    studentVoArr.remove(i+1);
                    break;
                }
            }
        }
        return studentVoArr;
    }
}
