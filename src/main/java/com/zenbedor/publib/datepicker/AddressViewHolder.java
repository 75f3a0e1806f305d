/*
 * Holds the TextView of one address row, stored in the row's tag by AddressAdapter so the row can
 * be reused when recycled.
 */
package com.zenbedor.publib.datepicker;

import android.widget.TextView;

// Referenced classes of package com.zenbedor.publib.datepicker:
//            AddressAdapter

class AddressViewHolder {

	TextView textView;
	final AddressAdapter adapter;

	AddressViewHolder(AddressAdapter addressadapter) {
		super();
		adapter = addressadapter;
	}
}
