// Small stand-in of LoopView's OnItemSelectedListener (com.weigan.loopview) for this app: told
// the index the user turned the wheel to.
package com.weigan.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
