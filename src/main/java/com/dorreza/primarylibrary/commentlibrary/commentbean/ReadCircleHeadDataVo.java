/*
 * Holds two independent lists, one of AdvertVo items and one of PostsCommonVo items, with no base
 * class and no link between them; each is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 阅读圈首页头部数据，包括广告Vo和话题Vo。
 */

public class ReadCircleHeadDataVo {

    private List<AdvertVo>   advertVos;
    private List<PostsCommonVo> topicDataVos;

    public List<AdvertVo> getAdvertVos() {
        return advertVos;
    }

    public List<PostsCommonVo> getTopicDataVos() {
        return topicDataVos;
    }

    public void setAdvertVos(List<AdvertVo> advertVos) {
        this.advertVos = advertVos;
    }

    public void setTopicDataVos(List<PostsCommonVo> topicDataVos) {
        this.topicDataVos = topicDataVos;
    }
}
