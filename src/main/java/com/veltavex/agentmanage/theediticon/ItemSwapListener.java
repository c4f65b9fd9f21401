package com.veltavex.agentmanage.theediticon;

/**
 * Implemented by DragGridView's adapter to move one item.
 */
public interface ItemSwapListener {

    /**
     * 当移动item时调用此方法
     * @param from  开始值的位置
     * @param to  当前值的位置
     */
    void swapItems(int from, int to);

}
