/*
 * Code-to-constant index for OnlineStatusEnum, holding one entry per constant keyed by getNo(), so
 * keys 1 and 2.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  序号集合
 */
final class OnlineStatusNoMap extends HashMap<Integer, OnlineStatusEnum> {


	private static final long serialVersionUID = 4844087599684960991L;

	OnlineStatusNoMap(){
        for(OnlineStatusEnum ose : OnlineStatusEnum.values()){
            this.put(ose.getNo(), ose);
        }
    }
}
