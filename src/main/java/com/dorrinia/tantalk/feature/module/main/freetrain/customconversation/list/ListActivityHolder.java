/*
 * Keeps a reference to a CustomConversationListActivity, set in the constructor and never
 * reassigned.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

public final class ListActivityHolder {
  public final CustomConversationListActivity activity;

  public ListActivityHolder(CustomConversationListActivity customConversationListActivity) {
    this.activity = customConversationListActivity;
  }
}
