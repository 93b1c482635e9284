/*
 * Stand-in for the Crystal range seek bar's OnSeekbarFinalValueListener (the library is not
 * served): told the value where a drag ends.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);
}
