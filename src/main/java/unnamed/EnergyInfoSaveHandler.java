/*
 * Confirms a save of the energy-info edit form. On success (what 10000) it copies the five edit
 * texts into the activity's saved info, writes the same texts into the display labels and calls
 * reloadData. On any other code it only shows msg.obj as a toast. Unlike EnergyInfoLoadHandler,
 * the failure path does not reload.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.smarthome.energy.EnergyInfoActivity;

/*
*能耗详情保存handler，保存数据成功后刷新数据
*/
public class EnergyInfoSaveHandler extends Handler {

	final EnergyInfoActivity activity;
	
	private EnergyInfoSaveHandler(EnergyInfoActivity activity){
		this.activity = activity;
	}

	public EnergyInfoSaveHandler(EnergyInfoActivity activity, EnergyInfoSaveHandler handler){
		this(activity);
	}
	
    @Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
        switch (msg.what) {
        case 10000:
        //显示保存的数据，包括备注+放置地点+额定功率+极限功率+设备品牌(型号)
        	EnergyInfoActivity.getSavedInfo(activity).setNote(EnergyInfoActivity.getRemarkEdit(activity).getText().toString());
        	EnergyInfoActivity.getSavedInfo(activity).setUserTime(EnergyInfoActivity.getLocationEdit(activity).getText().toString());
        	EnergyInfoActivity.getSavedInfo(activity).setLevel(EnergyInfoActivity.getAmountEdit(activity).getText().toString());
        	EnergyInfoActivity.getSavedInfo(activity).setModel(EnergyInfoActivity.getPriceEdit(activity).getText().toString());
        	EnergyInfoActivity.getSavedInfo(activity).setBrand(EnergyInfoActivity.getNameEdit(activity).getText().toString());
        	//更新数据                                                                                       
        	EnergyInfoActivity.getAmountLabel(activity).setText(EnergyInfoActivity.getRemarkEdit(activity).getText().toString());
        	EnergyInfoActivity.getPriceLabel(activity).setText(EnergyInfoActivity.getLocationEdit(activity).getText().toString());
        	EnergyInfoActivity.getUnitLabel(activity).setText(EnergyInfoActivity.getAmountEdit(activity).getText().toString());
        	EnergyInfoActivity.getDateLabel(activity).setText(EnergyInfoActivity.getPriceEdit(activity).getText().toString());
        	EnergyInfoActivity.getTypeLabel(activity).setText(EnergyInfoActivity.getNameEdit(activity).getText().toString());
        	
        	//刷新数据
        	EnergyInfoActivity.reloadData(activity);
        
        	break;
        
        default:
        	// msg.obj must be a String on failure because it is cast for the toast.
        	ToastUtil.showAlways(activity.getApplicationContext(), (String)msg.obj, 2130837942);
        	break;
    	}
    }
}
