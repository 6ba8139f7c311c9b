/*
 * Declares one boolean back-press hook for implementing classes to answer.
 */
package com.elveno.soccerscore.inherit;

public interface BackPressFragment {
    boolean handleBackPress();
}
