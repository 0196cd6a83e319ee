// Stand-in for the Qiyu customer-service SDK (not served): the app's image loader given to
// Unicorn.config. The stand-in's consult screen shows text only, so it loads no image.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
