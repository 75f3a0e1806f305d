/*
 * Inflates a header layout and fills it through setters: a month and day label, a text block, up
 * to four thumbnails and a picture count. Callers take the view from getRootView and add it
 * themselves. Views hidden by the setters are never made visible again, so each instance suits one
 * set of data.
 */
package com.leaf.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedor.publib.net.ImageLoader;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalCircleHeader {
	private View rootView;
	private TextView monthView,dayView,contentView,picCountView;
	private ImageView image1,image2,image3,image4;
	private LinearLayout firstRow,secondRow;
	private int imageCount;
	private List<TextView> textViews;
	private String name;
	private String subtitle;	
	
	/**
	 * The activity is used only to inflate the layout, and every view is looked up once here.
	 */
	public PersonalCircleHeader(Activity activity,Handler handler){
		rootView=View.inflate(activity, R.layout.view_friendcircle_personal, null);
		textViews=new ArrayList<TextView>();
		bindViews();
	}
	
	private void bindViews(){
		dayView=(TextView) rootView.findViewById(R.id.round_no_day);
		monthView=(TextView) rootView.findViewById(R.id.round_no_month);
		firstRow=(LinearLayout) rootView.findViewById(R.id.ll_personal_0);
		secondRow=(LinearLayout) rootView.findViewById(R.id.ll_personal_00);
		image1=(ImageView) rootView.findViewById(R.id.iv_personal_1);
		image2=(ImageView) rootView.findViewById(R.id.iv_personal_2);
		image3=(ImageView) rootView.findViewById(R.id.iv_personal_3);
		image4=(ImageView) rootView.findViewById(R.id.iv_personal_4);
		contentView=(TextView) rootView.findViewById(R.id.tv_content);
		picCountView=(TextView) rootView.findViewById(R.id.tv_all_picsNum);
	}
	
	
	private void loadImages(List<String> urls){
		// Assumes urls holds at least imageCount entries, up to four. For example, two URLs fill
		// image1 and image2, hide image3 and image4, and leave secondRow visible; a single URL
		// also hides secondRow.
		if(imageCount==1){
			secondRow.setVisibility(View.GONE);
			image2.setVisibility(View.GONE);
			image3.setVisibility(View.GONE);
			image4.setVisibility(View.GONE);
			ImageLoader.display(image1, urls.get(0), R.drawable.newgt_tou);
		}else if(imageCount==2){
			image3.setVisibility(View.GONE);
			image4.setVisibility(View.GONE);
			ImageLoader.display(image1, urls.get(0), R.drawable.newgt_tou);
			ImageLoader.display(image2, urls.get(1), R.drawable.newgt_tou);
		}else if(imageCount==3){
			image4.setVisibility(View.GONE);
			ImageLoader.display(image1, urls.get(0), R.drawable.newgt_tou);
			ImageLoader.display(image2, urls.get(1), R.drawable.newgt_tou);
			ImageLoader.display(image3, urls.get(2), R.drawable.newgt_tou);
		}else{
			ImageLoader.display(image1, urls.get(0), R.drawable.newgt_tou);
			ImageLoader.display(image2, urls.get(1), R.drawable.newgt_tou);
			ImageLoader.display(image3, urls.get(2), R.drawable.newgt_tou);
			ImageLoader.display(image4, urls.get(3), R.drawable.newgt_tou);
		}
	}
	
	public View getRootView() {
		return rootView;
	}
	
	public void setContent(String content) {
		// Blank content hides the view without updating its text. Content must not be null, since
		// trim is called on it.
		if(content.trim().isEmpty()){
			contentView.setVisibility(View.GONE);
		}else{
			contentView.setText(content);
		}
		
	}

	public void setRoundNo(String month,String day) {
		monthView.setText(month);
		dayView.setText(day);
	}
	
	public void setImages(List<String> urls) {
		// An empty list hides the first row and the count and leaves imageCount unchanged.
		// Otherwise five URLs, for instance, produce a count of 5 while only four images load.
		if(urls.size()==0){
			firstRow.setVisibility(View.GONE);
			picCountView.setVisibility(View.GONE);
		}else{
			imageCount=urls.size();
			picCountView.setText("共"+this.imageCount+"张");
			loadImages(urls);
		}
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
