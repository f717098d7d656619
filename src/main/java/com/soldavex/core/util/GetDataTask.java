/*
 * Performs a GET request when run and routes the response to a callback.
 */
package com.soldavex.core.util;

import java.util.Map;

/** 以get方式请求http数据的任务 */
class GetDataTask implements Runnable
{
   final RequestHelper helper;
   final String url;
   final Map params;
   final Map headers;
   final ResponseCallback callback;

   /** 通过url、请求参数、请求头和回调来构造请求对象 */
   GetDataTask(RequestHelper helper, String url, Map params, Map headers, ResponseCallback callback)
   {
      this.helper = helper;
      this.url = url;
      this.params = params;
      this.headers = headers;
      this.callback = callback;
   }

   @Override
   public void run()
   {
      // The final URL comes from RequestHelper.getUrl with the params; only status 200 reaches
      // onSeccess, and any other code, redirects included, goes to onError.
      HttpResponse response = new HttpClient().getData(helper.getUrl(url, params), headers);
      if (response.statusCode == 200)
         callback.onSeccess(response);
      else
         callback.onError(response);
   }
}
