/*
 * Name-to-constant index for PlanStatusEnum with three entries; a lookup needs the exact label
 * string, since HashMap compares keys with equals.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  名字集合
 */
final class PlanStatusNameMap extends HashMap<String, PlanStatusEnum> {


	private static final long serialVersionUID = 4844099684969108759L;

	PlanStatusNameMap(){
        for(PlanStatusEnum pse : PlanStatusEnum.values()){
            this.put(pse.getName(), pse);
        }
    }
}
