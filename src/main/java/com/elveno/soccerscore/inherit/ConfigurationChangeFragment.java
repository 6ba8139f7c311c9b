/*
 * Empty marker interface; it adds no methods and only tags implementers.
 */
package com.elveno.soccerscore.inherit;

public interface ConfigurationChangeFragment {
}
