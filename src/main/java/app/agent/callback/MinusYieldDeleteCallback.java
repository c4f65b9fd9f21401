/*
 * Callback with one method that is handed a MinusYield list.
 */
package app.agent.callback;

import com.veltavex.extend.entity.MinusYield;

import java.util.List;

public interface MinusYieldDeleteCallback {
    void onMinusYieldDeleted(List<MinusYield> minusYields);
}
