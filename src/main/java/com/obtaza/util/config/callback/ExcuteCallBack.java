package com.obtaza.util.config.callback;

/**
 * 执行回调
 */
public interface ExcuteCallBack {

    /**
     * 函数回调
     */
    void callBack();
}
