/*
 * Holds one phase choice: the image path of its selection picture and its display name. Both are
 * Strings, so instances serialize without extra handling.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class PhaseInformationVo implements Serializable {


    /**
     * fileUrl : y_test-139/images/test/180521/evolution_1_phase_select_image_file.png
     * phaseName : 成长日记
     */

    private String fileUrl;//阶段选择图
    private String phaseName;//阶段名


    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

}
