/*
 * Single-method callback whose only parameter is a MinusYield entity list.
 */
package app.agent.callback;

import com.veltavex.extend.entity.MinusYield;

import java.util.List;

public interface MinusYieldRemoveCallback {
    void onMinusYieldRemoved(List<MinusYield> minusYields);
}
