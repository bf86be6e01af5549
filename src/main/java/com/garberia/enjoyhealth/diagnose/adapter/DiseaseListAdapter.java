/*
 * Lists diseases by name, each row a multiline name with a fixed line count from lineCount. Rows
 * are reused through a DiseaseViewHolder kept as the view tag, so the name view is looked up once
 * per inflated row. The single-argument constructor leaves diseases unset, so setDiseases must be
 * called before the list asks for the count.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.diagnose.MXBodyAreaActivity;
import com.garberia.util.image.DensityUtil;
import com.garberia.util.entity.diagnose.Disease;

import java.util.List;

public final class DiseaseListAdapter extends BaseAdapter{
	public boolean selected = false;
	private Context context;
	private List<Disease> diseases;
	private LayoutInflater inflater;
	public static boolean showAll = false;
	public static boolean enabled = false;
	/**
	 * Lines reserved per name row, set to MXBodyAreaActivity.rowHeightFactor times ten when the
	 * adapter is built. For example, rowHeightFactor 2 gives 20 lines. Later changes to
	 * rowHeightFactor don't reach an existing adapter.
	 */
	int lineCount = 10;
	int offset = 0;
	public DiseaseListAdapter(Context context, List<Disease> diseases) {
		super();
		this.context = context;
		this.diseases = diseases;
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		lineCount = MXBodyAreaActivity.rowHeightFactor * 10;
	}
	public DiseaseListAdapter(Context context) {
		super();
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		lineCount = MXBodyAreaActivity.rowHeightFactor * 10;
	}
	
	
	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged for the view to redraw.
	 */
	public void setDiseases(List<Disease> diseases) {
		this.diseases = diseases;
	}
	public int getCount() {
		return diseases.size();
	}

	
	public Object getItem(int position) {
		return diseases.get(position);
	}

	/**
	 * Uses the disease's own _id, not its position.
	 */
	public long getItemId(int position) {
		return diseases.get(position).get_id();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DiseaseViewHolder holder;
		// Only a newly inflated row gets a holder; reused rows bring theirs in the tag.
		if(convertView == null){
			holder = new DiseaseViewHolder();
			convertView = inflater.inflate(R.layout.diseaselist, parent, false);
			holder.nameView = (TextView)convertView.findViewById(R.id.firsttitle);
			convertView.setTag(holder);
		}else{
			holder = (DiseaseViewHolder) convertView.getTag();
		}
		Disease disease = diseases.get(position);
		
		// New params on every bind: weight 1, filling both ways, with side margins from
		// DensityUtil.dip2px(context, 10).
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.FILL_PARENT, 
				1);
		param.setMargins(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);
		holder.nameView.setLayoutParams(param);
		holder.nameView.setSingleLine(false);
		// Fixes the row at lineCount lines whatever the name's length, so shorter names leave
		// blank space.
		holder.nameView.setLines(lineCount);
		
		holder.nameView.setText(disease.getName());
		convertView.setBackgroundResource(R.drawable.bt2_bg);
		return convertView;
	}
	

}
