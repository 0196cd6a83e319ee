/*
 * Abstract base for JSON models that adds nothing to JsonModel itself.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;

public abstract class BaseJsonModel extends JsonModel {
}
