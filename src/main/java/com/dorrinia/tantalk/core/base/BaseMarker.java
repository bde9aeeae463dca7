/*
 * Empty marker interface: implementing it adds a type but no methods or behaviour.
 */
package com.dorrinia.tantalk.core.base;

public interface BaseMarker {
}
