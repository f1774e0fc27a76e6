/*
 * Plain class record with a primitive int id and a name.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class ClassInfo {
    public int id;
    public String name;
}
