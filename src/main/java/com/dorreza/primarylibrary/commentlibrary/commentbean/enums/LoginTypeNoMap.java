/*
 * Code-to-constant index for LoginTypeEnum; if two constants shared a code, only the last one put
 * would be kept.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  序号集合
 */
final class LoginTypeNoMap extends HashMap<Integer, LoginTypeEnum>{


	private static final long serialVersionUID = 4844087599684960991L;

	LoginTypeNoMap(){
        for(LoginTypeEnum lte : LoginTypeEnum.values()){
            this.put(lte.getNo(), lte);
        }
    }
}
