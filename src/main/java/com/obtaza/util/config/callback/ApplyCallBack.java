package com.obtaza.util.config.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * 传递数据并回调方法
 */
public interface ApplyCallBack {

    /**
     * 函数回调
     * @param request 传递请求数据
     * @param response 响应数据
     */
    void callBack(JSONObject request, JSONObject response);
}
