package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds a dialog with a text field and a spinner of Room groups. selectedValue holds the chosen
 * group id, not the row index.
 */
public class SpinnerDialogBuilder
{
    DialogInterface.OnClickListener     positiveListener;
    
    DialogInterface.OnClickListener     negativeListener;
    
    EditText                            inputText;
    
    private int                         dialogType;
    
    private TextView                    titleView;
    
    private TextView                    messageView;
    
    private TextView                    extraView;
    
    private ImageView                   iconView;
    
    private Spinner                     spinner;
    
    Context                             context;
    
    private int                         defaultIndex = 0;
    
    private int                         currentIndex = 0;
    
    /** 内容 */
    ArrayList                           items         = new ArrayList();
    
    /** 选中的值 */
    int                                 selectedValue = 0;
    
    /** 预选中的组Id */
    private int                         preselectedId = -1;
    
    /** 输入框提示内容 */
    private String                      hint          = "";
    
    public SpinnerDialogBuilder(Context context)
    {
        this.context = context;
    }
    
    public SpinnerDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener)
    {
        this.positiveListener = positiveListener;
        return this;
    }
    
    public SpinnerDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener)
    {
        this.negativeListener = negativeListener;
        return this;
    }
    
    /**
     * Returns the field text, or null when it is empty, so callers need only test for null.
     */
    public String getExtraIndex()
    {
        String id = inputText.getText().toString();
        id = TextUtils.isEmpty(id) ? null : id;
        return id;
    }
    
    public int getGroupId()
    {
        return selectedValue;
    }
    
    public void setExtraIndex(int index)
    {
        this.currentIndex = index;
    }
    
    public void setGroupId(int index)
    {
        this.defaultIndex = index;
    }
    
    public void setType(int type)
    {
        this.dialogType = type;
    }
    
    /**
     * Writes into a view created by getGroupName(), so call it afterwards. Empty text keeps the
     * layout's text.
     */
    public void setGwId(String gwId)
    {
        if (!TextUtils.isEmpty(gwId))
        {
            messageView.setText(gwId);
        }
    }
    
    /**
     * Also needs getGroupName() to have run first. Empty text keeps the layout's text.
     */
    public void setGroupName(String groupName)
    {
        if (!TextUtils.isEmpty(groupName))
        {
            titleView.setText(groupName);
        }
    }
    
    /**
     * Set this before getGroupName(), which reads the list.
     */
    public void setItems(ArrayList items){
        this.items = items;
    }
    
    /**
     * Builds and returns the dialog. items must hold at least one Room, because the first group's
     * id is the starting selectedValue.
     */
    public SpinnerDialog getGroupName()
    {
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        final SpinnerDialog spinnerDialog = new SpinnerDialog(context, R.style.dialog);
        
        View layout = null;
        
        layout = inflater.inflate(R.layout.spinner_edit_dialog_without_title, null);
        spinnerDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        titleView = (TextView)layout.findViewById(R.id.group_title);
        messageView = (TextView)layout.findViewById(R.id.group_name);
        extraView = (TextView)layout.findViewById(R.id.group_edit_text_hint);
        inputText = (EditText)layout.findViewById(R.id.group_edit_text);
        inputText.setOnClickListener(new CopyTextClickListener(this));
        spinner = (Spinner)layout.findViewById(R.id.group_list);
        
        selectedValue = ((Room)items.get(0)).getGrpId();
        // ArrayAdapter第二个参数表示Spinner当前项的样式，第三个参数表示Spinner的数据来源
        int index = -1;
        // Names keep the order of items, so a spinner position indexes items directly.
        String[] itemNames = new String[items.size()];
        for(int i =0; i< items.size();i++){
            itemNames[i] = ((Room)items.get(i)).getGrpName();
            // The last Room whose id equals preselectedId sets the index. With no match, index
            // stays -1.
            if(preselectedId == ((Room)items.get(i)).getGrpId()){
                index = i;
            }
        }
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, itemNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
            
        spinner.setSelection(index);
        
        // OK and Cancel do not dismiss the dialog. The listeners receive it with which 0 or 1.
        layout.findViewById(R.id.group_ok).setOnClickListener(new SpinnerPositiveClickListener(this, spinnerDialog));
        layout.findViewById(R.id.group_cancel).setOnClickListener(new SpinnerNegativeClickListener(this, spinnerDialog));
        
        iconView = (ImageView)layout.findViewById(R.id.title_icon);
        iconView.setImageResource(R.drawable.dialog_question);
        
        spinnerDialog.setContentView(layout);
        return spinnerDialog;
    }
    
}
