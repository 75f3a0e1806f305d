/*
 * Runnable that the scroll listener posts to fetch the next page of the personal space list from
 * the activity.
 */
package com.leaf.activity;

class LoadMoreTask implements Runnable {
    final PersonalSpaceScrollListener listener;

    LoadMoreTask(PersonalSpaceScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.requestList();
    }
}
