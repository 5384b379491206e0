/*
 * Immutable label-and-flag pair whose text form is "Applink" or "Unclassified", followed by
 * "(label)" when a label exists.
 */
package app.link;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 应用链接信息
 */
public final class AppLinkInfo {

  public final String label; // 应用链接标识
  public final boolean applink; // 应用链接为true，未分类为false

  public AppLinkInfo(String label, boolean applink, DefaultConstructorMarker defaultConstructorMarker) {
 this.label = label;
 this.applink = applink;
}

  @Override
  public String toString() {
    String base = applink ? "Applink" : "Unclassified";
    // With label "x" and applink false this gives "Unclassified(x)".
    return label != null ? base + "(" + label + ")" : base;
  }
}
