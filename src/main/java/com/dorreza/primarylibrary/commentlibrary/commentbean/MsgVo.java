/*
 * Message entry with content, a sender name, a display time and a jump target described by msgJump
 * and a JumpParameterVo.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class MsgVo {
    private  String content;
    private JumpParameterVo jumpParameterVo;
    /**
     * Boxed and may be null.
     */
    private Integer  msgJump;
    private String name;
    /**
     * time is a string and timestamp a Long; this class keeps both as given and does not derive
     * one from the other.
     */
    private String time;
    private Long timestamp;

    public String getContent() {
        return content;
    }

    public JumpParameterVo getJumpParameterVo() {
        return  jumpParameterVo;
    }

    public Integer getMsgJump() {
        return msgJump;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpParameterVo(JumpParameterVo jumpParameterVo) {
        this.jumpParameterVo = jumpParameterVo;
    }

    public void setMsgJump(Integer msgJump) {
        this.msgJump = msgJump;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
