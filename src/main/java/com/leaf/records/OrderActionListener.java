/*
 * Receives actions from trade record rows, each with the row position in the adapter's record
 * list.
 */
package com.leaf.records;

public interface OrderActionListener {
	public void onCancel(int index);

	public void onToPay(int index);

	public void onDetail(int index);

}
