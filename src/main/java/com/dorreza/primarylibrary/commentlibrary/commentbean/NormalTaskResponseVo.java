/*
 * Response body that wraps a single NormalTaskRecordVo on top of the BaseResponseVo fields. In the
 * sample, the record carries ids, a requirement text, a description, and progress and submit
 * counts.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class NormalTaskResponseVo extends BaseResponseVo {

    /**
     * normalTaskRecordVo : {"taskRecordId":1,"themeTaskId":1,"requirement":"老格瑞（松本行弘，１９５６年８月１４日—）是伊豆市修善寺一个小镇上的日本人，曾经是新墨西哥大学的电子工程和计算科学系教授。１９９３年，他辞去这个职务，成为新墨西哥州一个只有香烟大小的微型显示器制造商的总经理，并担","describe":"总结才能获得进步呢","disposeProgress":0,"submitNo":1}
     */

    private NormalTaskRecordVo normalTaskRecordVo;

    public NormalTaskRecordVo getNormalTaskRecordVo() {
        return normalTaskRecordVo;
    }

    public void setNormalTaskRecordVo(NormalTaskRecordVo normalTaskRecordVo) {
        this.normalTaskRecordVo = normalTaskRecordVo;
    }
}
