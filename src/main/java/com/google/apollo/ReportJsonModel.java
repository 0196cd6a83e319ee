/*
 * Empty subclass of JsonModel with no members of its own.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;

public final class ReportJsonModel extends JsonModel {
}
