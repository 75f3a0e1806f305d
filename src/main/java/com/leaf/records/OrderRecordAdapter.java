/*
 * Lists trade records as rows, or a single empty-state row when there are none. getView picks the
 * status text, its colour and the action buttons from each record's hisSt and hisSrc. It wires the
 * two buttons to RecordPayClickListener and RecordActionClickListener, which report the row
 * position back through the OrderActionListener set with setActionListener. The record list is
 * copied once in the constructor and never replaced.
 */
package com.leaf.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leaf.bean.OrderRecordBean.HisList;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {

	private Context context;
	private String recordType;
	private List<HisList> records;
	private LayoutInflater inflater;
	OrderActionListener actionListener;

	public OrderRecordAdapter(Context context, ArrayList<HisList> records,
			String recordType) {
		this.context = context;
		// ArrayList.clone makes a shallow copy: later adds or removals in the caller's list do not
		// reach this adapter, though the record objects are shared.
		this.records = (List<HisList>) records.clone();
		this.recordType = recordType;

	}

	/**
	 * Returns the label for a record source code and sets the matching icon as a side effect.
	 * Codes 104, 20 and 18 get the repayment icon, and the other listed codes get the other icon.
	 * An unlisted code returns an empty string and leaves the icon as it was.
	 */
	public String getTypeLabel(int hisSrc, ImageView typeIcon) {
		String typeLabel = "";
		switch (hisSrc) {
		case 4:
			typeLabel = "充值话费";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 5:
			typeLabel = "充值流量";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 11:
			typeLabel = "消费";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		
		case 104:
			typeLabel = "自动还款";
			typeIcon.setImageResource(R.drawable.xm01_jiaoyijilu_huankuan_icon);
			break;
		case 20:
			typeLabel = "提前还款";
			typeIcon.setImageResource(R.drawable.xm01_jiaoyijilu_huankuan_icon);
			break;
		case 15:
			typeLabel = "用户消费";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 25:
			typeLabel = "首付";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 1:
			typeLabel = "提现";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 6:
			typeLabel = "借款";
			typeIcon.setImageResource(R.drawable.xm01_jioayijilu_jiekuan_icon);
			break;
		case 18:
			typeLabel = "还款";
			typeIcon.setImageResource(R.drawable.xm01_jiaoyijilu_huankuan_icon);
			break;
		default:
			break;
		}

		return typeLabel;
	}

	public void setActionListener(OrderActionListener listener) {
		this.actionListener = listener;
	}

	// an empty list still shows one row with the empty-state view
	@Override
	public int getCount() {
		return records.size() == 0 ? 1 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		inflater = LayoutInflater.from(context);


		// The empty-state view is inflated fresh on each call and never tagged, so no holder is
		// read from it.
		if (records.size() == 0) {
			convertView = inflater.inflate(R.layout.empty_stauts_jiekuan_jiaoyi,
					null);
			TextView tv = (TextView) convertView
					.findViewById(R.id.tv_empty_jk_jy);
			tv.setText("暂无此项记录");
		} else {

			HisList record = records.get(position);
			TradeRecordHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_traderecord,
						null);
				holder = new TradeRecordHolder(this, convertView);
				convertView.setTag(holder);

			}
			holder = (TradeRecordHolder) convertView.getTag();
			int hisSt = record.getHisSt();

			// Status 0 or 3 shows 处理中... in green. Sources 6 and 11 replace that text with 未完成 and
			// show the action layout, with the cancel button kept INVISIBLE.
			if ((0 == hisSt) || (3 == hisSt)) {

				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("处理中...");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.pub_color_greenlevel01));

				if (6 == record.getHisSrc()) {
					holder.statusText.setText("未完成");
					holder.cpOrderLayout.setVisibility(View.VISIBLE);
					holder.cancelButton.setVisibility(View.INVISIBLE);
					holder.payButton.setText("去签合同");
				} else {
					if (11 == record.getHisSrc()) {
						holder.statusText.setText("未完成");
						holder.cpOrderLayout.setVisibility(View.VISIBLE);
						holder.cancelButton.setVisibility(View.INVISIBLE);
						holder.cancelButton.setText("取消订单");
						holder.payButton.setText("去分期");
					} else
						holder.cpOrderLayout.setVisibility(View.GONE);
				}
				// The cancel button calls onCancel only when hisSt is 0; the pay button calls
				// onDetail for 3 and onToPay for 0. New listeners are set on every bind, so a
				// reused row reports its current record and position.
				holder.cancelButton
						.setOnClickListener(new RecordPayClickListener(this,
								record, position));
				holder.payButton
						.setOnClickListener(new RecordActionClickListener(this,
								record, position));
			} else if (-2 == hisSt) {
				// Status -2 is a failed trade shown in red; 2 is a success and 1 a cancellation,
				// both in grey. Each of these hides the action layout.
				holder.cpOrderLayout.setVisibility(View.GONE);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("交易失败");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.pub_color_redlevel02));
			} else if (2 == hisSt) {
				holder.cpOrderLayout.setVisibility(View.GONE);
				holder.statusText.setText("交易成功");
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.pub_textcolor_graylevel03));
			} else if (1 == hisSt) {
				holder.cpOrderLayout.setVisibility(View.GONE);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("已取消");
				holder.statusText.setTextColor(context.getResources().getColor(
						R.color.pub_textcolor_graylevel03));
			}

			holder.orderNumberText.setText("订单号:" + record.getHisRno());
			holder.consumeTypeText.setText(getTypeLabel(record.getHisSrc(),
					holder.iconImage));
			holder.orderTimeText.setText(record.getCrtTm());
			// The amount is in hundredths: a hisAmt of 2599 shows as 总金额:25.99.
			holder.totalAmountText.setText("总金额:" + record.getHisAmt() / 100.0);
		}
		return convertView;
	}
}
