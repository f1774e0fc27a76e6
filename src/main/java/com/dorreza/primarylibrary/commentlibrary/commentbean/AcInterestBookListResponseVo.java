/*
 * Response body for the interest book list, adding one list of ActivityBookListVo entries to the
 * common BaseResponseVo fields; the getter and setter pass the list by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class AcInterestBookListResponseVo extends BaseResponseVo {
	private List<ActivityBookListVo> interestBookVoArr;

	public List<ActivityBookListVo> getInterestBookVoArr() {
		return interestBookVoArr;
	}

	public void setInterestBookVoArr(List<ActivityBookListVo> interestBookVoArr) {
		this.interestBookVoArr = interestBookVoArr;
	}
}
