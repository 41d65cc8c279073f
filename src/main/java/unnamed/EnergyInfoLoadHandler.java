/*
 * Applies a loaded EnergyDevInfo to EnergyInfoActivity on success (what 10000). It stores the
 * object as the activity's saved info and fills three groups of views from it: instantaneous
 * readings, display labels and edit fields. Any other code shows msg.obj as a String toast. Every
 * path ends by calling reloadData.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.smarthome.energy.EnergyInfoActivity;

/*
*加载能耗详情数据handler
*/
public class EnergyInfoLoadHandler extends Handler {

	final EnergyInfoActivity activity;
	
	private EnergyInfoLoadHandler(EnergyInfoActivity activity){
		this.activity = activity;
	}

	public EnergyInfoLoadHandler(EnergyInfoActivity activity, EnergyInfoLoadHandler handler){
		this(activity);
	}
	
    @Override
    public void handleMessage(Message msg) {
    	// The base Handler is called first here, unlike the energy list handlers, which call it
    	// last.
    	super.handleMessage(msg);
        switch (msg.what) {
        case 10000:
        //显示数据，包括备注+放置地点+额定功率+极限功率+设备品牌(型号)
        	EnergyInfoActivity.setSavedInfo(activity, (EnergyDevInfo)msg.obj);
        	
        	//数据瞬时值区域内数据更新
        	EnergyInfoActivity.getOwnerText(activity).setText(TimingUtil.ensureTwoDecimals(String.valueOf(EnergyInfoActivity.getSavedInfo(activity).getPowerFactor())));
			EnergyInfoActivity.getDateText(activity).setText(TimingUtil.ensureTwoDecimals(String.valueOf(EnergyInfoActivity.getSavedInfo(activity).getCurrent())));
			EnergyInfoActivity.getTimeText(activity).setText(TimingUtil.ensureTwoDecimals(String.valueOf(EnergyInfoActivity.getSavedInfo(activity).getVoltage())));
			EnergyInfoActivity.getTotalText(activity).setText(TimingUtil.ensureTwoDecimals(String.valueOf(EnergyInfoActivity.getSavedInfo(activity).getEnergySum())));
			EnergyInfoActivity.getValueText(activity).setText(TimingUtil.ensureTwoDecimals(TimingUtil.formatDecimal(EnergyInfoActivity.getSavedInfo(activity).getPower())));
        
        //更新数据                                                                                       
        	EnergyInfoActivity.getAmountLabel(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getNote());
        	// Labels and edit fields share one pairing: note, userTime, level, model and brand
        	// feed the amount, price, unit, date and type labels and the remark, location, amount,
        	// price and name edits, in that order. EnergyInfoSaveHandler copies the edits back in
        	// the same pairing.
        	EnergyInfoActivity.getPriceLabel(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getUserTime());
        	EnergyInfoActivity.getUnitLabel(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getLevel());
        	EnergyInfoActivity.getDateLabel(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getModel());
        	EnergyInfoActivity.getTypeLabel(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getBrand());
        	//更新编辑成功状态下的输入框内容
        	//备注+放置地点+额定功率+极限功率+设备品牌(型号)
        	EnergyInfoActivity.getRemarkEdit(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getNote());
        	EnergyInfoActivity.getLocationEdit(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getUserTime());
        	EnergyInfoActivity.getAmountEdit(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getLevel());
        	EnergyInfoActivity.getPriceEdit(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getModel());
        	EnergyInfoActivity.getNameEdit(activity).setText(EnergyInfoActivity.getSavedInfo(activity).getBrand());
        	//刷新数据
        	EnergyInfoActivity.reloadData(activity);
        
        	break;
            
        // The -10000 branch does the same as the default branch: a toast from msg.obj, then a
        // reload.
        case -10000:
        	ToastUtil.showAlways(activity.getApplicationContext(), (String)msg.obj, 2130837942);
        	EnergyInfoActivity.reloadData(activity);
        	break;
        default:
        	ToastUtil.showAlways(activity.getApplicationContext(), (String)msg.obj, 2130837942);
        	EnergyInfoActivity.reloadData(activity);
        	break;
    	}
    }
}
