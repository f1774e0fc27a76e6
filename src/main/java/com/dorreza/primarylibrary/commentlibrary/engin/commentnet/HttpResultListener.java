package com.dorreza.primarylibrary.commentlibrary.engin.commentnet;

/**
 * 网络请求结果回调：都在主线程调用。T 为应答解析成的类型
 */
public interface HttpResultListener<T extends BaseResponseVo> {

    /**
     * Receives the response already parsed into T.
     */
    void onSuccess(T response);

    /** 连接失败、非 2xx 应答或应答不是 JSON 时调用；e 为 CustomException，msg 为它的提示 */
    void onFailed(Exception e, String msg);
}
