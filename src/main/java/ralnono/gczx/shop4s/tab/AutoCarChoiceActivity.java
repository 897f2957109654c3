/*
 * Lets the user drill down through car brands, model years and specs in a single ListView. Each
 * level is fetched by its own thread behind a progress dialog. Results are kept in brandList,
 * yearList and specList, and the build methods turn each list into a SimpleAdapter of id and name
 * rows. The handler, click listeners and threads in this package share these fields and
 * selectedIndex.
 */
package ralnono.gczx.shop4s.tab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralnono.gczx.model.AutoModelInfo;
import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.model.AutoYear;

public class AutoCarChoiceActivity extends BasicActivity {
	ListView listView;
	TextView titleView;
	ProgressDialog progressDialog;
	ArrayList brandList;
	ArrayList yearList;
	ArrayList specList;
	int selectedIndex;
	/**
	 * Starts as an empty string, not null.
	 */
	String searchText = "";
	Handler handler = new AutoCarHandler(this);
	private Button backButton;
	private View.OnClickListener clickListener = new AutoCarClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new BrandItemClickListener(
			this);

	/**
	 * Like loadSpecs and loadBrands, it replaces progressDialog with a new one, so only the latest
	 * dialog stays reachable for dismissal.
	 */
	void loadModels(int modelId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		LoadModelsThread loadModelsThread = new LoadModelsThread(this, modelId);
		loadModelsThread.start();
	}

	final void loadSpecs(int modelId, int yearId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		LoadSpecsThread loadSpecsThread = new LoadSpecsThread(this, modelId,
				yearId);
		loadSpecsThread.start();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.autoselect_lv_list);
		listView.setOnItemClickListener(itemClickListener);
		titleView = (TextView) findViewById(R.id.autoselect_tv_title);
		backButton = (Button) findViewById(R.id.autoselect_btn_return);
		backButton.setOnClickListener(clickListener);
	}

	/**
	 * Each AutoModelInfo becomes a map whose "id" is its type id as text and whose "name" is its
	 * Chinese type name. The from and to arrays match by position, so "id" goes to itemauto_tv_id
	 * and "name" to itemauto_tv_name. A brand with id 12 shows "12" next to its name. For a null
	 * or empty brandList it returns null, not an empty adapter.
	 */
	final SimpleAdapter buildBrandAdapter() {
		if (brandList != null && brandList.size() != 0) {
			List datalist = new ArrayList();
			for (java.util.Iterator iterator = brandList.iterator(); iterator
					.hasNext();) {
				AutoModelInfo autoBrand = (AutoModelInfo) iterator.next();
				Map map = new HashMap();
				// Converted with String.valueOf so that the row shows the id as text.
				map.put("id", String.valueOf(autoBrand.getAutoTypeId()));
				map.put("name", autoBrand.getTypeChineseName());
				datalist.add(map);
			}
			return new SimpleAdapter(this, datalist, R.layout.ui_item_auto,
					new String[] { "id", "name" }, new int[] {
							R.id.itemauto_tv_id, R.id.itemauto_tv_name });
		} else {
			return null;
		}
	}

	/**
	 * Same shape as buildBrandAdapter, built from AutoYear ids and year names; returns null when
	 * yearList is null or empty.
	 */
	final SimpleAdapter buildYearAdapter() {
		if (yearList != null && yearList.size() != 0) {
			List datalist = new ArrayList();
			for (java.util.Iterator iterator = yearList.iterator(); iterator
					.hasNext();) {
				AutoYear autoYear = (AutoYear) iterator.next();
				Map map = new HashMap();
				map.put("id", String.valueOf(autoYear.getAutoYearId()));
				map.put("name", autoYear.getYearName());
				datalist.add(map);
			}
			return new SimpleAdapter(this, datalist, R.layout.ui_item_auto,
					new String[] { "id", "name" }, new int[] {
							R.id.itemauto_tv_id, R.id.itemauto_tv_name });
		} else {
			return null;
		}
	}

	/**
	 * Same shape again, built from AutoSpecInfo spec ids and names; returns null when specList is
	 * null or empty.
	 */
	final SimpleAdapter buildSpecAdapter() {
		if (specList != null && specList.size() != 0) {
			List datalist = new ArrayList();
			for (java.util.Iterator iterator = specList.iterator(); iterator
					.hasNext();) {
				AutoSpecInfo autoSpec = (AutoSpecInfo) iterator.next();
				Map map = new HashMap();
				map.put("id", String.valueOf(autoSpec.getSpecId()));
				map.put("name", autoSpec.getSpecName());
				datalist.add(map);
			}
			return new SimpleAdapter(this, datalist, R.layout.ui_item_auto,
					new String[] { "id", "name" }, new int[] {
							R.id.itemauto_tv_id, R.id.itemauto_tv_name });
		} else {
			return null;
		}
	}

	private void initData() {
		// Only the brand level is loaded at start; years and specs come later through loadModels
		// and loadSpecs.
		loadBrands();
	}

	private void loadBrands() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.show();
		LoadBrandsThread loadBrandsThread = new LoadBrandsThread(this);
		loadBrandsThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if it is called
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ui_auto_select);
		initViews();
		initData();
	}

}
