/*
 * Paged request whose nullable rankingType picks total or weekly ranking.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

public class BattleRankGetReq extends BasePageReq {
        public Integer rankingType; //: false //1代表总排名,2代表周排名
}
