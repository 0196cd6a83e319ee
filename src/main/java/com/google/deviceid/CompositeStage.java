/*
 * Fans lifecycle calls out to a list of ReporterBase children. start, stop and flush visit each
 * child in list order, and getName joins the child names with underscores. The constructor puts
 * one SvmClassifier first in the list, so the list is never empty when getName reads index 0.
 */
package com.google.deviceid;

import java.util.ArrayList;

public final class CompositeStage extends ReporterBase {
  public final double[] values = new double[3];
  public final ArrayList children;
  public final SvmClassifier root;

  public CompositeStage() {
    this.children = new ArrayList();
    this.root = new SvmClassifier();
    this.children.add(this.root);
  }

  @Override
  public final void start() {
    for (int i = 0; i < this.children.size(); i++) {
      ((ReporterBase) this.children.get(i)).start();
    }
  }

  @Override
  public final String getName() {
    // The first name is taken without a separator and the loop puts '_' only between names, so
    // children named a and b give "a_b".
    final StringBuilder sb = new StringBuilder(((ReporterBase) this.children.get(0)).getName());
    for (int i = 1; i < this.children.size(); i++) {
      sb.append('_');
      sb.append(((ReporterBase) this.children.get(i)).getName());
    }
    return sb.toString();

  }

  @Override
  public final void stop() {
    for (int i = 0; i < this.children.size(); i++) {
      ((ReporterBase) this.children.get(i)).stop();
    }
  }

  @Override
  public final void flush() {
    for (int i = 0; i < this.children.size(); i++) {
      ((ReporterBase) this.children.get(i)).flush();
    }
  }
}
