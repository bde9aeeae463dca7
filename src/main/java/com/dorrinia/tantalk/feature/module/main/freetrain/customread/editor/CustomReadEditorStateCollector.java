/*
 * Takes values emitted by a flow and writes them into CustomReadEditorViewModel. Code 0 casts each
 * value to PreviewContent and sets editorState. Any other code casts it to PracticeDraft and sets
 * sentences.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import q8.f0_2;

public final class CustomReadEditorStateCollector implements kotlinx.coroutines.flow.j_2 {
  @Override
  public final Object emit(Object v, v8.e_2 continuation) {
    // emit finishes all of its work before returning and never keeps the continuation, so it does
    // not suspend.
    int i = this.action;
    CustomReadEditorViewModel customReadEditorViewModel = this.viewModel;
    switch (i) {
      case 0:
        customReadEditorViewModel.getEditorState().setValue((PreviewContent) v);
        break;
      default:
        PracticeDraft practiceDraft = (PracticeDraft) v;
        customReadEditorViewModel.getSentences().setValue(practiceDraft);
        break;
    }

    return f0_2.a;
  }

  public CustomReadEditorStateCollector(CustomReadEditorViewModel a, int v) {
    this.action = v;
    this.viewModel = a;
  }

  public final int action;
  public final CustomReadEditorViewModel viewModel;
}
