/*
 * Response body with one PhaseInfoVo and a link to a progress-bar image.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class PhaseInfoResponseVo extends BaseResponseVo {
    /**
     * phaseInfoVo : {"childLastEvolutionId":47,"currentDiliverNumber":1,"diliverTotal":10,"evolutionId":1}
     * progressBarUrl : image_url
     */

    private PhaseInfoVo phaseInfoVo;
    private String progressBarUrl;

    public PhaseInfoVo getPhaseInfoVo() {
        return phaseInfoVo;
    }

    public void setPhaseInfoVo(PhaseInfoVo phaseInfoVo) {
        this.phaseInfoVo = phaseInfoVo;
    }

    public String getProgressBarUrl() {
        return progressBarUrl;
    }

    public void setProgressBarUrl(String progressBarUrl) {
        this.progressBarUrl = progressBarUrl;
    }


}
