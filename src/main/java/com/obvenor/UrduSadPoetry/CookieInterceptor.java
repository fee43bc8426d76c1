/*
 * Request interceptor shared by every ApiClient; it reads ApiClient.sessionCookie each time a
 * request is built, so a later assignment affects all following requests.
 */
package com.obvenor.UrduSadPoetry;

import retrofit.RequestInterceptor;

final class CookieInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        /* If API returned session cookie, send it in the header */
        if (ApiClient.sessionCookie != null && ApiClient.sessionCookie.length() > 0) {
            request.addHeader("Cookie", ApiClient.sessionCookie);
        }
    }
}
