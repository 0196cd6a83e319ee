package com.google.result;

import com.google.auth.BaseResult;

/**
 * The Baidu SSO hash handed to SsoHashCallback: the encrypted hash and its result code.
 */
public final class HashResult extends BaseResult {
    public String value;
    public int code;
}
