/*
 * Empty interface, so implementing it adds a type but requires no methods.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

public interface HearMarker {
}
