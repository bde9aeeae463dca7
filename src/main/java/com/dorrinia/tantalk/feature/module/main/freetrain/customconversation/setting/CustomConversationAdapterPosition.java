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

    /** Hands the removal of one sub-item of this row on to the adapter's listener. */
    public void onRemoveSubItem(int subItemPosition) {
        CustomConversationConfigAdapter.SubItemListener listener = adapter.getListener();
        if (listener != null) {
            listener.onRemoveSubItem(position, subItemPosition);
        }
    }
}
