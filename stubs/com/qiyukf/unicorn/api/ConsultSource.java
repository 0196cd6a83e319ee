// Stand-in for the Qiyu customer-service SDK (not served): where a consult comes from and which
// staff group (robot first or not) answers it.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;

    public final String title;

    public final String custom;

    public long groupId;

    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
