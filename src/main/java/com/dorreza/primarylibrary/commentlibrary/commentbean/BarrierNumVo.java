/*
 * Pairs two counts, barrierNo and barrierTotalNo, stored exactly as set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class BarrierNumVo implements Serializable {
  /**
   * Nothing here keeps barrierNo within barrierTotalNo or above zero, and either may be null.
   */
  private  Integer  barrierNo;
  private  Integer barrierTotalNo;

    public Integer getBarrierNo() {
        return barrierNo;
    }

    public Integer getBarrierTotalNo() {
        return barrierTotalNo;
    }

    public void setBarrierNo(Integer barrierNo) {
        this.barrierNo = barrierNo;
    }

    public void setBarrierTotalNo(Integer barrierTotalNo) {
        this.barrierTotalNo = barrierTotalNo;
    }
}
