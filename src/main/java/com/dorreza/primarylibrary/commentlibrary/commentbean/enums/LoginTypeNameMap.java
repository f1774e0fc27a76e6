/*
 * Name-to-constant index for LoginTypeEnum, filled once from every constant's name when the enum's
 * static map is built.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  名字集合
 */
final class LoginTypeNameMap extends HashMap<String, LoginTypeEnum> {


	private static final long serialVersionUID = 4844099684969108759L;

	LoginTypeNameMap(){
        for(LoginTypeEnum lte : LoginTypeEnum.values()){
            this.put(lte.getName(), lte);
        }
    }
}
