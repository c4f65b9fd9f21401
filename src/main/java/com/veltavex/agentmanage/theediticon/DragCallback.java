/*
 * Callback pair that a drag-to-reorder grid calls with adapter positions.
 */
package com.veltavex.agentmanage.theediticon;

public interface DragCallback {

    void onDragEnd(int position);

    void onDragStart(int position);
}
