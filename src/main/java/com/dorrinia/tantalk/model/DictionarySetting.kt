/*
 * Names a mutable ArrayList of DictionarySettingItem entries as its own type.
 */
package com.dorrinia.tantalk.model

class DictionarySetting : ArrayList<DictionarySettingItem>()
