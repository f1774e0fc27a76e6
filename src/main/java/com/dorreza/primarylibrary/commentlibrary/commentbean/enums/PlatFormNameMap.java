/*
 * Name-to-constant index for PlatFormEnum, filled once when the enum initialises, with "ANDROID"
 * and "IOS" as its keys.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  名字集合
 */
final class PlatFormNameMap extends HashMap<String, PlatFormEnum> {


	private static final long serialVersionUID = 4844099684969108759L;

	PlatFormNameMap(){
        for(PlatFormEnum pfe : PlatFormEnum.values()){
            this.put(pfe.getName(), pfe);
        }
    }
}
