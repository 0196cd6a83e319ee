// Stand-in for the Tencent Map SDK's gaya foundation JsonModel (not served): base of the models
// read from JSON. No member of it is called in this tree.
package com.tencent.gaya.foundation.api.comps.models;

public abstract class JsonModel {
}
