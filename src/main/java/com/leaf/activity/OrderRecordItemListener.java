package com.leaf.activity;

import com.leaf.records.OrderActionListener;

/**
 * Row actions are keyed by the order's hisRno: pay calls requestOrders, cancel requestOrderStatus,
 * detail requestSign.
 */
class OrderRecordItemListener implements OrderActionListener {
    final OrderRecordCallback callback;

    OrderRecordItemListener(OrderRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onToPay(int position) {
        callback.activity.requestOrders(callback.activity.orderList
                .get(position).getHisRno());
    }

    @Override
    public void onCancel(int position) {
        callback.activity.requestOrderStatus(callback.activity.orderList.get(
                position).getHisRno());
    }

    @Override
    public void onDetail(int position) {
        callback.activity.requestSign(callback.activity.orderList.get(position)
                .getHisRno());
    }
}
