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
	
    /**
     * On 10000 obj must be an EnergyDevInfo. It replaces the saved info and fills the readings,
     * labels and edit boxes. Every branch ends in reloadData.
     */
    @Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
        switch (msg.what) {
        case 10000:
        //显示数据，包括备注+放置地点+额定功率+极限功率+设备品牌(型号)
        	activity.setSavedInfo((EnergyDevInfo)msg.obj);
        	
        	//数据瞬时值区域内数据更新
        	activity.getOwnerText().setText(TimingUtil.ensureTwoDecimals(String.valueOf(activity.getSavedInfo().getPowerFactor())));
			// Readings show with two decimals. Power passes through formatDecimal first; the
			// others use String.valueOf.
			activity.getDateText().setText(TimingUtil.ensureTwoDecimals(String.valueOf(activity.getSavedInfo().getCurrent())));
			activity.getTimeText().setText(TimingUtil.ensureTwoDecimals(String.valueOf(activity.getSavedInfo().getVoltage())));
			activity.getTotalText().setText(TimingUtil.ensureTwoDecimals(String.valueOf(activity.getSavedInfo().getEnergySum())));
			activity.getValueText().setText(TimingUtil.ensureTwoDecimals(TimingUtil.formatDecimal(activity.getSavedInfo().getPower())));
        
        //更新数据                                                                                       
        	activity.getAmountLabel().setText(activity.getSavedInfo().getNote());
        	activity.getPriceLabel().setText(activity.getSavedInfo().getUserTime());
        	activity.getUnitLabel().setText(activity.getSavedInfo().getLevel());
        	activity.getDateLabel().setText(activity.getSavedInfo().getModel());
        	activity.getTypeLabel().setText(activity.getSavedInfo().getBrand());
        	//更新编辑成功状态下的输入框内容
        	//备注+放置地点+额定功率+极限功率+设备品牌(型号)
        	activity.getRemarkEdit().setText(activity.getSavedInfo().getNote());
        	// The edit boxes use the same field pairing that EnergyInfoSaveHandler reads back when
        	// saving.
        	activity.getLocationEdit().setText(activity.getSavedInfo().getUserTime());
        	activity.getAmountEdit().setText(activity.getSavedInfo().getLevel());
        	activity.getPriceEdit().setText(activity.getSavedInfo().getModel());
        	activity.getNameEdit().setText(activity.getSavedInfo().getBrand());
        	//刷新数据
        	activity.reloadData();
        
        	break;
            
        // -10000 and unknown codes behave alike: obj is toasted as a String and the data reloads
        // anyway.
        case -10000:
        	ToastUtil.showAlways(activity.getApplicationContext(), (String)msg.obj, 2130837942);
        	activity.reloadData();
        	break;
        default:
        	ToastUtil.showAlways(activity.getApplicationContext(), (String)msg.obj, 2130837942);
        	activity.reloadData();
        	break;
    	}
    }
}
