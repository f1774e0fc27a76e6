/*
 * Code-to-constant index for RelationTypeEnum with keys 1, 2 and 100; get(3) returns null since no
 * constant uses that code.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  序号集合
 */
final class RelationTypeNoMap extends HashMap<Integer, RelationTypeEnum> {


	private static final long serialVersionUID = 4844087599684960991L;

	RelationTypeNoMap(){
        for(RelationTypeEnum rte : RelationTypeEnum.values()){
            this.put(rte.getNo(), rte);
        }
    }
}
