/*
 * Holds one mutable long that callers can share and update in place.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

public final class LongRef {

	public long value;
}
