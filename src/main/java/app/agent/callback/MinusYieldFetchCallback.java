/*
 * Callback with one method that receives a list of MinusYield entities.
 */
package app.agent.callback;

import com.veltavex.extend.entity.MinusYield;

import java.util.List;

public interface MinusYieldFetchCallback {
    void onMinusYieldFetched(List<MinusYield> minusYields);
}
