/*
 * A message category: a boxed category number, which may be null, and a name, each with a getter
 * and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 消息分类。
 */
public class MsgSortVo implements Serializable {

    /** 分类编号 */
    private Integer msgSort;
    private String name;

    public Integer getMsgSort() {
        return msgSort;
    }

    public String getName() {
        return name;
    }

    public void setMsgSort(Integer msgSort) {
        this.msgSort = msgSort;
    }

    public void setName(String name) {
        this.name = name;
    }
}
