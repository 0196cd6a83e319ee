/*
 * A BaseResult for a failed authorization, holding an integer code and the b object that produced
 * it.
 */
package com.google.auth;

public final class AuthFailure extends BaseResult {

    public final int code;

    public final com.baidu.oauth.sdkbqt.auth.b authInfo;

    public AuthFailure(com.baidu.oauth.sdkbqt.auth.b authInfo, int code) {
        super();
        this.code = code;
        this.authInfo = authInfo;
    }
}
