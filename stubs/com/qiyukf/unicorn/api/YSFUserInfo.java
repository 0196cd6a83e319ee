// Stand-in for the Qiyu customer-service SDK (not served): the user shown to the service staff.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;

    public String data;
}
