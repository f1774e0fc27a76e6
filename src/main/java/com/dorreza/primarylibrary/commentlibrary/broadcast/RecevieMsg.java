/*
 * Serializable push message holding text, a title and two integer type codes as public fields with
 * no accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.broadcast;

import java.io.Serializable;

public class RecevieMsg implements Serializable {
    public String msg;
    public String title;
    public int showType;
    public int pushMsgType;
}
