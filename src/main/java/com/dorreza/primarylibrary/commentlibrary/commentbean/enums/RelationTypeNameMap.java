/*
 * Name-to-constant index for RelationTypeEnum, built once from values() when the enum's static
 * nameMap field is initialised.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import java.util.HashMap;

/**
 *  名字集合
 */
final class RelationTypeNameMap extends HashMap<String, RelationTypeEnum> {


	private static final long serialVersionUID = 4844099684969108759L;

	RelationTypeNameMap(){
        for(RelationTypeEnum rte : RelationTypeEnum.values()){
            this.put(rte.getName(), rte);
        }
    }
}
