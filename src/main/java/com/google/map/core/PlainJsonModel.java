/*
 * Abstract JsonModel subclass that declares no members beyond those it inherits.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;

public abstract class PlainJsonModel extends JsonModel {

}
