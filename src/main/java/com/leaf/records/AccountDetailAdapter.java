/*
 * Shows one row per repayment period of an account, filling each row view from an FpdList item.
 * getView creates an AccountDetailHolder and a DetailToggleListener only when it inflates a new
 * row. On every call it reads the holder back from the view tag, so a recycled row keeps its
 * toggle listener and its expanded state. Money getters become text by dividing by 100 and
 * formatting through DialogHelper.
 */
package com.leaf.records;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.leaf.bean.AccountDeatilsBean.FpdList;
import com.zenbedor.publib.util.DialogHelper;
import com.yx.CreditMate.R;

import java.util.List;

public class AccountDetailAdapter extends BaseAdapter {

	private Context context;
	private List<FpdList> items;
	/**
	 * Set at the start of each getView call; because it is shared, it only holds the row being
	 * drawn during that call.
	 */
	private FpdList currentItem;
	/**
	 * Labels for periods 1 to 12, indexed by row position. Later periods are shown as digits.
	 */
	private String[] chineseNumbers = { "一", "二", "三", "四", "五", "六", "七", "八", "九",
			"十", "十一", "十二" };

	public AccountDetailAdapter(Context context, List<FpdList> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		currentItem = items.get(position);
		LayoutInflater inflater = LayoutInflater.from(context);
		AccountDetailHolder holder = null;
		// The listener is bound to this holder, which stays with the view, so nothing needs
		// rebinding when the view is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_countindetail,
					null);
			holder = new AccountDetailHolder(this, convertView);
			convertView.setTag(holder);
			convertView.setOnClickListener(new DetailToggleListener(this,
					holder));
		}

		holder = (AccountDetailHolder) convertView.getTag();
		// plan status 5: this period has been repaid
		if (5 == currentItem.getPlnSt()) {
			holder.imageView.setImageResource(R.drawable.xm01_icon_jiekuan4);
			holder.payDateText.setVisibility(View.VISIBLE);
			holder.repayDateText.setVisibility(View.GONE);
			holder.unpaidLayout.setVisibility(View.GONE);
			holder.delayDayText.setTextColor(context.getResources().getColor(
					R.color.pub_color_orangelevel01));
			holder.delayMoneyText.setTextColor(context.getResources().getColor(
					R.color.pub_color_orangelevel01));
			holder.finishedImage.setVisibility(View.VISIBLE);
		} else {
			// Any other status shows the unpaid block and due date instead of the actual payment
			// date, and hides the finished mark.
			holder.imageView.setImageResource(R.drawable.xm01_icon_jiekuan5);
			holder.payDateText.setVisibility(View.INVISIBLE);
			holder.repayDateText.setVisibility(View.VISIBLE);
			holder.unpaidLayout.setVisibility(View.VISIBLE);
			holder.delayDayText.setTextColor(context.getResources().getColor(
					R.color.pub_textcolor_graylevel03));
			holder.delayMoneyText.setTextColor(context.getResources().getColor(
					R.color.pub_textcolor_graylevel03));
			holder.finishedImage.setVisibility(View.GONE);
		}
		// Rows 0 to 11 use the numeral table; from row 12 the label is position + 1 in digits.
		// Position 0 gives 第一期 and position 12 gives 第13期.
		holder.periodText.setText("第" + (position < chineseNumbers.length ? chineseNumbers[position]
				: String.valueOf(position + 1)) + "期");
		holder.payDateText.setText("实际还款时间: " + currentItem.getRelTm());
		holder.repayDateText.setText("还款时间: " + currentItem.getPlnLtm());
		// Amounts arrive in hundredths: a getWhAmt of 12345 becomes 123.45 before formatting.
		String unpaidMoneyFormatted2 = DialogHelper.formatAmount((double) currentItem.getWhAmt()/ 100);
		DialogHelper.setAmountText(context, unpaidMoneyFormatted2,
				holder.unpaidMoneyText);
		String havePayMoneyFormatted2 = DialogHelper.formatAmount((double) currentItem.getRealAmt()/ 100);
		DialogHelper.setAmountText(context, havePayMoneyFormatted2,
				holder.paidMoneyText);

		// With zero overdue days, both overdue texts are made INVISIBLE and keep their space in
		// the layout. Otherwise the day count and the getPlnPin amount are shown.
		if (currentItem.getYqDay() == 0) {
			holder.delayDayText.setVisibility(View.INVISIBLE);
			holder.delayMoneyText.setVisibility(View.INVISIBLE);
		} else {
			holder.delayDayText.setVisibility(View.VISIBLE);
			holder.delayMoneyText.setVisibility(View.VISIBLE);
			holder.delayDayText.setText("逾期" + currentItem.getYqDay() + "天");
			holder.delayMoneyText.setText(DialogHelper.formatAmount((double) currentItem.getPlnPin() / 100));
		}

		// The four detail fields take getPlnPrp, getPlnInt, getPlnSfe and getPlnPin for
		// amountText01, 02, 03 and 04. getPlnPin is also the amount shown beside the overdue days.
		String principalFormatted2 = DialogHelper.formatAmount((double) currentItem.getPlnPrp()/ 100);
		DialogHelper.setAmountText(context, principalFormatted2,
				holder.amountText01);
		String overdueFormatted2 = DialogHelper.formatAmount((double) currentItem.getPlnSfe()/ 100);
		DialogHelper.setAmountText(context, overdueFormatted2,
				holder.amountText03);

		String interestFormatted2 = DialogHelper.formatAmount((double) currentItem.getPlnInt()/ 100);
		DialogHelper.setAmountText(context, interestFormatted2,
				holder.amountText02);
		String delayservingcostsFormatted2 = DialogHelper
				.formatAmount((double) currentItem.getPlnPin() / 100);
		DialogHelper.setAmountText(context, delayservingcostsFormatted2,
				holder.amountText04);

		return convertView;
	}
}
