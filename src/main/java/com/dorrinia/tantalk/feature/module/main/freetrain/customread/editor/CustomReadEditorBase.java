/*
 * An abstract type with no fields or methods, so subclasses inherit no state or behaviour from it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

public abstract class CustomReadEditorBase {}
