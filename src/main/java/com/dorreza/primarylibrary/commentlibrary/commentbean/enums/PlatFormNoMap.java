/*
 * Code-to-constant index for PlatFormEnum, mapping 1 to ANDROID and 2 to IOS through each
 * constant's getNo().
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  序号集合
 */
final class PlatFormNoMap extends HashMap<Integer, PlatFormEnum> {


	private static final long serialVersionUID = 4844087599684960991L;

	PlatFormNoMap(){
        for(PlatFormEnum pfe : PlatFormEnum.values()){
            this.put(pfe.getNo(), pfe);
        }
    }
}
