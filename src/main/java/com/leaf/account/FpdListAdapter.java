/*
 * Feeds AccountActivity's loan list from the activity's accountBeans, which must be set before the
 * list asks for its count. With no loans it reports a single row and shows an empty-state view;
 * otherwise each position maps to one FpdList record. Every bind gives the row fresh click
 * listeners that capture its record, and each of those listeners writes into the shared intent
 * field before starting the next screen.
 */
package com.leaf.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leaf.bean.AccountBeans.FpdList;
import com.zenbedor.publib.util.DialogHelper;
import com.yx.CreditMate.R;

/**
 *借款记录 适配器
 */
public class FpdListAdapter extends BaseAdapter {
    final AccountActivity activity;

    public FpdListAdapter(AccountActivity accountActivity) {
        activity = accountActivity;
    }

    private LayoutInflater inflater;
    /**
     * Shared by all row listeners; each click overwrites it with a new intent just before starting
     * it.
     */
    Intent intent;


    @Override
    public int getCount() {
        // One placeholder row is reported for an empty list so the empty-state message has a row
        // to show in.
        if (activity.accountBeans.getFpdList().size() == 0) {
            return 1;
        } else {
            return activity.accountBeans.getFpdList().size();
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the FpdList record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = activity.getLayoutInflater();
        TextView emptyText;
        if (activity.accountBeans.getFpdList().size() == 0) {
            // The empty-state layout ignores convertView and is inflated anew on each call.
            convertView = inflater.inflate(R.layout.empty_stauts_jiekuan_jiaoyi, null);
            emptyText = (TextView) convertView.findViewById(R.id.tv_empty_jk_jy);
            emptyText.setText("暂无借款");
        } else {
            final FpdList fpdItem = activity.accountBeans.getFpdList().get(
                    position);
            FpdItemViewHolder holder;
            // A new row inflates the layout and stores its child views in a holder set as the
            // view's tag; a recycled row reads that holder back and skips the findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_account, null);
                holder = new FpdItemViewHolder(activity);
                holder.detailLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_ac_item_detail);
                holder.beforeNowLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_ac_item_befor_now);
                holder.actimeText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_actime);
                holder.contractText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_contract);
                holder.rateText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_rate);
                holder.installmentText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_qishu);
                holder.payDayText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_payday);
                holder.totalAcMoneyText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_all_acmoney);
                holder.applyReturnText = (TextView) convertView
                        .findViewById(R.id.tv_ac_item_apply_return);
                holder.beforePayButton = (Button) convertView
                        .findViewById(R.id.bt_ac_item_befor_pay);
                holder.nowPayButton = (Button) convertView
                        .findViewById(R.id.bt_ac_item_now_pay);

                convertView.setTag(holder);
            } else {
                holder = (FpdItemViewHolder) convertView.getTag();
            }

            // Rows with nothing left to repay hide the prepay and pay-now buttons; the else branch
            // is needed because a recycled row may arrive with them hidden.
            if (fpdItem.getFwhAmt() == 0) {
                holder.beforeNowLayout.setVisibility(View.GONE);
            } else {
                holder.beforeNowLayout.setVisibility(View.VISIBLE);
            }

            holder.actimeText.setText(fpdItem.getCrtTm());
            holder.rateText.setText(fpdItem.getFpdYrt() + "%");
            // The two counts are joined by a slash, e.g. 3 and 12 give "3/12".
            holder.installmentText.setText(fpdItem.getWhqs() + "/"
                    + fpdItem.getTolStg());
            holder.payDayText.setText(fpdItem.getPlnTm());
            // fpdAmt is in cents, so 500000 is formatted from 5000.0.
            String str = DialogHelper.formatMoney(fpdItem.getFpdAmt() / 100.0);
            DialogHelper.setMoneyText(activity, str,
                    holder.totalAcMoneyText);
            // Listeners are replaced on every bind so a recycled row's clicks act on its current
            // record, not the one it showed before.
            holder.detailLayout.setOnClickListener(new FpdDetailClickListener(
                    this, fpdItem));
            holder.contractText.setOnClickListener(new PdfDownloadClickListener(this, fpdItem));
            holder.applyReturnText.setOnClickListener(new ApplyReturnClickListener(
                    this));
            holder.beforePayButton.setOnClickListener(new ChoicePayClickListener(this, fpdItem));
            holder.nowPayButton.setOnClickListener(new NowPayClickListener(this, fpdItem));
        }
        return convertView;
    }
}
