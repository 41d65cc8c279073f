package unnamed;

import com.smarthome.ytsmart.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds a dialog with a title, a message and one text field. OK and Cancel are forwarded to the
 * listeners set here.
 */
public class EditDialogBuilder
{
    DialogInterface.OnClickListener positiveListener;
    
    DialogInterface.OnClickListener negativeListener;
    
    EditText                        inputText;
    
    private int                     dialogType;
    
    private TextView                titleView;
    
    private TextView                messageView;
    
    private TextView                extraView;
    
    private ImageView               iconView;
    
    Context                         context;
    
    private int                     defaultIndex = 0;
    
    private int                     currentIndex = 0;
    
    /** 选中的值 */
    private int                     defaultValue = 0;
    
    /** 预选中的组Id */
    private int                     preselectedId = -1;
    
    /** 输入框提示内容 */
    private String                  hint         = "";
    
    public EditDialogBuilder(Context context)
    {
        this.context = context;
    }
    
    public EditDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener)
    {
        this.positiveListener = positiveListener;
        return this;
    }
    
    public EditDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener)
    {
        this.negativeListener = negativeListener;
        return this;
    }
    
    /**
     * Returns the field text, or null when it is empty. Valid only after create().
     */
    public String getInputText()
    {
        String id = inputText.getText().toString();
        id = TextUtils.isEmpty(id) ? null : id;
        return id;
    }
    
    public int getDefaultValue()
    {
        return defaultValue;
    }
    
    public void setCurrentIndex(int index)
    {
        this.currentIndex = index;
    }
    
    public void setDefaultIndex(int index)
    {
        this.defaultIndex = index;
    }
    
    public void setDialogType(int type)
    {
        this.dialogType = type;
    }
    
    public void setPreselectedId(int preselectedId)
    {
        this.preselectedId = preselectedId;
    }
    
    /**
     * Views exist only after create(), so call setMessage and setTitle afterwards. Empty text
     * keeps the layout's text.
     */
    public void setMessage(String gwId)
    {
        if (!TextUtils.isEmpty(gwId))
        {
            messageView.setText(gwId);
        }
    }
    
    public void setTitle(String title)
    {
        if (!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }
    }
    
    /**
     * Listeners are read when a button is tapped, so they may be set before or after create().
     */
    public EditDialog create()
    {
        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        final EditDialog editDialog = new EditDialog(context, R.style.dialog);
        
        View layout = null;
        
        layout = inflater.inflate(R.layout.edit_dialog_without_title, null);
        editDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        titleView = (TextView)layout.findViewById(R.id.group_title);
        messageView = (TextView)layout.findViewById(R.id.group_name);
        extraView = (TextView)layout.findViewById(R.id.group_edit_text_hint);
        inputText = (EditText)layout.findViewById(R.id.group_edit_text);
        // Tapping the field copies its text to the clipboard.
        inputText.setOnClickListener(new EditCopyClickListener(this));
        
        // The buttons never dismiss the dialog. The listener gets it with which 0 for OK and 1 for
        // Cancel.
        layout.findViewById(R.id.group_ok).setOnClickListener(new EditPositiveClickListener(this, editDialog));
        layout.findViewById(R.id.group_cancel).setOnClickListener(new EditNegativeClickListener(this, editDialog));
        
        iconView = (ImageView)layout.findViewById(R.id.title_icon);
        iconView.setImageResource(R.drawable.dialog_question);
        
        editDialog.setContentView(layout);
        return editDialog;
    }
    
}
