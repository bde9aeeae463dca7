/*
 * Abstract base type, with no members, for the items the spoken adapter binds.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

public abstract class SpokenItem {
}
