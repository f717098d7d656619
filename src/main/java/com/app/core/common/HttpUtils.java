/*
 * One shared RequestHelper serves every call; get passes the url and callback, with both middle
 * arguments null.
 */
package com.app.core.common;

import com.soldavex.core.util.RequestHelper;
import com.soldavex.core.util.ResponseCallback;

/** 发送网络请求的静态入口 */
public class HttpUtils {
    private static final RequestHelper helper = new RequestHelper();

    /** 在线程池中以get方式请求url，结果交给callback */
    public static void get(String url, ResponseCallback callback) {
        helper.get(url, null, null, callback);
    }
}
