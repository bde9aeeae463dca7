/*
 * Binds a settings row that has one text field to the first sub-item of a
 * CustomConversationSetting. Each bind swaps the field's text watcher, so edits go to the current
 * adapter position. Each bind also reads the adapter's editable flag to enable or lock the field.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;

import com.dorrinia.tantalk.model.scene.CustomConversationSetting;

import app.text.MaxLengthFilter;
import app.aicall.ClickDispatcher;

/**
 * 单个输入框
 */
public final class SingleSettingDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<CustomConversationSetting, RecyclerView.ViewHolder> {
    public final CustomConversationConfigAdapter adapter;

    public SingleSettingDelegate(CustomConversationConfigAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        return new CustomConversationConfigAdapter.SingleVH(parent);
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, int position, CustomConversationSetting item) {
        var singleVH = (CustomConversationConfigAdapter.SingleVH) holder;
        var data = (CustomConversationSetting) item;
        // A null item returns at once and leaves the holder showing what it was last bound to.
        if (data == null) return;
        var binding = singleVH.getBinding();
        binding.titleView.setText(data.getTitle());

        // Only the first sub-item is used, and a setting with an empty sub-item list throws here.
        var subItem = (CustomConversationSetting.SubItem) data.getSubItems().get(0);
        // The watcher of the holder's last bind (kept in the tag) goes first, so this text is not
        // written to the setting that holder showed before.
        binding.etItem.removeTextChangedListener((TextWatcher) binding.etItem.getTag());
        // The text is set while no watcher is attached, so filling the field does not count as an
        // edit.
        binding.etItem.setText(subItem.getValue());
        binding.etItem.setHint(subItem.getPlaceholder());
        binding.etItem.setEnabled(adapter.getEditable());
        // Plain text class with no multi-line flag keeps the field to a single line of input.
        binding.etItem.setInputType(InputType.TYPE_CLASS_TEXT);
        // setFilters replaces the whole filter array, so the limit of a sub-item shown earlier in
        // this holder does not carry over.
        binding.etItem.setFilters(new InputFilter[]{new MaxLengthFilter(subItem.getMax(), new MaxLengthExceededListener(subItem))});
        binding.etItem.setOnFocusChangeListener(new ClearButtonFocusListener(singleVH, binding.etItem, 0));
        // A new watcher is added on every bind and kept in the tag, so the next bind removes it.
        binding.etItem.setTag(new SettingTextWatcher(singleVH, binding.etItem, adapter, position, 0));
        binding.etItem.addTextChangedListener((TextWatcher) binding.etItem.getTag());
        binding.ivClear.setOnClickListener(new ClickDispatcher(singleVH, 12));
    }
}
