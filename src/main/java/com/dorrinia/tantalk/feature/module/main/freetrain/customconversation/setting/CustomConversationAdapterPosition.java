package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

/**
 * Pairs an adapter with an item position so both can be passed on as one value.
 */
public final class CustomConversationAdapterPosition {
    public final CustomConversationConfigAdapter adapter;
    public final int position;

    public CustomConversationAdapterPosition(CustomConversationConfigAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
