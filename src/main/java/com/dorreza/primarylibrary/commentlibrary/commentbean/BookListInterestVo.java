package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 书单兴趣项。
 */
public class BookListInterestVo {
}
