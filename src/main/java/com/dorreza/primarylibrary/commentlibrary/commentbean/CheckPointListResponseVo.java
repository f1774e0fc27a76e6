/*
 * Extends BaseResponseVo with an audio link, a BackFileVo, a count pair in BarrierNumVo, a list of
 * BackGroundSiteVo placements, a list of CheckPointListVo entries and one more CheckPointListVo
 * marked current.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class CheckPointListResponseVo extends BaseResponseVo {
    private String  audioUrl;
    private BackFileVo  backFileVo;
    private List<BackGroundSiteVo>  backGroundSiteVoArr;
    private BarrierNumVo barrierNumVo;
    /**
     * Both list getters return the stored list itself, so edits through either one change this
     * response.
     */
    private List<CheckPointListVo> checkpointListVoArr;
    /**
     * The current entry is its own reference; nothing here checks that it is one of the elements
     * of checkpointListVoArr, or that it is non-null when that list is not empty.
     */
    private CheckPointListVo currentCheckPointVo;

    public String getAudioUrl() {
        return audioUrl;
    }

    public BackFileVo getBackFileVo() {
        return backFileVo;
    }

    public List<BackGroundSiteVo> getBackGroundSiteVoArr() {
        return backGroundSiteVoArr;
    }

    public BarrierNumVo getBarrierNumVo() {
        return barrierNumVo;
    }

    public List<CheckPointListVo> getCheckpointListVoArr() {
        return checkpointListVoArr;
    }

    public CheckPointListVo getCurrentCheckPointVo() {
        return currentCheckPointVo;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setBackFileVo(BackFileVo backFileVo) {
        this.backFileVo = backFileVo;
    }

    public void setBackGroundSiteVoArr(List<BackGroundSiteVo> backGroundSiteVoArr) {
        this.backGroundSiteVoArr = backGroundSiteVoArr;
    }

    public void setBarrierNumVo(BarrierNumVo barrierNumVo) {
        this.barrierNumVo = barrierNumVo;
    }

    public void setCheckpointListVoArr(List<CheckPointListVo> checkpointListVoArr) {
        this.checkpointListVoArr = checkpointListVoArr;
    }

    public void setCurrentCheckPointVo(CheckPointListVo currentCheckPointVo) {
        this.currentCheckPointVo = currentCheckPointVo;
    }
}
