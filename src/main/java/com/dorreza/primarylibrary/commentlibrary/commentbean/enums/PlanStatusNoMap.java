/*
 * Code-to-constant index for PlanStatusEnum, filled from values(), so adding a constant adds its
 * code here without other changes.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  序号集合
 */
final class PlanStatusNoMap extends HashMap<Integer, PlanStatusEnum> {


	private static final long serialVersionUID = 4844087599684960991L;

	PlanStatusNoMap(){
        for(PlanStatusEnum pse : PlanStatusEnum.values()){
            this.put(pse.getNo(), pse);
        }
    }
}
