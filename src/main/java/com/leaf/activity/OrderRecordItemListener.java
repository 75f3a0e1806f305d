/*
 * Connects row buttons of the order list to request methods on the order record activity, reaching
 * that activity through the callback that created the adapter. Each handler looks up the order by
 * position in orderList, so the positions the adapter reports must index that same list.
 */
package com.leaf.activity;

import com.leaf.records.OrderActionListener;

/**
 * Row actions are keyed by the order's hisRno: pay calls requestScanOrdQrcode, cancel
 * requestPayWithPeriod, detail requestCustSign.
 */
class OrderRecordItemListener implements OrderActionListener {
    final OrderRecordCallback callback;

    OrderRecordItemListener(OrderRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onToPay(int position) {
        callback.activity.requestScanOrdQrcode(callback.activity.orderList
                .get(position).getHisRno());
    }

    @Override
    public void onCancel(int position) {
        callback.activity.requestPayWithPeriod(callback.activity.orderList.get(
                position).getHisRno());
    }

    @Override
    public void onDetail(int position) {
        callback.activity.requestCustSign(callback.activity.orderList.get(position)
                .getHisRno());
    }
}
