/*
 * Adapter that shows each address entry of a list as a one-line text row, with null entries as
 * blank rows, so the picker's ListViews can hold padding above and below the real entries. Rows
 * are recycled through an AddressViewHolder kept in each view's tag. The scroll listeners change
 * these lists in place and then call notifyDataSetChanged on the adapter.
 */
package com.zenbedor.publib.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbedor.publib.LayoutIds;
import com.zenbedor.publib.ViewIds;
import com.zenbedor.publib.corebase.AddrBean;

import java.util.List;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            AddressPicker, AddressViewHolder

class AddressAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items;

	public AddressAdapter(AddressPicker picker, LayoutInflater inflater,
			List items) {
		super();
		this.picker = picker;
		this.inflater = inflater;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the list entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View internalView, ViewGroup parent) {
		AddressViewHolder viewHolder;
		// The first use of a row inflates it and caches its TextView in a holder set as the tag,
		// so recycled rows skip findViewById.
		if (internalView == null) {
			internalView = inflater.inflate(LayoutIds.pub_addr_item, null);
			viewHolder = new AddressViewHolder(this);
			viewHolder.textView = (TextView) internalView
					.findViewById(ViewIds.tv);
			internalView.setTag(viewHolder);
		} else {
			viewHolder = (AddressViewHolder) internalView.getTag();
		}

		viewHolder.textView.setText(items.get(position) != null ? ((AddrBean) items
				.get(position)).getAddr_name() : "");
		// Row 2 of the city, area and town lists is an empty row, shown as "--空--". In the
		// province list it is the first province.
		if (position == 2 && items.get(position) == null) {
			viewHolder.textView.setText("--空--");
		}
		return internalView;
	}
	
	final AddressPicker picker;
}
