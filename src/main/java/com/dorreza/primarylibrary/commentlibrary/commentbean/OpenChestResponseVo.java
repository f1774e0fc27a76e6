/*
 * Response body with a score and the current check point, held as a CheckPointListVo, on top of
 * the BaseResponseVo fields.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class OpenChestResponseVo extends BaseResponseVo {
    /**
     * score : 10
     * currentCheckPointVo : {"cMap":{"acctWorldMapId":1834,"checkPointNumber":1,"checkPointRemark":"","drukenWayCoords":{"x":0,"y":0},"id":550,"isFinish":0,"mapLevel":1,"questionNumber":10,"questionTotal":10,"scrollNumber":4,"scrollTotal":4,"status":2,"worldMapId":2666},"decisionPictureId":113,"exploitState":-1,"id":579,"levelNumber":0,"remark":"","status":0,"workType":1,"aimNo":0}
     */

    private Integer score;
    private CheckPointListVo  currentCheckPointVo;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public CheckPointListVo  getCurrentCheckPointVo() {
        return currentCheckPointVo;
    }

    public void setCurrentCheckPointVo(CheckPointListVo  currentCheckPointVo) {
        this.currentCheckPointVo = currentCheckPointVo;
    }


}
