/*
 * Handles the reply to an energy-detail list request for one of four periods, chosen by msg.arg1:
 * 1 for day, 2 for week, 3 for month and 4 for year. On success (what 10000) it rebuilds the
 * activity's shared data list from a key-to-value map. It sorts the list newest first and marks
 * the first row as selected. It then asks GatewayApi for that row's chart data, which arrives at a
 * new EnergyChartDataHandler. An empty map, a map holding only paging keys, and any other message
 * code each reset the period's pull-down and show a state or a toast instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.smarthome.energy.EnergyDetailActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/*
*获取当前能耗详情数据handler
*/
public class EnergyDetailHandler extends Handler {

	/**
	 * Activity whose list, adapter, pull-downs, chart views and page counters this handler reads
	 * and writes through static accessors.
	 */
	final EnergyDetailActivity activity;
	
	private EnergyDetailHandler(EnergyDetailActivity activity){
		this.activity = activity;
	}

	public EnergyDetailHandler(EnergyDetailActivity activity, EnergyDetailHandler handler){
		this(activity);
	}
	
    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
	        case 10000:
	        	if(EnergyDetailActivity.getPageIndex(activity) != 0){
 	        		EnergyDetailActivity.setPageIndex(activity, EnergyDetailActivity.getPageIndex(activity) + 1);
 	        	}
	        	
	        	// Stale rows are cleared and the adapter is told at once, so the list is empty
	        	// while the new map is applied.
	        	EnergyDetailActivity.getDataList(activity).clear();
	        	if(null != EnergyDetailActivity.getListAdapter(activity)){
	        		EnergyDetailActivity.getListAdapter(activity).notifyDataSetChanged();
	        	}
	        	
 	        	@SuppressWarnings("unchecked")
 				HashMap<String,String> map = (HashMap<String, String>) msg.obj;
 	        	
 	        	
 	        	// An empty map draws an all-zero chart sized to the period (24 hours, 7 days, 30
 	        	// days or 12 months). It then leaves the case.
 	        	if(map.isEmpty()){
	 				//无数据时按类型显示全零曲线
 	        		EnergyDetailActivity.getChartView(activity).setVisibility(View.VISIBLE);
	 				// The array length matches the period: 1 gives 24 points, 2 gives 7, 3 gives
	 				// 30 and 4 gives 12. Each is drawn with second argument 1.
	 				switch (msg.arg1) {
	 				case 1:
	 					EnergyDetailActivity.getDayPullDown(activity).initFields();
	 					double[] data = new double[24];
	 					for(int i=0;i<data.length;i++){
	 						data[i] = 0;
	 					}
	 					activity.updateChart(1,1,data);
	 					break;
	 				case 2:
	 					EnergyDetailActivity.getWeekPullDown(activity).initFields();
	 					double[] weekData = new double[7];
	 					for(int i=0;i<weekData.length;i++){
	 						weekData[i] = 0;
	 					}
	 					activity.updateChart(2,1,weekData);
	 					break;
	 				case 3:
	 					EnergyDetailActivity.getMonthPullDown(activity).initFields();
	 					double[] monthData = new double[30];
	 					for(int i=0;i<monthData.length;i++){
	 						monthData[i] = 0;
	 					}
	 					activity.updateChart(3,1,monthData);
	 					break;
	 				case 4:
	 					EnergyDetailActivity.getYearPullDown(activity).initFields();
	 					double[] yearData = new double[12];
	 					for(int i=0;i<yearData.length;i++){
	 						yearData[i] = 0;
	 					}
	 					activity.updateChart(4,1,yearData);
	 					break;
	 					
	 				default:
	 					break;
	 				}
	 				
 	        		// Leaves the outer case, so the parsing below is skipped but
 	        		// super.handleMessage still runs.
 	        		break;
				}
 	        	
 	        	// "page" and "totalPage" are paging metadata, not rows. Integer.parseInt throws
 	        	// NumberFormatException if either value is not numeric.
 	        	Iterator<String> iterator = map.keySet().iterator();
 	        	while (iterator.hasNext()) {
 	        		EnergyListInfo info = new EnergyListInfo();
 	    			String key = iterator.next();
 	    			if("page".equals(key)){
 	    				// The server page is stored plus one, so "page"="0" gives a page index of
 	    				// 1.
 	    				EnergyDetailActivity.setPageIndex(activity, Integer.parseInt(map.get(key))+1);
 	    				continue;
 	    			}else if("totalPage".equals(key)){
 	    				EnergyDetailActivity.setPageCount(activity, Integer.parseInt(map.get(key)));
 	    				continue;
 	    			}
 	    			// Every other entry becomes an unselected row, with the key as its time title,
 	    			// the value as its energy data and arg1 as its period.
 	    			info.setFlag(false);
 	    			info.setData(map.get(key));
 	    			info.setTitle(key);
 	    			info.setTypes(msg.arg1);
 	    			
 	    			EnergyDetailActivity.getDataList(activity).add(info);
 	    			
 				}
 	        	
