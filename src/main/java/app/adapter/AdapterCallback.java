/*
 * Receives notice that an item at a position changed or was inserted, or that one moved.
 */
package app.adapter;

public interface AdapterCallback {
	public void onItemUpdated(int position, Object obj);
	public void onItemInserted(int position, Object obj);
	public void onPositionMoved(int from, int to);
}
