/*
 * Picks a city from a local SQLite city table. onCreate binds the views, adding the hot-city grid
 * as a non-selectable list header. initData then opens the database, loads every city, and wires
 * the adapter, letter index, search watcher and back button. searchCities reruns the query on a
 * prefix, choosing the column by whether the text is all Chinese characters. Once loaded,
 * allCities and cityList are the same list, and the database opened here is closed in onDestroy.
 */
package com.leaf.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.leaf.bean.CityModel;
import com.leaf.city.CityDatabase;
import com.leaf.myleaffinance.MyApplication;
import com.leaf.view.MyLetterListView;
import com.yx.CreditMate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityChooseActivity extends SwipeBackActivity implements
		View.OnClickListener {
	private TextView locationText;
	private GridView hotCityGrid;

	private TextView backText;
	
    /**
     * 热门城市的适配器
     */
	private SimpleAdapter hotCityAdapter;
    /**
     * 组装热门城市圈的数据
     */
	ArrayList<Map<String, String>> hotCityData;
    /**
     * 使用的是com.baidu.location包
     */
	public LocationClient locationClient = null;

	TextView overlayText;
	private MyLetterListView letterListView;
	private SQLiteDatabase database;
	ArrayList<CityModel> allCities;
	HashMap<String, Integer> letterPositions;
	String[] letters;
	Handler handler;
	HideLetterRunnable overlayThread;
	EditText searchEdit;
	BaseAdapter cityAdapter;
	ListView cityListView;
	private ArrayList<CityModel> cityList;
	private View headerView;
	/**
	 * Clears and refills the shared cityList, so anything holding that list, including allCities,
	 * sees the search result. The regex needs the whole input to be one run of CJK characters:
	 * "北京" searches AllNameSort. "bj" and mixed input such as "北j" search NameSort, because the
	 * first match "北" differs from the input. An empty string fails find() and goes to NameSort
	 * with the pattern "%", which matches every non-null value.
	 */
	final ArrayList<CityModel> searchCities(String searchStr) {
		cityList.clear();
		Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
		Matcher matcher = p.matcher(searchStr);
		String sql = "";
		if (matcher.find() && matcher.group(0).equals(searchStr)) {
			sql = "SELECT * FROM T_city WHERE AllNameSort LIKE ? ORDER BY CityName";

		} else {
			sql = "SELECT * FROM T_city WHERE NameSort LIKE ? ORDER BY CityName";
		}
		// The text is bound as a parameter with a trailing "%", which makes this a prefix match.
		Cursor cursor = database.rawQuery(sql, new String[] { searchStr + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			CityModel city = new CityModel();
			city.setCityName(cursor.getString(cursor
					.getColumnIndex("AllNameSort")));
			city.setNameSort(cursor.getString(cursor
					.getColumnIndex("CityName")));
			cityList.add(city);
		}
		cursor.close();

		return cityList;
	}

	@SuppressLint("NewApi")
	private void bindViews() {
		searchEdit = (EditText) findViewById(R.id.et);
		overlayText = (TextView) findViewById(R.id.overlay);
		cityListView = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		backText = (TextView) findViewById(R.id.city_backtextview);
		locationText = (TextView) findViewById(R.id.city_location_textview);
		headerView = getLayoutInflater().inflate(R.layout.hotcity_header, null);
		hotCityGrid = (GridView) headerView.findViewById(R.id.hotcity_gridview);
		// bindViews adds the header before initData sets the adapter. The header cannot be
		// selected, and it counts as position 0 in the positions passed to item-click listeners.
		cityListView.addHeaderView(headerView, null, false);
	}

	private void initData() {
		// The database must be open here before loadAllCities queries it.
		CityDatabase cityDB = new CityDatabase(this);
		database = cityDB.getDatabase();
		// loadAllCities also assigns its new list to cityList, so allCities and cityList are the
		// same object.
		allCities = loadAllCities();
		letterListView.setOnTouchingLetterChangedListener( new LetterIndexListener(this) );
		letterPositions = new HashMap<String, Integer>();
		handler = new Handler();
		overlayThread = new HideLetterRunnable(this);
		cityAdapter = new CityListAdapter(this,this);
		initHotCities();
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityModelClickListener(this));
		addSearchListener();
		backText.setOnClickListener(this);
		// The current city comes from the application's shared location object.
		locationText.setText(MyApplication.location.getCity());
	}
	
	private void initHotCities() {
		hotCityData = new ArrayList<Map<String, String>>();
		View convertView = getLayoutInflater().inflate(R.layout.gridview_list_item, null);
		// Fills the grid with twelve placeholder entries, "城市0" through "城市11".
		for(int i=0 ;i<12 ; i++){
			Map map = new HashMap<String,String>();
			map.put("text", "城市"+i);
			hotCityData.add(map);
		}
		// The "text" key of each map is bound to the grid item's text view.
		hotCityAdapter = new SimpleAdapter(this, hotCityData,
				R.layout.gridview_list_item, new String[] { "text" },
				new int[] { R.id.gridview_item_textview });
		hotCityGrid.setAdapter(hotCityAdapter);
		hotCityGrid.setOnItemClickListener(new CityMapClickListener(this));
	}

	private void addSearchListener() {
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
	}

	@SuppressWarnings("deprecation")
	private ArrayList<CityModel> loadAllCities() {
		cityList = new ArrayList<CityModel>();
		String sql = "SELECT * FROM T_city ORDER BY CityName";
		Cursor cursor = database.rawQuery(sql, null);
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			CityModel city = new CityModel();
			city.setCityName(cursor.getString(cursor
					.getColumnIndex("AllNameSort")));
			city.setNameSort(cursor.getString(cursor
					.getColumnIndex("CityName")));
			cityList.add(city);
		}
		cursor.close();
		return cityList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city_backtextview:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_choose);
		bindViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in initData.
		database.close();
		super.onDestroy();
	}

}
