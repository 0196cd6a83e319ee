/*
 * A ComponentBase that keeps the context's options, cast to ReportOptions at construction; other
 * option types throw there.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.SDKContext;

/**
 * 持有 SDKContext 中配置选项的组件
 */
public final class OptionsAwareComponent extends ComponentBase {

    public final ReportOptions options;

    public OptionsAwareComponent(SDKContext context) {
        super(context);
        options = (ReportOptions) context.getOptions();
    }

}
