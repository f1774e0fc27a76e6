/*
 * Name-to-constant index for OnlineStatusEnum, built by iterating values() and putting each
 * constant under its getName() label.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  名字集合
 */
final class OnlineStatusNameMap extends HashMap<String, OnlineStatusEnum> {


	private static final long serialVersionUID = 4844099684969108759L;

	OnlineStatusNameMap(){
        for(OnlineStatusEnum ose : OnlineStatusEnum.values()){
            this.put(ose.getName(), ose);
        }
    }
}
