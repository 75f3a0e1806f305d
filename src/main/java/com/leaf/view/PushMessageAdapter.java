/*
 * Lists push messages with date, title, type icon and content; in edit mode each row shows a
 * checkbox for multi-select. Selection is held in selectedIds as message ids rather than
 * positions, so it survives scrolling and row recycling. Checkbox changes add or remove ids, while
 * selectAll and setEditMode rewrite the set and redraw. Quoted text in the content is coloured red
 * when the content holds exactly two or four double-quote characters. The owner calls
 * notifySelectionChanged to pass the current set to its SelectionCallback.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.leaf.bean.PushMessageHomeBean;
import com.yx.CreditMate.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushMessageAdapter extends BaseListAdapter<PushMessageHomeBean> implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Ids of checked messages; public, so the owner can read or change the set directly.
	 */
	public Set<String> selectedIds = new HashSet<String>();
	public SelectionCallback listener;
	boolean editMode = false;
	
	public PushMessageAdapter(Context mContext, List<PushMessageHomeBean> data) {
		super(mContext, data);
	}
	/**
	 * Counts occurrences of ch, returning 0 for null or empty input. Example: a"b"c with '"' gives
	 * 2.
	 */
	public int countChar(String str,char ch){
		int count=0;
		if(!TextUtils.isEmpty(str)){
			int len=str.length();
			for(int i=0;i<len;i++){
				if(str.charAt(i)==ch)
					count++;
			}
		}
		return count;
	}

	@Override
	public View getItemView(int position, View view, ViewGroup viewGroup) {
		PushMessageViewHolder viewHolder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_push_message_detail, null);
			viewHolder = new PushMessageViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PushMessageViewHolder) view.getTag();
		}
		PushMessageHomeBean bean = (PushMessageHomeBean) list.get(position);
		viewHolder.dateView.setText(bean.getMsgDate());
		viewHolder.titleView.setText(bean.getMsgTitle());
		String orString = bean.getMsgContent();
		viewHolder.contentView.setText(orString);
		String content =bean.getMsgContent();
		// The quote count picks the case: 2 colours one quoted run, 4 colours two, and any other
		// count leaves the text plain.
		int num=countChar(content, '"');
		
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		if(num>0){
			if(num==2){
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
				// 1、ForegroundColorSpan 字体颜色
				int start = orString.indexOf("\"");
				String view1 = content.substring(start + 1);
				int end = view1.indexOf("\"") + start + 1;
				String view2 = content.substring(end + 1);
				style.setSpan(redSpan, start+1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}else if(num==4){
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
				ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.RED);
				// 1、ForegroundColorSpan 字体颜色
				int start = orString.indexOf("\"");
				String view1 = content.substring(start + 1);
				int end = view1.indexOf("\"") + start + 1;
				String view2 = content.substring(end + 1);
				// view2 starts after the second quote, so start2 is the third quote's absolute
				// index; mend, found the same way past start2, is the fourth's.
				int start2 = view2.indexOf("\"")+end+1;
				String end2 = content.substring(start2+1);
				int mend = end2.indexOf("\"")+start2+1;
				style.setSpan(redSpan, start+1, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				style.setSpan(redSpan2, start2+1, mend, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			// Replaces the plain text set earlier only when at least one quote is present.
			viewHolder.contentView.setText(style);
		}
		// Recycled rows keep their old checked state, so it is cleared before this row's state is
		// applied, with the old row's listener detached so the clearing does not unselect that row.
		viewHolder.checkBox.setOnCheckedChangeListener(null);
		viewHolder.checkBox.setChecked(false);
		// Type -1 shows the failure icon, 1 the success icon, and any other value the common icon.
		if(bean.getType() == -1)
			viewHolder.iconView.setImageResource(R.drawable.news_icon1_fail);
		else if (bean.getType() == 1)
			viewHolder.iconView.setImageResource(R.drawable.news_icon_success);
		else
			viewHolder.iconView.setImageResource(R.drawable.news_icon3_common);
		if(editMode){
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			// Restores the check from selectedIds while no listener is attached, so the restore
			// does not change the set.
			if(selectedIds.contains(bean.getMsgId())){
				viewHolder.checkBox.setChecked(true);	
			}else{
				viewHolder.checkBox.setChecked(false);	
			}
		}else{
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		// The message id tag is what onCheckedChanged reads; the listener is attached last so only
		// user taps reach it.
		viewHolder.checkBox.setTag(list.get(position).getMsgId());
		viewHolder.checkBox.setOnCheckedChangeListener(this);
		return view;
	}
	
	
	
	/**
	 * Calls the listener only when both the list and the selection are non-empty, so clearing the
	 * last selection sends no notice. The listener gets the live set, not a copy.
	 */
	public void notifySelectionChanged(){
		if(list!=null&&list.size()>0&&selectedIds.size()>0){
			if(listener!=null){
				listener.onSelectionChanged(selectedIds);
			}
		}
	}
	
	public void setOnSelectionListener(SelectionCallback listener){
		this.listener = listener;
	}
	
	/**
	 * true adds every id, which a set keeps free of duplicates; false, or an empty or null list,
	 * clears the set. The redraw makes the checkboxes match.
	 */
	public void selectAll(boolean selected){
		if(selected&&list!=null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				selectedIds.add(list.get(i).getMsgId());
			}
		}else{
			selectedIds.clear();
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Does not redraw; visible checkboxes change only on their next bind.
	 */
	public void clearSelection(){
		selectedIds.clear();
	}
	
	/**
	 * Entering or leaving edit mode starts from an empty selection.
	 */
	public void setEditMode(boolean b){
		editMode = b;
		selectedIds.clear();
		notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Non-string tags are ignored; the tag holds the message id, despite the local name
		// position.
		if(buttonView.getTag()!=null&&buttonView.getTag() instanceof String){
			String position = (String) buttonView.getTag();
			Log.e("onCheckedChanged-->index=", position);
			if(isChecked){
				selectedIds.add(position);
			}else{
				selectedIds.remove(position);
			}
		}
	}
}
