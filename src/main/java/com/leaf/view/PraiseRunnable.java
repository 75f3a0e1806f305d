/*
 * Runs on the owner's handler after a successful praise and redraws the post as praised with one
 * more than the last shown count, e.g. 4 becomes 5.
 */
package com.leaf.view;

class PraiseRunnable implements Runnable {
    final PraiseCallback owner;

    PraiseRunnable(PraiseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.setPraise(new StringBuilder(String.valueOf(this.owner.owner.praiseCount + 1)).toString(), "1");
    }
}