 	        	//对返回的数据进行排序
 				if(!(2 == msg.arg1)){
 					EnergyItemNameComparator comparator = new EnergyItemNameComparator(activity);
 		        	Collections.sort(EnergyDetailActivity.getDataList(activity), comparator);
 					Collections.reverse(EnergyDetailActivity.getDataList(activity));
 				}else{
 					TitleComparator comparator = new TitleComparator(activity);
 		        	Collections.sort(EnergyDetailActivity.getDataList(activity), comparator);
 					Collections.reverse(EnergyDetailActivity.getDataList(activity));
 				}
 				
 				//默认选中第一条，请求该条目时间对应的统计数据，并显示
 				if(EnergyDetailActivity.getDataList(activity).size() > 0){
 					((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(0)).setFlag(true);
 					// The adapter is created on the first successful load and only notified after
 					// that, because it wraps the same list instance.
 					if(null == EnergyDetailActivity.getListAdapter(activity)){
 	 		        	EnergyDetailActivity.setListAdapter(activity, new EnergyItemAdapter(activity,activity.getApplicationContext(), EnergyDetailActivity.getDataList(activity)));
 	 		        }else{
 	 		        	EnergyDetailActivity.getListAdapter(activity).notifyDataSetChanged();
 	 		        }
 					
 					// The first row's title fills exactly one of the four time arguments of
 					// statisAccEnergy. Its position (day, week, month or year slot) follows arg1.
 					String title = ((EnergyListInfo) EnergyDetailActivity.getDataList(activity).get(0)).getTitle();
 					switch (msg.arg1) {
						case 1:
							EnergyDetailActivity.getDayPullDown(activity).initFields();
							
							// The placeholder chart is hidden and the container shown before the
							// request, so EnergyChartDataHandler draws into a visible container.
							EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
							EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
							//按小时显示
							
							
							GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), title, null, null, null, msg.arg1, 0, new EnergyChartDataHandler(activity));
							break;
						case 2:
							EnergyDetailActivity.getWeekPullDown(activity).initFields();
							
							EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
							EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
							//按天显示
							GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, title, null, null, msg.arg1, 0, new EnergyChartDataHandler(activity));
							break;
						case 3:
							EnergyDetailActivity.getMonthPullDown(activity).initFields();
							
							EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
							EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
							//按天显示
							
							GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, title, null, msg.arg1, EnergyDetailActivity.getDaysInMonth(activity, title), new EnergyChartDataHandler(activity));
							break;
						case 4:
							EnergyDetailActivity.getYearPullDown(activity).initFields();
							
							EnergyDetailActivity.getChartView(activity).setVisibility(View.GONE);
							EnergyDetailActivity.getChartContainer(activity).setVisibility(View.VISIBLE);
							//按月显示
							GatewayApi.getInstance(activity).statisAccEnergy(EnergyDetailActivity.getEnergyInfo(activity).getDevId(), null, null, null, title, msg.arg1, 0, new EnergyChartDataHandler(activity));
							break;
	
						default:
							break;
						}
 					
 				}else{
 					// The list is empty here when the map held only "page" or "totalPage" keys.
 					EnergyDetailActivity.getChartContainer(activity).setVisibility(View.GONE);
 					ToastUtil.showAlways(activity, "当前能耗值为0", 2130837942);
 					switch (msg.arg1) {
					case 1:
						EnergyDetailActivity.getDayPullDown(activity).initFields();
						break;
					case 2:
						EnergyDetailActivity.getWeekPullDown(activity).initFields();
						break;
					case 3:
						EnergyDetailActivity.getMonthPullDown(activity).initFields();
						break;
					case 4:
						EnergyDetailActivity.getYearPullDown(activity).initFields();
						break;
					default:
						break;
					}
 					// Returns rather than breaking, so super.handleMessage is skipped on this
 					// path.
 					return;
 				}
 				
	        	break;

	        default:
	        	// Any code other than 10000 is treated as a failure. msg.obj must then be a
	        	// String, because it is cast for the toast.
	        	EnergyDetailActivity.getChartContainer(activity).setVisibility(View.GONE);
	        	
	        	
				switch (msg.arg1) {
				case 1:
					EnergyDetailActivity.getDayPullDown(activity).initFields();
					break;
				case 2:
					EnergyDetailActivity.getWeekPullDown(activity).initFields();
					break;
				case 3:
					EnergyDetailActivity.getMonthPullDown(activity).initFields();
					break;
				case 4:
					EnergyDetailActivity.getYearPullDown(activity).initFields();
					break;
				default:
					break;
				}
	        	
	        	ToastUtil.showAlways(activity, (String)msg.obj, 2130837942);
	        	break;
    	}
    	super.handleMessage(msg);
    }
}
