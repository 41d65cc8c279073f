/*
 * Handles the reply to the energy overview request. On success it stores the EnergyInfo list on
 * the activity and sorts it from largest to smallest energy sum. It shows the total truncated to
 * two decimals, binds a new EnergyListAdapter to the list and stops the pull-to-refresh spinner.
 * Other codes only stop the spinner.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.smarthome.energy.EnergyMainActivity;

import java.util.ArrayList;
import java.util.Collections;

/*
*获取能耗概要数据handler
*/
public class EnergyMainHandler extends Handler {

	final EnergyMainActivity activity;
	
	private EnergyMainHandler(EnergyMainActivity activity){
		this.activity = activity;
	}

	public EnergyMainHandler(EnergyMainActivity activity, EnergyMainHandler handler){
		this(activity);
	}
	
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
	        case 10000:
	        	EnergyMainActivity.setEnergyItems(activity, (ArrayList)msg.obj);
	        	
				//对已有数据进行排序
	        	EnergyItemComparator comparator = new EnergyItemComparator(activity);
	        	Collections.sort(EnergyMainActivity.getEnergyItems(activity), comparator);
				Collections.reverse(EnergyMainActivity.getEnergyItems(activity));
				
				double sum = 0;
				for(EnergyInfo item:(ArrayList<EnergyInfo>)EnergyMainActivity.getEnergyItems(activity)){
					// Summed through addDecimal rather than with +, and then converted with
					// String.valueOf.
					sum = EnergyMainActivity.addDecimal(sum, item.getEnergySum());
				}
				String value = String.valueOf(sum);
				int index = value.indexOf(".");
				// Truncates, not rounds, to two decimals: "12.3456" has the point at 2, its length
				// 7 exceeds 5, so "12.34" is shown; "12.3" is shown as is.
				if(value.length() > index+3)
					EnergyMainActivity.getEmptyText(activity).setText(String.valueOf(sum).substring(0, index+3));
				else 
					EnergyMainActivity.getEmptyText(activity).setText(String.valueOf(sum));
				//更新总电量消耗
				Log.e("总能耗", "valueOf="+value);
	        	if(null == EnergyMainActivity.getAdapter(activity)){
		        	EnergyMainActivity.setAdapter(activity, new EnergyListAdapter(activity,activity.getApplicationContext(), EnergyMainActivity.getEnergyItems(activity)));
		        }else{
		        	EnergyMainActivity.setAdapter(activity, new EnergyListAdapter(activity,activity.getApplicationContext(), EnergyMainActivity.getEnergyItems(activity)));
		        	EnergyMainActivity.getAdapter(activity).notifyDataSetChanged();
		        }
	        	EnergyMainActivity.getEnergyList(activity).setAdapter(EnergyMainActivity.getAdapter(activity));
	        	EnergyMainActivity.getRefreshLayout(activity).setRefreshing(false);
	        	break;
	        default:
	        	EnergyMainActivity.getRefreshLayout(activity).setRefreshing(false);
	        	break;
    	}
    	super.handleMessage(msg);
    }
}
