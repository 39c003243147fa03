/*
 * Callback interface whose single method receives an int delta on item selection.
 */
package com.raltalia.customViews.wheel;

public interface OnItemSelectedListener {
    void onItemSelected(int delta);
}
